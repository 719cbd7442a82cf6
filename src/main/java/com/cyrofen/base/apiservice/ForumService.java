package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.entity.forum.CheckAnonymous;
import com.pelmevex.app73284.entity.forum.PostData;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.pelmevex.app73284.entity.forum.ResultAllForumEntity;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Forum threads: reading, liking, collecting, publishing and the forum (plate) pages.
 */
public interface ForumService {

    /** A thread page rendered as HTML (in PostData's data); headers carry the screen's traits. */
    @GET("forum/thread-view")
    Call<BaseEntity<PostData>> getWebString(@HeaderMap Map<String, String> headers, @Query("tid") String tid, @Query("page") int page,
                                            @Query("page_num") int pageNum, @Query("share_index") int shareIndex,
                                            @Query("page_size") int pageSize, @Query("show_ad") int showAd,
                                            @Query("pid") String pid, @Query("fullscreen") int fullscreen);

    /** Collects or un-collects thread id (the server flips it); source says where from. */
    @FormUrlEncoded
    @POST("forum/collect")
    Call<BaseEntity<CollectResponse>> requestCollectThreadNew(@Field("tid") int tid, @Field("source") int source);

    /** Collects (is_collect 1) or un-collects (0) thread tid. */
    @FormUrlEncoded
    @POST("forum/collect")
    Call<BaseEntity<CollectResponse>> requestCollectThread(@Field("tid") int tid, @Field("is_collect") int isCollect);

    /** Likes (type 1) or un-likes a thread or post of user touid. */
    @FormUrlEncoded
    @POST("forum/ping")
    Call<BaseEntity<ThumbsUpEntity>> requestPingForum(@Field("type") int type, @Field("touid") String toUid, @Field("tid") String tid,
                                                      @Field("content") String content, @Field("position") int position);

    /** Whether anonymous posting is open for the forum in params. */
    @GET("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> getHasOpenAnonymous(@QueryMap Map<String, Object> params);

    /** A page of a forum (plate): its threads of category typeid, sorted by sortid. */
    @GET("forum/plate-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(@Query("page") int page, @Query("typeid") int typeId,
                                                                    @Query("fid") String fid, @Query("cursor") int cursor,
                                                                    @Query("sortid") int sortId, @Query("tab_id") Integer tabId);

    /** Replies to thread tid; reply_uid: the pid of the reply it answers (the page's QF.post.replyUser), "0" for the thread; data: pid, replies. */
    @FormUrlEncoded
    @POST("forum/reply")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> replyThread(@Field("tid") int tid, @Field("content") String content, @Field("reply_uid") String replyToUid);

    /** Publishes a forum thread. */
    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultData>> addForum(@Body PublishForumPageData publishData);

    /** Users who liked thread tid. */
    @GET("forum/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeList(@Query("tid") int tid, @Query("page") int page);

    /** Threads matching keyword (me 1: only mine), paged. */
    @GET("forum/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("me") int me,
                                                              @Query("page") int page, @Query("cursor") String cursor);

    /** The same within board fid (a board group: its boards; null: every board). */
    @GET("forum/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("me") int me,
                                                              @Query("page") int page, @Query("cursor") String cursor, @Query("fid") String fid);

    /** A published thread's page data, to edit it again. */
    @GET("forum/publish-info")
    Flowable<PublishForumPageData> publishInfoRx(@Query("type") int type, @Query("tid") int tid);

    /** The editor's settings for forum fid. */
    @GET("forum/publish-init")
    Flowable<PublishInitConfig> publishInitRx(@Query("fid") int fid, @Query("tid") int tid, @Query("type") int type);

    @FormUrlEncoded
    @POST("forum/delete-reply")
    Call<BaseEntity<Void>> deleteReply(@Field("tid") int tid, @Field("pid") int pid);

    @FormUrlEncoded
    @POST("forum/delete-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Field("tid") String tid, @Field("fid") String fid);

    /** Every board under its group; isfavor tells whether user uid (null: the signed-in user) favours it. */
    @GET("forum/forums")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> getAllForum(@Query("uid") String uid);

    /** Adds (favor 1) or removes (0) a forum from the user's favourites. */
    @FormUrlEncoded
    @POST("forum/favor")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Field("fid") String fid, @Field("favor") int favor);
}
