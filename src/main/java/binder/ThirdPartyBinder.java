package binder;

import com.cyrofen.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.HttpCallback;
import network.RetrofitManager;

/**
 * Binds a third-party identity (e.g. WeChat) to the signed-in account.
 */
public class ThirdPartyBinder {

    /**
     * Sends the identity to user/bind-platform-account. [bindType] 0 binds a first account of
     * [type], 2 replaces the bound one.
     */
    public void bind(String type, int bindType, String openId, String unionId, String nickname, HttpCallback<BaseEntity<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("bindType", bindType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", nickname);
        RetrofitManager.getInstance().create(LoginApi.class).bindPlatformAccount(params).enqueue(callback);
    }
}
