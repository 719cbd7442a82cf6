package com.pelmevex.app73284.qfim.sync

import com.pelmevex.app73284.qfim.entity.GroupIdsEntity
import com.cyrofen.base.entity.BaseEntity
import lm.f_2
import lm.t_2
import retrofit2.Call

/**
 * 群聊id接口
 */
interface GroupIdsApi {

    /**
     * The ids are sent under the name huanxin_group_ids[], and the reply is a BaseEntity holding
     * GroupIdsEntity.
     */
    @f_2("chatgroup/im-group-ids")
    fun fetchGroupIds(@t_2("huanxin_group_ids[]") ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
