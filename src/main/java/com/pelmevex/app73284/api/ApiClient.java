package com.pelmevex.app73284.api;

import com.pelmevex.app73284.entity.SimpleReplyEntity;
import com.pelmevex.app73284.entity.UsersEntity;
import com.pelmevex.app73284.entity.login.VerifyCodeEntiry;
import com.pelmevex.app73284.net.ResultCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import network.RetrofitManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Request client of the older screens (T: the reply entity): the same server paths as LoginApi,
 * sent through the app's Retrofit, the whole reply handed to a {@link ResultCallback}.
 */
public class ApiClient<T> {

    interface Service {
        @POST("user/image-verify-code")
        Call<VerifyCodeEntiry> imageVerifyCode(@Body Map<String, Object> params);

        @POST("user/send-verify-code")
        Call<SimpleReplyEntity> sendVerifyCode(@Body Map<String, Object> params);

        @POST("user/verifycode-login")
        Call<UsersEntity> verifyCodeLogin(@Body Map<String, Object> params);
    }

    private static Service service() {
        return RetrofitManager.getInstance().create(Service.class);
    }

    /** Whether the server wants an image code before it sends an SMS (data.open 1). */
    public void checkImageVerifyOpen(ResultCallback<VerifyCodeEntiry> callback) {
        enqueue(service().imageVerifyCode(new HashMap<>()), callback);
    }

    /** Sends a login code by SMS to mobile; imageCode (null when not asked for) answers the image code. */
    public void requestSmsCode(String mobile, String imageCode, ResultCallback<SimpleReplyEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("type", 2);
        if (imageCode != null) {
            params.put("code", imageCode);
        }
        enqueue(service().sendVerifyCode(params), callback);
    }

    /** Logs in with mobile and the SMS code sent to it. */
    public void quickLogin(String mobile, String code, ResultCallback<UsersEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("verifyCode", code);
        enqueue(service().verifyCodeLogin(params), callback);
    }

    private static <R> void enqueue(Call<R> call, ResultCallback<R> callback) {
        callback.onBefore(call.request());
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(call.request(), new IOException("HTTP " + response.code()), response.code());
                }
                callback.onAfter();
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                callback.onError(call.request(), t instanceof Exception ? (Exception) t : new IOException(t), 0);
                callback.onAfter();
            }
        });
    }
}
