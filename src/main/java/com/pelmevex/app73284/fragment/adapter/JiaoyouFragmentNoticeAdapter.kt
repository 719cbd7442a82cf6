/*
 * Shows one dating announcement as a single-row block in a virtual-layout page. The row takes its
 * icon and text from the entity passed to the constructor. It shows a close button only when the
 * entity's show_close flag is 1. Tapping close saves a preference flag and posts an event on the
 * application bus. The adapter does not remove its own row after that.
 */
package com.pelmevex.app73284.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.R
import com.pelmevex.app73284.entity.home.DatingAnnouncementEntity
import com.cyrofen.base.module.base.QfModuleAdapter
import image.ImageLoader
import image.ImageOptions
import storage.SpHelper

class JiaoyouFragmentNoticeAdapter(
    mContext: Context,
    announcementEntity: DatingAnnouncementEntity,
) :
    QfModuleAdapter<DatingAnnouncementEntity, JiaoyouFragmentNoticeAdapter.ItemHold>() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * The entity is fixed at construction, and getData returns this same object; a changed
     * announcement needs a new adapter.
     */
    private val entity: DatingAnnouncementEntity = announcementEntity

    override fun bindData(
        holder: ItemHold,
        position: Int,
        offsetTotal: Int,
    ) {
        // A null icon becomes an empty string so the loader gets a non-null path; ic_tip is both
        // placeholder and error image.
        ImageLoader.instance.loadImage(
            holder.tipIcon,
            entity.icon.orEmpty(),
            ImageOptions.builder.placeholder(R.mipmap.ic_tip).error(R.mipmap.ic_tip).applyDefaults().build()
        )
        holder.tipText.text = entity.content
        // Only show_close equal to 1 shows the button; null or any other value takes the run
        // branch and sets it GONE.
        entity.show_close?.takeIf { it == 1 }?.run {
            holder.closeIcon.visibility = View.VISIBLE
            holder.closeIcon.setOnClickListener {
                // Sets the "show_meet_notice" preference to false and posts "close_meet_notice" on
                // the application bus.
                SpHelper.getInstance().putBoolean("show_meet_notice", false)
                MyApplication.getBus().post("close_meet_notice")
            }
        } ?: run {
            holder.closeIcon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemHold {
        val view = inflater.inflate(R.layout.item_jiaoyou_notice, parent, false)
        return ItemHold(view)
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tipIcon: ImageView = itemView.findViewById(R.id.iv_tip_jiaoyou)
        var tipText: TextView = itemView.findViewById(R.id.tv_tip_jiaoyou)
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_tip_jiaoyou)
    }


    /**
     * The count is fixed at one row whatever the entity holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getData(): DatingAnnouncementEntity {
        return entity
    }
}
