/*
 * Retrofit endpoints for the friend-matching feature: the first page of matches with last_user_id,
 * further match lists filtered by gender and recommendation, a repeat fetch, location-based
 * notices, greetings, the greeting list, a choice on a matched user and recommendation ads. All
 * primitive parameters are always sent, so callers must pass explicit values instead of leaving
 * any out.
 */
package app.api;

import com.pelmevex.app73284.entity.NoticeEntity;
import com.pelmevex.app73284.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app73284.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app73284.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app73284.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app73284.entity.pai.PaiHiEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * sayHi is a POST, yet it carries uid, notifytext_id and type as URL query parameters with no
 * body, while chooseMeet sends its four values as form fields. In getMeetNotice, longitude and
 * latitude are Strings, and Retrofit leaves a null one out of the URL.
 */
public interface PaiFriendApi {

    /**
     * 匹配首页信息
     */
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page, @Query("last_user_id") int last_user_id);

    /**
     * 非首页匹配列表
     */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@Query("page") int page, @Query("gender") int gender, @Query("is_recommend") int is_recommend);

    /**
     * 再次获取匹配信息
     */
    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@Query("page") int page);


    /**
     * 获取匹配消息提醒
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getMeetNotice(@Query("longitude") String longitude, @Query("latitude") String latitude);


    /**
     * 打招呼
     */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("notifytext_id") int notifytext_id, @Query("type") int type);

    /**
     * 获取hi列表
     */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /**
     * 选择配对状态
     */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseMeet(@Field("user_id") int user_id, @Field("type") int type, @Field("times") int times, @Field("position") int position);


    /**
     * 推荐广告
     */
    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAds();


}
