/*
 * Retrofit endpoints for guild pages: the guild view, activity lists, activity participants, the
 * guild index and its ranking, and the current user's guild status. Four of them return the shared
 * module data type, so their replies share one entity shape. The ranking and status calls each
 * have their own entity.
 */
package app.api;

import com.pelmevex.app73284.entity.MyTribeStatusEntity;
import com.pelmevex.app73284.entity.ZhiBuResponseEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Several paging values are Strings here, namely page in getHomeActivities and getTribeIndex plus
 * cursor, and Retrofit omits a null String query from the URL, whereas int pages are always sent.
 * getTribeRank sends its page size under the name perPage.
 */
public interface TribeApi {

    /**
     * 公会页
     */
    @GET("tribe/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeView(@Query("side_id") String side_id);


    /**
     * 所有活动列表
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivities(@Query("tribe_id") String tribe_id, @Query("cate_id") String cate_id,@Query("me") String me, @Query("page") String page);


    /**
     * 活动参与人列表
     */
    @GET("tribe/activity-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivityUserList(@Query("activity_id") String activity_id, @Query("page") int page);


    /**
     * 公会列表
     *
     * @param tribe_id   公会id
     * @param subject_id 专题id
     * @param page       页码
     * @param cursor     上拉加载参数
     */
    @GET("tribe/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeIndex(@Query("tribe_id") int tribe_id, @Query("subject_id") String subject_id, @Query("page") String page, @Query("cursor") String cursor);

    /**
     * 公会榜单
     *
     * @param name          公会标签
     * @param tribePageSize 每页数量
     */

    @GET("tribe/rank")
    Call<BaseEntity<ZhiBuResponseEntity>> getTribeRank(@Query("name") String name, @Query("page") int page, @Query("perPage") int tribePageSize);


    /**
     * 当前用户的公会状态
     */

    @GET("tribe/my-tribe-status")
    Call<BaseEntity<MyTribeStatusEntity>> getMyTribeStatus();

}
