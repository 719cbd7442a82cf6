package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.cyrofen.base.entity.wallet.PayInfoEntity;
import com.cyrofen.base.entity.wallet.PayResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Some wire names differ from the Java names: getPayInfo and pay send position_id as position.
 * createOrder and pay send form bodies, while getPayInfo uses the query string. queryIsPaid yields
 * its answer as a String inside BaseEntity. markOrderRead returns the same order type that
 * createOrder does.
 */
public interface PaymentApi {
    /**
     * 订单已读
     *
     * @param target_id 目标id
     * @param type      目标类型
     */
    @FormUrlEncoded
    @POST("payment/order-read")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> markOrderRead(@Field("target_id") int target_id, @Field("type") int type);

    /**
     * 创建订单
     *
     * @param type     目标类型
     * @param item     信息
     * @param send_type 配送方式
     * @param address  收货地址
     * @param allow_pay_type 允许支付类型
     */
    @FormUrlEncoded
    @POST("payment/create-for-js-v22")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(@Field("type") int type, @Field("item") String item, @Field("send_type") int send_type,
                                                               @Field("address") String address, @Field("pay_target") int pay_target, @Field("allow_pay_type") int allow_pay_type);

    /**
     * 是否支付
     *
     * @param order_id 订单號
     */
    @FormUrlEncoded
    @POST("payment/query-is-pay")
    Call<BaseEntity<String>> queryIsPaid(@Field("order_id") int order_id);

    /**
     * 获取已创建订单信息
     *
     * @param order_id 订单ID
     * @param position_id 广告位ID
     */
    @GET("payment/info-for-pay")
    Call<BaseEntity<PayInfoEntity.PayInfoData>> getPayInfo(@Query("order_id") int order_id, @Query("position") int position_id);

    /**
     * 支付接口
     *
     * @param order_id 订单ID
     * @param key      随机字符串
     * @param pay_type 支付类型
     * @param position_id 广告位ID
     */
    @FormUrlEncoded
    @POST("payment/pay")
    Call<BaseEntity<PayResultEntity.PayResultData>> pay(@Field("order_id") int order_id, @Field("pay_type") int pay_type, @Field("key") String key, @Field("position") int position_id);
}
