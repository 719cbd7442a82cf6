/*
 * Fetches image info from a caller-supplied full URL; the reply is QiNiuImageInfo directly, not
 * wrapped in BaseEntity.
 */
package app.api;

import com.pelmevex.app73284.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface QiNiuImageApi {
    /**
     * 获取七牛图片信息
     * @param url  url
     */

    @GET
    Call<QiNiuImageInfo> getQiNiuImageInfo(@Url String url);
}
