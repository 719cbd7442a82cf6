/*
 * RecyclerView adapter that binds each element of a nullable list to an inflated item layout
 * through one binding variable. It supports an optional header row at position 0 and an optional
 * footer row after the last element. Data positions are shifted back by headerCount. The footer
 * shows footerState and forwards taps.
 */
package com.pelmevex.app73284.base.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cyrofen.base.BaseView
import com.cyrofen.base.databinding.FooterHolder
import com.pelmevex.app73284.R

abstract class BaseBindingRecyclerViewAdapter<T, B : ViewDataBinding>(private val context: Context, private val variableId: Int, private var dataList: ArrayList<T>?) : RecyclerView.Adapter<BaseView>() {
    val mContext: Context
        get() = context
    /**
     * The setter refreshes the whole list; setDatasSilently swaps the list without notifying,
     * leaving the refresh to the caller.
     */
    var datas: ArrayList<T>?
         get() = dataList
        set(datas) {
            dataList = datas
            notifyDataSetChanged()
        }

    fun setDatasSilently(datas: ArrayList<T>?) {
        dataList = datas
    }

    fun getVariableId(): Int {
        return variableId
    }

    /**
     * 底部item的状态
     */
    private var footerState = 1107
    /**
     * Count of rows before the data; onBindViewHolder and getItemViewType subtract or add it to
     * map adapter positions to list indexes.
     */
    private var headerCount = 0
    /**
     * Either 0 or 1; showFooter sets 1 and only changes the count, without notifying.
     */
    private var footerCount = 0
    fun showFooter() {
        footerCount = 1
    }

    /**
     * Refreshes the last row, which is the footer whenever one is shown.
     */
    fun setFooterState(footeState: Int) {
        footerState = footeState
        notifyItemChanged(itemCount - 1)
    }

    /**
     * An empty list returns without any refresh. When the current list is null, the items are
     * dropped but a refresh still runs.
     */
    fun addDatas(datas: ArrayList<T>) {
        if (datas != null && datas.isEmpty()) {
            return
        }
        if (this.datas != null) {
            this.datas!!.addAll(datas)
        }
        notifyDataSetChanged()
    }

    fun setItem(position: Int, data: T?) {
        // Ignores a null or empty list, a position at or beyond the end, and a null value.
        if (datas == null || datas!!.isEmpty() || position >= datas!!.size || data == null) {
            return
        }
        this.datas!![position] = data
        notifyItemChanged(position)
    }

    /**
     * 初始化Item布局
     *
     * @return
     */
    abstract fun getItemLayoutId(): Int

    /**
     * Data rows set the item variable and run executePendingBindings, so the views hold the item
     * before bindItem adjusts them. bindItem receives the list index.
     */
    override fun onBindViewHolder(holder: BaseView, position: Int) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            val footerHolder = holder as FooterHolder?
            footerHolder!!.setState(footerState)
            footerHolder!!.footerView.setOnClickListener { footerClickListener?.onFooterClick() }
        } else if (getItemViewType(position) != TYPE_HEADER) {
            val commonHolder = holder as CommonHolder<B>?
            val viewDataBinding = commonHolder!!.binding as ViewDataBinding?
            if (viewDataBinding != null) {
                viewDataBinding.setVariable(variableId, if (datas != null) datas!![position - headerCount] else null)
            }
            val viewDataBinding1 = commonHolder!!.binding as ViewDataBinding?
            if (viewDataBinding1 != null) {
                viewDataBinding1.executePendingBindings()
            }
            bindItem(commonHolder!!.binding, position - headerCount)
        }
    }

    /**
     * 初始化Item View
     *
     * @param binding  全局binding
     * @param position data类标
     */
    abstract fun bindItem(binding: B?, position: Int)
    /**
     * With 3 items and no header, position 3 is the footer and positions 0 to 2 use the default
     * type. With one header, position 0 is the header and position 4 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (headerCount == 0) {
            if (datas != null && position == datas!!.size) {
                TYPE_FOOTER
            } else super.getItemViewType(position)
        } else {
            if (position == 0) {
                TYPE_HEADER
            } else if (datas != null && position == datas!!.size + headerCount) {
                TYPE_FOOTER
            } else {
                super.getItemViewType(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty or null list yields only the footer and header rows. For example, 3 items with
        // a footer gives 4 rows, and 5 with a header.
        val count = if (datas == null || datas!!.isEmpty()) footerCount else datas!!.size + footerCount
        return count + headerCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
        return if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false)
            FooterHolder(view)
        } else if (viewType == TYPE_HEADER) {
            // The header row is inflated from the footer layout and gets no binding.
            val view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false)
            HeaderHolder(view)
        } else {
            val binding: B? = DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayoutId(), parent, false)
            val view = binding!!.root
            // The binding is stored on the holder so onBindViewHolder can set its variable.
            val holder: CommonHolder<B> = CommonHolder(view)
            holder.binding = binding
            holder
        }
    }

    /**
     * Footer taps reach onFooterClick only when this listener is non-null.
     */
    private var footerClickListener: FooterHolder.OnFooterClickListener? = null

    companion object {
        /**
         * These differ from the default view type 0, so data rows never take the header or footer
         * branches.
         */
        const val TYPE_HEADER = 1001
        const val TYPE_FOOTER = 1002
    }
}
