/*
 * Retrofit endpoints for file storage tokens, plus two free-form POSTs to absolute URLs that
 * return the raw response through an RxJava Observable.
 */
package app.api;

import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfan.qfim.qiniu.uploadtoken.UploadTokenResult;
import com.cyrofen.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.Response;
import io.reactivex.Observable;

public interface PrivateUrlApi {

    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getQiNiuFullPath(@Body Map<String, Object> params);

    /** Upload token for the file storage (space, position, mime_types); see QiNiuTokenProvider. */
    @POST("tool/upload-token")
    Call<BaseEntity<UploadTokenResult>> getUploadToken(@Body Map<String, Object> params);


    /**
     * The map named params is sent as request headers, not as a body, and the url argument
     * replaces the base URL.
     */
    @POST
    Observable<Response<String>> submitForUrl(@Url String url, @HeaderMap Map<String, Object> params);


    /**
     * Works like submitForUrl, except the second map becomes the request body while the first
     * still becomes headers.
     */
    @POST
    Observable<Response<String>> submitWithBody(@Url String url, @HeaderMap Map<String, Object> params, @Body Map<String, Object> body);

}
