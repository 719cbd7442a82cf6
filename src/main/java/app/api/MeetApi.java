package app.api;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.entity.MeetRecordListEntity;
import com.pelmevex.app73284.weboffonline.AiDeclarationEntity;

import java.util.List;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Meet (dating) records.
 */
public interface MeetApi {

    /** Deletes one record of "my meet". */
    @FormUrlEncoded
    @POST("meet/delete-record")
    Call<BaseEntity<Void>> deleteRecord(@Field("id") int id);

    /** Dating footprints: type 0 whom I viewed, 1 who viewed me. */
    @GET("meet/footprint")
    Call<BaseEntity<List<MeetRecordListEntity>>> getFootprints(@Query("type") int type, @Query("page") int page);

    /**
     * "My meet" lists (type 2 like each other, 1 I like, 0 like me, 3 special remind; filter 1 = online only):
     * list of MeetRecordListUserEntity, is_vip (members see online state and chat directly).
     */
    @GET("meet/my-meet")
    Call<BaseEntity<JSONObject>> getMyMeet(@Query("type") int type, @Query("page") int page, @Query("filter") int filter);

    /** Charm ranking (type 0 week, 1 total) of uid: list of {user_id, username, avatar, value} + user_send. */
    @GET("meet/charm-rank")
    Call<BaseEntity<JSONObject>> getCharmRank(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /** Gift popularity ranking, same form as the charm ranking. */
    @GET("meet/gift-popularity")
    Call<BaseEntity<JSONObject>> getGiftPopularity(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /** The AI-content declarations an author can give a post (its mark). */
    @GET("meet/ai-declaration")
    Call<BaseEntity<List<AiDeclarationEntity>>> getAiDeclarations();
}
