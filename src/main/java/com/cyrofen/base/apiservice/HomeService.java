package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app73284.entity.ChannelModuleEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Start-up data and home columns.
 */
public interface HomeService {

    /** The splash ads. */
    @GET("home/start-ad")
    Flowable<List<ModuleItemEntity>> getStartAd();

    /** The start configuration (skin dispatch and more). */
    @GET("init/start")
    Flowable<InitStartEntity> getInitStart();

    @GET("home/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    /** One page of a home column; ext carries the caller's extra parameters. */
    @GET("home/column-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                              @Query("page") int page, @Query("cursor") String cursor,
                                                              @Query("filter") String filter, @QueryMap Map<String, Object> ext);

    /**
     * A channel (a main tab's "cid" or "channel_id", or a channel column's "col_id"): its head modules, its
     * column tabs (ext.tabs) and, with no tabs, one page of its feed.
     */
    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData(@Query("cid") String cid, @Query("channel_id") int channelId,
                                                        @Query("col_id") int colId, @Query("page") int page,
                                                        @Query("cursor") String cursor);
}
