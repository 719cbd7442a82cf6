package com.pelmevex.app73284.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.LogoutHelper;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.api.ChatApi;
import app.api.LoginApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;
import storage.SpHelper;
import user.UserManager;

/**
 * Login with account and password (user/login). On success the user becomes the session, the
 * account is saved for switching, a LoginEvent is posted, the IM account is fetched and the
 * screen answers RESULT_OK. Extras: "username" (account to fill in), "fill_account" (default
 * true: fill in the last account), "check_login" (default true: a screen opened while logged in
 * closes at once).
 */
public class LoginActivity extends BaseActivity {
    private EditText etUserName;
    private EditText etPassword;
    private Button btnLogin;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("check_login", true) && UserManager.getInstance().isLogin()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_targetsa_login);
        setIsShowLoadingView(false);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsa_login));
        etUserName = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);
        String username = getIntent().getStringExtra("username");
        if (TextUtils.isEmpty(username) && getIntent().getBooleanExtra("fill_account", true)
                && !LogoutHelper.getAccounts().isEmpty()) {
            username = LogoutHelper.getAccounts().get(0).getUserName();
        }
        etUserName.setText(username);
        btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        final String username = etUserName.getText().toString().trim();
        final String password = etPassword.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            showToast(getString(R.string.targetsa_login_empty));
            return;
        }
        btnLogin.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        params.put("encode", 1);
        RetrofitManager.getInstance().create(LoginApi.class).login(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                UserDataEntity user = entity.getData();
                UserDataManager.getInstance().saveUser(user);
                SpHelper.getInstance().putBoolean("is_logined", true);
                UserLoginEntity account = new UserLoginEntity(null, user.getUser_id(), user.getUsername(), user.getAvatar(), null);
                account.setUserPassword(password);
                LogoutHelper.addAccount(account);
                LoginEvent event = new LoginEvent();
                event.setUid(user.getUser_id());
                DefaultBus.post(event);
                getImAccount(false, user.getUser_id());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int err_type) {
                showToast(getString(R.string.targetsa_request_failed));
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                showToast(entity.getText());
            }

            @Override
            public void onAfter() {
                btnLogin.setEnabled(true);
            }
        });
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
