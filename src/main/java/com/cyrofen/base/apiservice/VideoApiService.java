package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paid videos.
 */
public interface VideoApiService {

    /** The paid videos (a module of recommended videos), paged. */
    @GET("video/pay-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> payList(@Query("page") int page, @Query("cursor") String cursor);

    /** A video's detail page, paged by cursor. */
    @GET("video/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> view(@Query("id") String id, @Query("cursor") String cursor);

    /**
     * The short-video feed from video [targetId] on (rows of PaiNewDetailEntity in feed[].data),
     * paged by cursor; mode / target type / relate id / scenario are the opening link's.
     */
    @GET("video/feed")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> feed(@Query("mode") int mode, @Query("target_type") int targetType, @Query("target_id") String targetId,
                                                       @Query("relate_id") int relateId, @Query("cursor") String cursor, @Query("scenario") String scenario);

    /** Likes (type 0) video id. */
    @FormUrlEncoded
    @POST("video/ping")
    Call<BaseEntity<PraiseResult>> ping(@Field("type") int type, @Field("id") int id);

    /** Records that video id was watched. */
    @FormUrlEncoded
    @POST("video/add-exp")
    Call<BaseEntity<Void>> addExp(@Field("id") int id);

    /**
     * Comments on video [id] (type 1 a paid video, 0 a short-video post), or answers comment
     * [replyId] (0: none); data: the new comment and the new comment count.
     */
    @FormUrlEncoded
    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("id") int id, @Field("reply_id") int replyId, @Field("content") String content, @Field("type") int type);
}
