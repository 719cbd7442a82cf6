/*
 * Retrofit declares one call here: a form POST that deletes a classified info by its id.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The owner's actions on a classified info.
 */
public interface ClassifyApi {
    @FormUrlEncoded
    @POST("fenlei/delete-info")
    Call<BaseEntity<Void>> deleteInfo(@Field("info_id") int info_id);
}
