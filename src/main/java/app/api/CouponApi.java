package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.cyrofen.base.entity.CouponEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Coupon endpoints. The list and record calls page through results with the page query value.
 * confirm-info and confirm are both keyed by the same qr_key form field. deleteCoupons sends every
 * id in a single form field, so callers join the ids into one string first.
 */
public interface CouponApi {
    /**
     * 用户优惠券列表
     *
     * @param type       状态
     * @param order_type 排序
     * @param page       页码
     */
    @GET("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getUserCoupons(@Query("type") int type, @Query("order_type") int order_type, @Query("page") int page);

    /**
     * 用户优惠券记录
     *
     * @param status 状态
     * @param page   页码
     */
    @GET("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getUserCouponRecords(@Query("status") int status, @Query("page") int page);

    /**
     * 获取用户优惠券信息
     *
     * @param user_coupon_id 优惠券id
     * @param is_show        是否展示
     */
    @GET("coupon/user-view")
    Call<BaseEntity<CouponBean>> getUserCoupon(@Query("user_coupon_id") int user_coupon_id, @Query("is_show") int is_show);

    /**
     * 获取用户确认信息
     *
     * @param qr_key 二维码key
     */
    @FormUrlEncoded
    @POST("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getCouponConfirmInfo(@Field("qr_key") String qr_key);

    /**
     * 确认优惠券
     *
     * @param qr_key         二维码key
     * @param user_coupon_id 用户优惠券ID
     */
    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(@Field("qr_key") String qr_key, @Field("user_coupon_id") int user_coupon_id);

    /**
     * 删除用户优惠券
     *
     * @param user_coupon_ids 用户优惠券ID
     */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@Field("user_coupon_ids") String user_coupon_ids);
}
