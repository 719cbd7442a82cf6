/*
 * Binds each collect-folder entity into a list row that shows its name, its total count and a
 * marker shown only when isDefault is 1. Taps on the row's menu area are passed to a listener that
 * the owning screen sets.
 */
package com.pelmevex.app73284.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelmevex.app73284.R
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder

class MyCollectFolderAdapter :
    BaseQuickAdapter<CollectFolderEntity>(R.layout.item_collect_folder, ArrayList()) {
    var menuClickListener: ((item: CollectFolderEntity, pos: Int) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_num).text = item.total.toString()
        if (item.isDefault == 1) {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
        }
        helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it reflects where
            // the row is after earlier removals.
            menuClickListener?.invoke(item, helper.adapterPosition)
        }
    }
}
