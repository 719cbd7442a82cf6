/*
 * Shows each declaration's content as a padded text row and tints the row whose mark_id equals the
 * stored selected id; a new id or list redraws every row. Clicks go to onItemClick with the item,
 * its view and its current position. The adapter never changes the selection itself.
 */
package com.pelmevex.app73284.activity.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrofen.base.BaseView
import com.pelmevex.app73284.weboffonline.AiDeclarationEntity

/** AI declarations to pick from; the one whose mark_id is selected is highlighted. */
class AiDeclarationAdapter : RecyclerView.Adapter<BaseView>() {
    private var items: List<AiDeclarationEntity> = emptyList()
    /**
     * Holds a mark_id, not a position; it is 0 until set, so an item with mark_id 0 starts
     * highlighted.
     */
    private var selected = 0
    var onItemClick: ((AiDeclarationEntity, View, Int) -> Unit)? = null

    fun setSelectedId(id: Int) {
        selected = id
        notifyDataSetChanged()
    }

    fun getSelectedId() = selected

    fun submitList(list: List<AiDeclarationEntity>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseView(TextView(parent.context).apply { setPadding(40, 30, 40, 30) })

    override fun onBindViewHolder(holder: BaseView, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item.content
        holder.itemView.setBackgroundColor(if (item.mark_id == selected) 0x1A757BF7 else 0xFFF2F2F2.toInt())
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, it, holder.adapterPosition) }
    }
}
