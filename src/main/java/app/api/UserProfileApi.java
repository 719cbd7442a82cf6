package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getUserProfile and getFenleiUserInfoes post form fields, while getUserList uses the query
 * string. getUserList pages with last_year, last_side_id and last_post_id, with the ids as long.
 * getFenleiUserInfoes pages with a cursor string.
 */
public interface UserProfileApi {

    /**
     * 用户个人主页
     *
     * @param uid 用户ID
     */
    @POST("user/profile")
    @FormUrlEncoded
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserProfile(@Field("uid") int uid);

    /**
     * 用户列表
     *
     * @param uid         用户ID
     * @param last_year   上拉加载参数
     * @param last_side_id 上拉加载参数
     * @param last_post_id 上拉加载参数
     */
    @GET("user/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserList(@Query("uid") int uid, @Query("last_year") String last_year, @Query("last_side_id") long last_side_id, @Query("last_post_id") long last_post_id);



    /**
     * 用户分类信息列表
     *
     * @param user_id   对方用户ID
     * @param cursor   上拉加载参数
     */
    @FormUrlEncoded
    @POST("fenlei/user-infoes")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getFenleiUserInfoes(
            @Field("cursor") String cursor, @Field("user_id") int user_id);

}
