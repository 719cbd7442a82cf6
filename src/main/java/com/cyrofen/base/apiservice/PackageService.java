package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Red packets.
 */
public interface PackageService {

    /** The user's red-packet records of a type, paged. */
    @GET("packet/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Query("type") int type, @Query("page") int page);
}
