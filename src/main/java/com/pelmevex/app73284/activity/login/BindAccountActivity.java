/*
 * Links a third-party sign-in identity to a username and password, then logs in with that
 * identity. init binds views and, if needed, waits for base settings before initContent reads the
 * identity from the intent and hooks up listeners. The login button runs attemptBind, which
 * validates the form and calls bindWithNewAccount. A ret of 0 there chains into
 * bindExistingAccount, which performs the third-party login, logs out any current user, stores the
 * new session and closes the screen. Both requests share the progress dialog, the form-enabled
 * state and the toast.
 */
package com.pelmevex.app73284.activity.login;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.api.LoginApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.util.LogoutHelper;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.PhoneCheckUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import user.UserManager;

import dialog.LoadingDialogUtil;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.v_edit_username)
    View v_edit_username;
    @BindView(R.id.v_edit_password)
    View v_edit_password;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_finish)
    RelativeLayout btn_finish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public boolean isInitialized = true;
    public ProgressDialog progressDialog;
    /**
     * These start empty and are overwritten in initView from the third_login_* intent extras.
     * getStringExtra yields null for a missing extra, so any of them may be null after that.
     */
    public String openId = "";
    public String loginType = "";
    public String unionId = "";
    public String username = "";
    public String nickname = "";
    /**
     * Created once in init, so bindExistingAccount shows the same instance that its onAfter later
     * cancels.
     */
    public Toast toast;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        // A full swipe closes the screen only when no dialog is showing. While one shows, the
        // swipe just dismisses it, and the request keeps running.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipeLayout, int swipeDirection) {
                if (null == progressDialog || !progressDialog.isShowing()) {
                    finish();
                } else {
                    progressDialog.dismiss();
                }
            }
        });
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede the toolbar call below.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The dialog is created before any click can occur, so bindWithNewAccount calls show on it
        // without a null check.
        progressDialog = LoadingDialogUtil.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        toast = Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT);
        // initContent runs at once when base settings are already loaded, otherwise only once the
        // observer fires. It runs even when isSuccess is false, so a failed settings load still
        // opens the form.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            initContent();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismissLoadingView();
                    initContent();
                }
            });
        }
    }

    @Override
    public void setAppTheme() {

    }

    private void initContent() {
        // Runs before initView, so initView can replace this hint for a positive login account
        // type.
        setUsernameHint();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The forgot-password link gets its click listener only when the feature is enabled.
        // Otherwise it is hidden.
        if (PhoneCheckUtil.isFindPasswordEnabled(mContext)) {
            tv_forget.setVisibility(View.VISIBLE);
            tv_forget.setOnClickListener(this);
        } else {
            tv_forget.setVisibility(View.GONE);
        }
        openId = getIntent().getStringExtra("third_login_open_id");
        loginType = getIntent().getStringExtra("third_login_type");
        unionId = getIntent().getStringExtra("third_login_unionId");
        username = getIntent().getStringExtra("third_login_username");
        nickname = getIntent().getStringExtra("third_login_nickname");
        // A getLoginAccountType of 1, for example, swaps in the username-only hint. A value of 0
        // keeps the hint that ends with the verify_phone text.
        if (BaseSettingUtils.getInstance().getLoginAccountType() > 0) {
            edit_username.setHint("请输用户名");
        }
        LogUtil.e("BindAccountActivity", "initView===>>>mUnionId: " + unionId + "\nthirdLoginNickname===>" + nickname);
        initListener();
    }

    private void initListener() {
        btn_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        // Called once here so the button starts disabled on an empty form. The two text watchers
        // below repeat the call after every edit.
        updateLoginButton();
        edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Each field's divider takes the selected colour while that field has focus,
                    // and the unselected colour otherwise.
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });
        edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });
    }

    private void updateLoginButton() {
        // Checks raw, untrimmed text. A username of three spaces enables the button, and
        // attemptBind then trims it to empty and stops with a toast. Username "a" with an empty
        // password leaves the button disabled.
        boolean enabled = !TextUtils.isEmpty(edit_username.getText()) && !TextUtils.isEmpty(edit_password.getText());
        if (enabled) {
            btn_login.setEnabled(true);
            btn_login.setClickable(true);
        } else {
            btn_login.setEnabled(false);
            btn_login.setClickable(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without the dialog check that the full-swipe listener makes.
        finish();
    }

    @Override
    public void onClick(View v) {
        // One handler serves the login button, the forgot-password link and the finish button,
        // told apart by view id. Other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_login:
                attemptBind();
                break;
            case R.id.tv_forget:
                PhoneCheckUtil.openFindPassword(mContext);
                break;
            case R.id.btn_finish:
                finish();
                break;
            default:
                break;
        }
    }

    public final void attemptBind(){
        // This local username shadows the field of the same name. The local holds the typed
        // account, while the field keeps the third-party username from the intent.
        String username = edit_username.getText().toString().trim();
        String password = edit_password.getText().toString().trim();
        // Both values are checked after trimming, username first, so at most one toast shows per
        // attempt.
        if(StringUtils.isEmpty(username)){
            Toast.makeText(this, "用户名不能为空！",Toast.LENGTH_SHORT).show();
            return;
        }
        if(StringUtils.isEmpty(password)){
            Toast.makeText(this, "密码不能为空！",Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty unionId is changed to null in the field itself, so both this request and the
        // later bindExistingAccount send null instead of an empty string.
        if(StringUtils.isEmpty(unionId)){
            unionId = null;
        }
        bindWithNewAccount(loginType, openId, unionId, nickname, ""+username, ""+password);
    }

    public final void bindExistingAccount(){
        // bindWithNewAccount leaves its dialog up once it hands over here, because its onAfter
        // sees loginStarted. If the dialog is still showing, it only gets a new message. The form
        // is disabled again for this second request.
        setFormEnabled(false);
        toast.show();
        if(null != progressDialog && progressDialog.isShowing()){
            progressDialog.setMessage("绑定账号成功，正在登录");
            progressDialog.show();
        }
        Map<String, Object> args = new HashMap<>();
        args.put("thirdPartyType", loginType);
        args.put("openId", openId);
        args.put("unionId", unionId);
        // The nickname key receives the username field, which holds the third-party username from
        // the intent, not the nickname field.
        args.put("nickname", username);
        // Only a ret of 0 stores a session. Other ret values do nothing here, so the only reset is
        // the one in onAfter.
        RetrofitManager.getInstance().create(LoginApi.class).thirdLogin(args).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                if (baseEntity.getRet() == 0) {
                    final UserDataEntity userDataEntity = baseEntity.getData();
                    // An already logged-in user is logged out before the bound account is saved
                    if(UserManager.getInstance().isLogin()){
                        // Both logout outcomes run the same steps. The bound account is saved and
                        // the screen closed whether or not logging out the previous user succeeds.
                        LogoutHelper.logout(new LogoutHelper.LogoutCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFailure(String msg) {
                                LogoutHelper.saveThirdLoginInfo(userDataEntity, loginType, openId, unionId);
                                LogoutHelper.saveLoginType(loginType, userDataEntity.getUser_id());
                                LogoutHelper.updateUserInfo(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                progressDialog.dismiss();
                                MyApplication.getBus().post(new com.cyrofen.base.entity.event.LoginEvent());
                                finishActivity();
                            }

                            @Override
                            public void onSuccess() {
                                LogoutHelper.saveThirdLoginInfo(userDataEntity, loginType, openId, unionId);
                                LogoutHelper.saveLoginType(loginType, userDataEntity.getUser_id());
                                LogoutHelper.updateUserInfo(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                progressDialog.dismiss();
                                MyApplication.getBus().post(new com.cyrofen.base.entity.event.LoginEvent());
                                finishActivity();
                            }
                        });

                    } else {
                        // The third-party info, login type and user data are stored first. Then
                        // the IM account is fetched for the new user id, the dialog is closed, a
                        // LoginEvent is posted on the app bus and the activity finishes.
                        LogoutHelper.saveThirdLoginInfo(userDataEntity, loginType, openId, unionId);
                        LogoutHelper.saveLoginType(loginType, userDataEntity.getUser_id());
                        LogoutHelper.updateUserInfo(userDataEntity);
                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                        progressDialog.dismiss();
                        MyApplication.getBus().post(new com.cyrofen.base.entity.event.LoginEvent());
                        finishActivity();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int responseCode) {
                // Transport failures show a generic request-failed toast.
                String msg = mContext.getString(R.string.http_request_failed);
                Toast.makeText( BindAccountActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Re-enables the form and closes the dialog and the toast. The isShowing and null
                // checks make this harmless when the success path already dismissed the dialog.
                setFormEnabled(true);
                if (null != progressDialog && progressDialog.isShowing()) progressDialog.dismiss();
                if (null != toast)toast.cancel();
            }
        });
    }

    public final void bindWithNewAccount(String thirdPartyType, String openId, String unionId, String nickname, String username, String password){
        setFormEnabled(false);
        progressDialog.setMessage("正在绑定账号");
        progressDialog.show();
        Map<String, Object> args = new HashMap<>();
        args.put("thirdPartyType", thirdPartyType);
        args.put("openId", openId);
        args.put("unionId", unionId);
        args.put("nickname", nickname);
        args.put("username", username);
        args.put("password", password);
        RetrofitManager.getInstance().create(LoginApi.class).bindPlatformAccount(args).enqueue(new HttpCallback<BaseEntity<String>>() {
            // Set when the ret-0 path hands over to bindExistingAccount. This stops this
            // callback's onAfter from resetting the form and dialog, which the second request now
            // uses.
            private boolean loginStarted;

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                if (baseEntity.getRet() == 0) {
                    loginStarted = true;
                    bindExistingAccount();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int responseCode) {
                String msg = mContext.getString(R.string.http_request_failed);
                Toast.makeText( BindAccountActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // With loginStarted set, the reset is left to bindExistingAccount's onAfter. After
                // a non-zero ret or a failure, the form is re-enabled and the dialog dismissed
                // here.
                if (loginStarted) return;
                setFormEnabled(true);
                if (null != progressDialog && progressDialog.isShowing()) progressDialog.dismiss();
            }
        });
    }

    /**
     * Toggles the inputs, login button and forgot link together. btn_finish is left alone, so the
     * screen can still be closed during a request.
     */
    public final void setFormEnabled(boolean enabled) {
        edit_username.setEnabled(enabled);
        edit_password.setEnabled(enabled);
        btn_login.setEnabled(enabled);
        tv_forget.setEnabled(enabled);
    }

    public final void setUsernameHint() {
        edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
    }

    private void finishActivity() {
        // When ActivityUtil.isOnlyActivity reports true, MainTabActivity is started before finish,
        // so the main tabs open in place of this screen.
        if (ActivityUtil.isOnlyActivity()) {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
