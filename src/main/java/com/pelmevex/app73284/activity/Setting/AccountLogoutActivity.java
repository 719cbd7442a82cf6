/*
 * Shows the account-deletion agreement and lets a logged-in user request account deletion once
 * they tick the agreement checkbox. init turns away logged-out users and fills the agreement from
 * intent extras. When those are empty it fetches the agreement with getData, then wires the
 * checkbox and the apply button. The button calls requestDeletion, and its success dialog leads to
 * logout2. logout2 reports the logout, runs LogoutHelper, and on success clears tasks, posts
 * logout events on the app bus and closes the screen. The agreed flag is the only state that links
 * the checkbox to the button's enabled look.
 */
package com.pelmevex.app73284.activity.Setting;

import task.TaskManager;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.api.AccountApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.my.PrivateStatusEntity;
import com.cyrofen.base.util.AdReportUtils;

import callback.HttpCallback;

import retrofit2.Call;

import event.UserLoggedOutEvent;

import user.UserManager;

import dialog.LoadingDialogUtil;
import dialog.NoticeDialog;

public class AccountLogoutActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in init through AccountLogoutActivity_ViewBinding; these fields
     * are null before that call.
     */
    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;

    /**
     * Created in init; the deletion callbacks dismiss it on every outcome.
     */
    public ProgressDialog progressDialog;

    /**
     * Agreement HTML and its link come from intent extras or from the server; either may stay null
     * if neither source supplies one.
     */
    public String agreementText = null;
    public String agreementLink;
    /**
     * Mirrors the checkbox; starts false and flips on every tap of checkIv.
     */
    public boolean agreed = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        // Binding must follow setContentView, since the toolbar call below and every listener use
        // the bound views.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);

        // A logged-out user gets a toast, and the screen closes before any view is wired or any
        // request is sent.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (getIntent() != null) {
            getIntent().getIntExtra("delete_user_mobile", 0);
            agreementText = getIntent().getStringExtra("delete_user_agreement");
            agreementLink = getIntent().getStringExtra("delete_user_agreement_link");

            // Appending "" turns a null extra into the literal text "null" rather than passing
            // null to Html.fromHtml; the scrolling movement method lets a long agreement scroll
            // inside the TextView.
            conTv.setText(Html.fromHtml(agreementText + ""));
            conTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        progressDialog = LoadingDialogUtil.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAccount();
            }
        });
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles three things together. From false it sets the checked icon,
                // enables the button and colours it blue, and the next tap reverts all three.
                if (agreed) {
                    agreed = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    agreed = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });


        // agreement not passed in: load it from the server
        if (TextUtils.isEmpty(agreementText)) {
            // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty
            // extra both trigger the fetch.
            getData();
        }
    }

    private void getData() {
        // Fetches the agreement asynchronously; only the success path changes state, so a failed
        // or non-success reply leaves the text as it was.
        RetrofitManager.getInstance().create(UserService.class).getPrivateInfo().enqueue(new HttpCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> entity) {
                // Expects getData() to be non-null on success; both fields are replaced even when
                // the server sends an empty agreement.
                agreementText = entity.getData().getDelete_user_agreement();
                agreementLink = entity.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml(agreementText + ""));
            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> entity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    public void setAppTheme() {

    }

    private void cancelAccount() {
        requestDeletion();
    }

    public void backClick(View view) {
        finish();
    }

    /**
     * Opens the agreement link in the in-app web view; a null link is passed as the string "null".
     */
    public void agreeClick(View view) {
        SystemWebviewActivity.jump(this, agreementLink + "");
    }

    public final void requestDeletion() {
        // Sends the deletion request; each of the three outcome callbacks dismisses the progress
        // dialog before showing its own message.
        RetrofitManager.getInstance().create(AccountApi.class).logout().enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                NoticeDialog confirmDialog = new NoticeDialog(mContext);
                // logout2 runs only after the user confirms the "under review" notice, so the
                // session ends only once the request has been accepted.
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        logout2();
                    }
                });
                confirmDialog.showInfo("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {
                progressDialog.dismiss();
                // A non-success reply shows the server's own text in a notice whose button just
                // closes it, and the user stays logged in.
                String message = entity.getText();
                NoticeDialog confirmDialog = new NoticeDialog(mContext);
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.showInfo("提示", message, "好的");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                // A failed call shows a fixed toast and leaves the session unchanged.
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public final void logout2() {
        // The uid is read and reported before LogoutHelper.logout starts.
        AdReportUtils.reportLogout(mContext, UserManager.getInstance().getUid());

        LogoutHelper.logout(new LogoutHelper.LogoutCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // Tasks are cleared and both logout events are posted before finish, so bus
                // subscribers can react to the logout.
                TaskManager.getInstance().clear();
                MyApplication.getBus().post(new UserLoggedOutEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(String message) {
                // The toast is posted to the UI thread so it works whichever thread LogoutHelper
                // calls back on. An empty message gets the generic text; otherwise the message is
                // appended after a comma.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String showMessage;
                        if (TextUtils.isEmpty(message)) {
                            showMessage = "退出登录失败...";
                        } else {
                            showMessage = "退出登录失败," + message;
                        }
                        Toast.makeText(mContext, showMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
