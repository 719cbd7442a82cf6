package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Short posts (pai): lists, topics, likes, collecting and deleting.
 */
public interface PaiService {

    /** Users who liked short post side_id. */
    @GET("side/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> requestPaiLikeParticipateList(@Query("page") int page, @Query("side_id") String sideId);

    @GET("side/new-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNewTopic(@Query("page") int page);

    /** The topics of user uid's short posts. */
    @GET("side/my-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyTopic(@Query("page") int page, @Query("uid") int uid);

    /** Short post side_id: its card (head, module 121) on page 1, its replies (feed, module 141). */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("side_id") String sideId, @Query("page") int page);

    /** Posts of a topic; type 1 newest, 2 hottest. */
    @GET("side/topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiTagNewList(@Query("page") int page, @Query("topic_id") String topicId, @Query("type") int type);

    @GET("side/hot-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(@Query("page") int page, @Query("tab_id") int tabId);

    /** Likes short post side_id (is_reward 1 when it came with a reward). */
    @FormUrlEncoded
    @POST("side/like")
    Call<BaseEntity<Void>> requestPaiLike(@Field("side_id") String sideId, @Field("is_reward") int isReward, @Field("position") int position);

    /** Collects or un-collects short post side_id. */
    @FormUrlEncoded
    @POST("side/collect")
    Call<BaseEntity<CollectResponse>> requestPaiCollect(@Field("side_id") String sideId);

    @FormUrlEncoded
    @POST("side/delete")
    Call<BaseEntity<Void>> requestPaiDelete(@Field("side_id") int sideId);

    /** Publishes a pai post; images is a JSON array of its pictures' and videos' URLs (null: none). */
    @FormUrlEncoded
    @POST("side/publish")
    Call<BaseEntity<ForumPublishResultData>> publishPai(@Field("content") String content, @Field("images") String images);
}
