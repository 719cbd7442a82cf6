package com.qianfan.qfim.qiniu.uploadtoken;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.ApiUrls;
import app.api.PrivateUrlApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Upload tokens for the Qiniu SDK's form upload, issued by the site server (tool/upload-token, login needed).
 * Qiniu's cloud can't be had: the upload host is the site server's own form-upload path ({@link #zone()}), and
 * the SDK's usage log (to Qiniu's log server) is off.
 */
public class QiNiuTokenProvider {

    static {
        Config.isRecord = false;
        Config.isUpload = false;
    }

    /** Asks for a token; onToken gets it, onFail the reason. Both answer on the main thread. */
    public static void requestToken(SpaceType space, Position position, TokenMineType[] types,
                                    GetDataListener<UploadTokenResult> onToken, GetDataListener<String> onFail) {
        Map<String, Object> params = new HashMap<>();
        params.put("space", space.name().toLowerCase(Locale.ROOT));
        params.put("position", position.name().toLowerCase(Locale.ROOT));
        List<String> mimes = new ArrayList<>();
        for (TokenMineType type : types) {
            mimes.add(type.name().toLowerCase(Locale.ROOT));
        }
        params.put("mime_types", mimes);
        RetrofitManager.getInstance().create(PrivateUrlApi.class).getUploadToken(params)
                .enqueue(new HttpCallback<BaseEntity<UploadTokenResult>>() {
                    @Override
                    public void onSuc(BaseEntity<UploadTokenResult> entity) {
                        onToken.getData(entity.getData());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UploadTokenResult>> call, Throwable t, int err_type) {
                        onFail.getData(String.valueOf(t.getMessage()));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UploadTokenResult> entity, int ret) {
                        onFail.getData(entity.getText());
                    }
                });
    }

    /** The upload host for Configuration.Builder.zone: the site server's form-upload path. */
    public static Zone zone() {
        return new FixedZone(new String[]{ApiUrls.baseUrl().replaceFirst("^https?://", "") + "qiniu/upload"});
    }
}
