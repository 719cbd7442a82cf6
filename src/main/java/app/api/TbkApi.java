/*
 * Retrofit endpoints that check authorization and fetch a link for a given platform, each sending
 * the platform number as a single form field.
 */
package app.api;

import com.pelmevex.app73284.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app73284.entity.WaiMaiLinkEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both calls are form-encoded POSTs, and the platform int is always included in the body.
 */
public interface TbkApi {

    /**
     * 检查授权
     *
     * @param platform 平台
     */
    @FormUrlEncoded
    @POST("tbk/check-auth")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> checkTbkAuth(@Field("platform") int platform);


    /**
     * 获取链接
     *
     * @param platform 平台
     */
    @FormUrlEncoded
    @POST("tbk/tbk-link")
    Call<BaseEntity<WaiMaiLinkEntity>> getTbkLink(@Field("platform") int platform);


}
