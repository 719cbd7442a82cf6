package com.pelmevex.app73284.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.LoginFragment;
import com.pelmevex.app73284.fragment.LoginWxFragment;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.ResourceUtils;

import app.api.ChatApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;
import user.UserManager;

/**
 * The login screen: the WeChat-first page ({@link LoginWxFragment}) when WeChat login is offered, else the
 * account-password page ({@link LoginFragment}); both pass the extras on ("username", "fill_account",
 * "canStPrivacy"). "check_login" (default true): a screen opened while logged in closes at once.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("check_login", true) && UserManager.getInstance().isLogin()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        setIsShowLoadingView(false);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            // 密码登录 on the SMS screen (isPwd) opens the account form itself
            loadRootFragment(R.id.fl_container, ResourceUtils.getBoolean(R.string.has_weixin) && !getIntent().getBooleanExtra("isPwd", false)
                    ? LoginWxFragment.newInstance(args) : LoginFragment.newInstance(args));
        }
    }

    /** Closes the screen after a login. */
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fetches the IM account of the logged-in user [uid] (user/im-account) and stores it with the
     * session. [showError]: toast when it fails.
     */
    public static void getImAccount(final boolean showError, final int uid) {
        RetrofitManager.getInstance().create(ChatApi.class).getImAccount().enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                UserDataEntity user = UserManager.getInstance().getUserDataEntity();
                if (user != null && user.getUser_id() == uid) {
                    user.setIm_account(entity.getData());
                    UserDataManager.getInstance().update();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int err_type) {
                toast(showError, "获取聊天账号失败");
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                toast(showError, entity.getText());
            }
        });
    }

    private static void toast(boolean show, String text) {
        Activity top = ActivityUtil.getTopActivity();
        if (show && top != null) {
            Toast.makeText(top, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** The login page style of the app's configuration ("1": without background), "2" when unset. */
    public static String getLoginStyle(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            if (login != null && !TextUtils.isEmpty(login.getStyle())) {
                return login.getStyle();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return "2";
    }
}
