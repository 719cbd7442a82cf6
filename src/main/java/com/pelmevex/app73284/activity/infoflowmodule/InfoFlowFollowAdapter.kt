/*
 * Wraps one follow entry as a single-row module in a vlayout delegate list. It always reports one
 * item of view type 120, inflates item_info_flow_follow for it, and passes the entity, fragment
 * manager, shared view pool and delegate adapter to InfoFlowFollowViewHolder, which does the
 * binding. setFollowEntity and applyLike change only the held entity and do not notify the
 * adapter, so a rebind is needed before the change shows.
 */
package com.pelmevex.app73284.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app73284.R
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.module.ProxyAdapterDelegate
import com.cyrofen.base.module.base.QfModuleAdapter
import com.cyrofen.base.wedgit.dialog.PaiItemManagerDialog
import com.wangjing.utilslibrary.NumberUtils

class InfoFlowFollowAdapter(
    private val mContext: Context,
    private var data: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: ProxyAdapterDelegate,
) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {
    override fun getItemCount(): Int {
        return 1
    }

    override fun getData(): InfoFollowEntity? {
        return data
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfoFlowFollowViewHolder {
        return InfoFlowFollowViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false))
    }

    override fun bindData(
        holder: InfoFlowFollowViewHolder,
        position: Int,
        offsetTotal: Int
    ) {
        // Item-manager dialog callback: a delete does nothing here, while blacklisting a user asks
        // the delegate adapter to remove that user's entries.
        holder.bindData(mContext, data, mFragmentManager,this, mDelegateAdapter, recycledViewPool, object : PaiItemManagerDialog.OnUpdateListListener {
            override fun onDelete(id: Int) {
            }

            override fun onAddBlackList(uid: Int) {
                mDelegateAdapter.deleteUserWithId(uid)
            }
        })
    }

    /**
     * Fixed view type, shared by every instance of this module and by the shared recycled view
     * pool.
     */
    override fun getItemViewType(position: Int): Int {
        return 120
    }

    fun getFollowEntity(): InfoFollowEntity? {
        return data
    }

    fun setFollowEntity(followEntity: InfoFollowEntity?) {
        this.data = followEntity
    }

    /**
     * Sets is_like and moves like_num by one, reading a null, empty or non-numeric count as 0 and
     * never going below 0. For example, "5" with isLike 1 gives "6", "0" with isLike 0 stays "0",
     * and "abc" with isLike 1 gives "1". Any isLike other than 1 takes the decrement path, and
     * nothing changes when data is null.
     */
    fun applyLike(isLike: Int) {
        data?.is_like = isLike
        val likeNumStr = data?.like_num
        var likeNum = 0
        if (!likeNumStr.isNullOrEmpty()) {
            if (NumberUtils.isNumber(data?.like_num)) {
                likeNum = data?.like_num?.toInt()!!
            }
        }
        if (isLike == 1) {
            data?.like_num = (likeNum + 1).toString()
        } else {
            if (likeNum > 0) {
                data?.like_num = (likeNum - 1).toString()
            }
        }
    }
}
