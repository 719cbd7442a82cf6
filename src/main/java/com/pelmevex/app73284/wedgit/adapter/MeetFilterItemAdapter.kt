/*
 * Renders filter options as rounded text chips and keeps a single selection among them after a
 * tap. setData supplies the list, which the adapter keeps by reference and changes in place.
 * Binding stamps the constructor's itemName and itemDesc onto each option. A tap sets the option's
 * enable flag to 1, clears the flag on every other option, redraws the list and passes the option
 * to itemClickListener. Options whose enable equals 1 draw in the selected style, with a stroked
 * rounded background, and all others draw in the plain filled style.
 */
package com.pelmevex.app73284.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app73284.R
import com.cyrofen.base.entity.my.MakeFriendsData
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ViewColorUtil

class MeetFilterItemAdapter(
    private val context: Context,
    private var itemName: String?,
    private var itemDesc: String?,
    private val itemClickListener: (data: MakeFriendsData.OptionsEntity?) -> Unit
) : RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {

    private var items: MutableList<MakeFriendsData.OptionsEntity?>? = null
    /**
     * Corner radius shared by both chip styles, converted from 20dp once when the adapter is
     * built.
     */
    private var cornerRadius = DensityUtil.dp2px(context, 20f)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Clears enable on every index except position and then redraws all rows. For example, flags
     * [1,0,0] with index 2 already set to 1 become [0,0,1].
     */
    private fun updateSelection(position: Int) {
        val size = items?.size ?: 0
        for (i in 0 until size) {
            if (i != position) {
                items?.get(i)?.enable = 0
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        // Because name and desc are overwritten on every bind, any option that has been bound
        // carries the adapter's itemName and itemDesc into the click callback.
        val item = items?.get(position)
        item?.name = itemName
        item?.desc = itemDesc
        holder.textView.text = item?.text
        if (item?.enable == 1) {
            holder.textView.setTextColor(Color.parseColor("#757BF7"))
            ViewColorUtil.setRoundStrokeBackground(
                holder.textView,
                Color.parseColor("#1a757BF7"),
                cornerRadius,
                Color.parseColor("#757BF7"),
                DensityUtil.dp2px(context, 0.5f)
            )
        } else {
            holder.textView.setTextColor(Color.parseColor("#222222"))
            ViewColorUtil.setRoundBackground(
                holder.textView,
                Color.parseColor("#F2F2F2"),
                cornerRadius
            )
        }
        // Tapping a chip that is already selected does nothing, so a tap can move the selection
        // but cannot clear it. The position captured at bind time picks which index
        // updateSelection leaves untouched.
        holder.textView.setOnClickListener {
            if (item?.enable != 1) {
                item?.enable = 1
                updateSelection(position)
                itemClickListener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false)
        return ItemHold(inflate)
    }

    /**
     * Stores the caller's list by reference, so later edits to it show up on the next redraw. Null
     * shows no rows.
     */
    fun setData(items: MutableList<MakeFriendsData.OptionsEntity?>?) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.tv_item_meet_filter)

        init {
            // Gives each new chip the plain style before its first bind.
            ViewColorUtil.setRoundBackground(textView, Color.parseColor("#F2F2F2"), DensityUtil.dp2px(context, 20f))
        }
    }


}
