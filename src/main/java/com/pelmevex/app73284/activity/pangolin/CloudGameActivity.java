/*
 * Shows a web page whose URL comes from a server request, with a dark or light look chosen from
 * two intent extras. setAppTheme reads those extras into showType and fromHistory, and init then
 * uses them for the title and background. getData also sends both values with the request. A
 * logged-out user sees an empty state that leads to login; otherwise the returned link is loaded
 * into a web fragment, followed by a one-time disclaimer. The activity registers on the
 * application bus in init and unregisters in onDestroy, and it reloads on login and logout events.
 */
package com.pelmevex.app73284.activity.pangolin;

import network.RetrofitManager;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.CloudDataEntity;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app73284.wedgit.dialog.MessageDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import callback.HttpCallback;

import app.api.CloudGameService;

import retrofit2.Call;

import storage.SpHelper;

import user.UserManager;

public class CloudGameActivity extends BaseActivity {

    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;
    @BindView(R.id.root_article)
    LinearLayout root;

    /**
     * Stays null until a request succeeds with a non-empty link; onKeyDown checks it before asking
     * the page about going back.
     */
    public Fragment webFragment;
    public String titleText;
    public String url;
    /**
     * Both default to 0 when the extra is missing. A value of 1 in either one selects the dark
     * look, and both are sent as request parameters.
     */
    public int showType;
    public int fromHistory;

    @Override
    public void setAppTheme() {
        // init reads these fields as well, so it depends on this having run first. For example,
        // history=1 with show_type=0 still takes the dark branch and passes false to
        // setStatusBarIconDark.
        fromHistory = getIntent().getIntExtra("history", 0);
        showType = getIntent().getIntExtra("show_type", 0);
        if (showType == 1 || fromHistory == 1) { //黑色主题
            setStatusBarIconDark(false);
        } else { // 默认浅色主题
            setStatusBarIconDark(true);
        }
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setVisibility(View.GONE);

        if (fromHistory == 1) {
            titleText = "我玩过的游戏";
        } else {
            titleText = "云游戏";
        }
        // White is the default; the dark colour replaces it under the same condition setAppTheme
        // tests.
        root.setBackgroundColor(Color.WHITE);
        if (showType == 1 || fromHistory == 1) {//黑色主题
            root.setBackgroundColor(Color.parseColor("#2D313D"));
        }

        titleTv.setText(titleText);
        // A logged-out user triggers no request. The empty-state click opens login, and a later
        // login event calls getData.
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext),
                    getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgreementNavigator.navToLogin(mContext);
                }
            });
        } else {
            getData();
        }
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the loading state and requests the link. Every failure path ends in showFail, which
     * sets a retry listener that calls this method again.
     */
    private void getData() {
        mLoadingView.showLoading(false);

        RetrofitManager.getInstance().create(CloudGameService.class)
                .getCloudGame(showType, fromHistory)
                .enqueue(new HttpCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call call, Throwable throwable, int errCode) {
                        showFail(errCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> responseBody, int ret) {
                        showFail(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<CloudDataEntity.DataEntity> responseBody) {
                        // A null or empty link counts as a failure and shows the generic message
                        // through code -1.
                        url = responseBody.getData().getLink();
                        if (!TextUtils.isEmpty(url)) {
                            webFragment = SystemWebViewFragment.newInstance(url, "", false, false);
                            ((SystemWebViewFragment) webFragment).setNeedLoad(true);
                            // commitNow attaches the fragment synchronously, so it is in place
                            // before the loading view is dismissed and the dialog opens.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, webFragment).commitNow();
                            mLoadingView.dismissLoadingView();
                            showDisclaimer(mContext);
                        } else {
                            showFail(-1);
                        }
                    }
                });
    }

    /**
     * Shows the dialog only while the stored flag is true, which is the default when it is unset.
     * The flag is cleared before the dialog shows, so the dialog appears once per stored
     * preferences even if it is never confirmed.
     */
    public static void showDisclaimer(Context context) {
        if(SpHelper.getInstance().getBoolean("isShowDisclaimer_Game", true)) {
            SpHelper.getInstance().putBoolean("isShowDisclaimer_Game", false);
            MessageDialog dialog = MessageDialog.create(context);
            dialog.setTitle("免责申明");
            dialog.setContent("本服务由闪电玩提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司。");
            dialog.setButtonText("我知道了");
            dialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Tapping outside does not close it; the button's listener dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void showFail(int ret) {
        // -1 is the local code for a missing link and gets a fixed message. Any other code, such
        // as a server ret of 5, is shown through showFailedWithCode.
        if (ret == -1) {
            mLoadingView.showFailedWithMessage(false, "出错啦~");
        } else {
            mLoadingView.showFailedWithCode(false, ret);
        }
        // Each failure sets this listener again, so a tap repeats the whole request.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus stops holding this activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Login and logout both reload through getData, which does not check login state itself.
     */
    public void onEvent(LoginEvent event) {
        getData();
    }

    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        getData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the web fragment reports that it can go back, the back press is consumed and the
        // activity stays open; otherwise the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webFragment != null && ((SystemWebViewFragment) webFragment).canGoBackInWeb()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
