package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;
import com.cyrofen.base.entity.packet.SendRedPacketEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Red packets.
 */
public interface PackageService {

    /** The user's red-packet records of a type, paged. */
    @GET("packet/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Query("type") int type, @Query("page") int page);

    /**
     * Sends a red packet of amount (yuan) split into count parts to a chat, group or post.
     * data.order_id > 0: the balance is short and the order must be paid; else the balance paid it.
     */
    @FormUrlEncoded
    @POST("packet/send")
    Call<BaseEntity<SendRedPacketEntity>> sendRedPacket(@Field("amount") String amount, @Field("count") int count, @Field("wish") String wish,
                                                        @Field("target_type") int targetType, @Field("target_id") int targetId);
}
