/*
 * Declares a Retrofit GET call that sends group ids as repeated huanxin_group_ids[] query
 * parameters and returns a wrapped GroupIdsEntity.
 */
package com.pelmevex.app73284.qfim.sync

import com.pelmevex.app73284.qfim.entity.GroupIdsEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

/**
 * 群聊id接口
 */
interface GroupIdsApi {

    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(@Query("huanxin_group_ids[]") ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
