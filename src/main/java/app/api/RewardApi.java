/*
 * Retrofit endpoints for rewarding a user, reading a reward ranking page and loading a user's
 * reward info.
 */
package app.api;

import com.pelmevex.app73284.entity.forum.RankInfoEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.reward.RewardInfoEntity;
import com.cyrofen.base.entity.reward.RewardResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * reward sends eight form fields, including gold as a float, which Retrofit writes in its toString
 * form, so 1.5 goes out as 1.5. getRewardList takes the target id as a String, while
 * getRewardUserInfo takes uid as an int.
 */
public interface RewardApi {

    /**
     * 给用户打赏
     */
    @FormUrlEncoded
    @POST("reward/reward")
    Call<BaseEntity<RewardResultEntity>> reward(@Field("rewardtype") int rewardtype, @Field("targetid") int targetid, @Field("targettype") int targettype,
                                                @Field("targetlink") String targetlink, @Field("targetsource") int targetsource, @Field("touid") int touid, @Field("gold") float gold, @Field("desc") String desc);

    /**
     * 打赏排行榜
     */
    @GET("reward/reward-list")
    Call<BaseEntity<RankInfoEntity>> getRewardList(@Query("type") int type, @Query("id") String id, @Query("page") int page);

    /**
     * 获取打赏用户信息
     */
    @GET("reward/user-info")
    Call<BaseEntity<RewardInfoEntity>> getRewardUserInfo(@Query("uid") int uid);


}
