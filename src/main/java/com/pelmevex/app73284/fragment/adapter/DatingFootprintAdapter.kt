/*
 * Shows a paged list of visit records as RecyclerView rows, followed by one footer row that
 * reflects the paging state. The owner fills the list with setData, appends pages with addData and
 * moves the footer through its states with updateFooterState. Footer taps do not load anything
 * here: they send message 1104 or 1106 to the Handler passed in, and the owner reacts to those.
 * Item rows bind the visitor's profile and a visit summary. A row tap opens DatingHomeActivity,
 * while the say-hi button requires login and then fetches greetings before opening SayHiDialog.
 */
package com.pelmevex.app73284.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.DatingHomeActivity
import com.pelmevex.app73284.entity.MeetRecordListEntity
import com.pelmevex.app73284.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app73284.entity.pai.PaiHiEntity
import com.pelmevex.app73284.util.AgreementNavigator
import com.pelmevex.app73284.util.DatingHiUtil
import com.pelmevex.app73284.wedgit.dialog.SayHiDialog
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.FastClickUtil
import com.wangjing.utilslibrary.ViewColorUtil

import image.ImageLoader
import image.ImageOptions

import user.UserManager

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * When type is 1, each row also shows the visit-count line; any other value hides that line.
 */
class DatingFootprintAdapter(context: Context, var type: Int, private val mHandler: Handler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context = context
    private val footerViewType = 1
    /**
     * Rows get this view type and the footer gets 1. onCreateViewHolder falls back to the item
     * layout for any view type that matches neither.
     */
    var itemViewType = 0
    private val inflater: LayoutInflater
    /**
     * Set to 15dp in pixels by init and passed as the third argument to every setRoundedBackground
     * call.
     */
    private var padding = 0
    /**
     * New rows start at the old size, so 10 existing records plus a page of 5 gives
     * notifyItemRangeInserted(10, 5). The cast means the list given to setData must be mutable, or
     * addAll throws.
     */
    fun addData(data: List<MeetRecordListEntity>) {
        val startPosition = if (this.data == null) 0 else this.data!!.size
        (this.data as MutableList<MeetRecordListEntity>?)?.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }

    private var data: List<MeetRecordListEntity>? = null
    /**
     * Footer codes are 1104, 1103, 1105 and 1106. updateFooter changes nothing for any other
     * value.
     */
    var footerState = 1104

    fun setData(list: List<MeetRecordListEntity>?) {
        data = list
        notifyDataSetChanged()
    }

    /**
     * A non-empty list gets one extra footer row, so 3 records give 4 rows. A null or empty list
     * gives 0, with no footer either.
     */
    override fun getItemCount(): Int {
        val count = if (data == null) 0 else data!!.size
        return if (count == 0) {
            0
        } else count + 1
    }

    /**
     * Only the last position is the footer, so with 3 records position 3 is the footer and
     * positions 0 to 2 are items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            footerViewType
        } else itemViewType
    }

    fun updateFooter(viewHolder: FooterHolder) {
        if (footerState == 1104) {
            // load more
            viewHolder.progressBar.visibility = View.GONE
            viewHolder.loadMoreText.visibility = View.VISIBLE
            viewHolder.noMoreText.visibility = View.GONE
            viewHolder.againText.visibility = View.GONE
            // The load-more click listener is set only in this state, and the retry listener only
            // in the failed state.
            viewHolder.loadMoreText.setOnClickListener { v: View -> onLoadMoreClick(v) }
        } else if (footerState == 1103) {
            // loading
            viewHolder.progressBar.visibility = View.VISIBLE
            viewHolder.loadMoreText.visibility = View.GONE
            viewHolder.noMoreText.visibility = View.GONE
            viewHolder.againText.visibility = View.GONE
        } else if (footerState == 1105) {
            // no more data
            viewHolder.loadMoreText.visibility = View.GONE
            viewHolder.progressBar.visibility = View.GONE
            viewHolder.noMoreText.visibility = View.VISIBLE
            viewHolder.againText.visibility = View.GONE
        } else if (footerState == 1106) {
            // load failed
            viewHolder.loadMoreText.visibility = View.GONE
            viewHolder.progressBar.visibility = View.GONE
            viewHolder.noMoreText.visibility = View.GONE
            viewHolder.againText.visibility = View.VISIBLE
            viewHolder.againText.setOnClickListener { v: View -> onFooterAgainClick(v) }
        }
    }

    /**
     * The footer is always the last row, so refreshing position itemCount - 1 re-runs updateFooter
     * with the new state.
     */
    fun updateFooterState(type: Int) {
        footerState = type
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Message 1104 asks the Handler's owner to load the next page. The adapter itself does not
     * change footerState here.
     */
    private fun onLoadMoreClick(v: View) {
        mHandler.sendEmptyMessage(1104)
    }

    private fun onFooterAgainClick(v: View) {
        // Message 1106 asks the owner to retry after a failed load.
        mHandler.sendEmptyMessage(1106)
    }

    /**
     * Setting this empty listener on the close icon makes a tap there do nothing and stops it from
     * reaching the row's open-profile listener.
     */
    private fun ignoreClick(v: View) {}
    private fun onSayHiClick(bean: DatingHomeHeaderEntity, v: View) {
        // Taps that come too quickly after a previous one are dropped, and logged-out users are
        // sent to login instead of fetching greetings.
        if (FastClickUtil.isFastClick()) {
            return
        }
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin()
            return
        }
        showSayHiDialog(bean)
    }

    private fun onItemClick(bean: DatingHomeHeaderEntity, v: View) {
        if (FastClickUtil.isFastClick()) {
            return
        }
        val intent = Intent(mContext, DatingHomeActivity::class.java)
        // The user id is passed to the profile screen as a String extra under "user_id".
        intent.putExtra("user_id", bean.user_id.toString() + "")
        mContext.startActivity(intent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val bean = data?.get(position)
            if (type == 1) {
                holder.numText.visibility = View.VISIBLE
            } else {
                holder.numText.visibility = View.GONE
            }
            try {
                val `object` = bean?.user?.data
                // All profile fields, and the three click listeners, are bound only when the
                // record carries user data.
                if (`object` != null) {
                    ImageLoader.loadImage(
                        holder.avatar,
                        `object`.avatar ?: "",
                        ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar)
                            .error(R.mipmap.icon_default_avatar)
                            .build()
                    )
                    holder.nameText.text = `object`.username
                    // Only is_vip equal to 1 shows the badge, so null and every other value hide
                    // it.
                    if (`object`.is_vip != null && `object`.is_vip == 1) {
                        holder.vipIcon.visibility = View.VISIBLE
                    } else {
                        holder.vipIcon.visibility = View.GONE
                    }
                    // Gender 1 gets the blue badge and boy icon. Null and every other value get
                    // the pink badge and girl icon.
                    if (`object`.gender != null && `object`.gender == 1) {
                        ViewColorUtil.setRoundedBackground(holder.ageLayout, Color.parseColor("#3BC9FF"), padding)
                        holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                    } else {
                        ViewColorUtil.setRoundedBackground(holder.ageLayout, Color.parseColor("#FF6596"), padding)
                        holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                    }
                    holder.ageText.text = `object`.age
                    // Empty age, height or education hides its own view, so the tag row closes up
                    // around the remaining tags.
                    holder.ageText.visibility = if (TextUtils.isEmpty(`object`.age)) View.GONE else View.VISIBLE
                    if (TextUtils.isEmpty(`object`.height)) {
                        holder.heightText.visibility = View.GONE
                    } else {
                        holder.heightText.visibility = View.VISIBLE
                        holder.heightText.text = `object`.height
                    }
                    if (TextUtils.isEmpty(`object`.education)) {
                        holder.educationText.visibility = View.GONE
                    } else {
                        holder.educationText.visibility = View.VISIBLE
                        holder.educationText.text = `object`.education
                    }
                    holder.optionText.text = mContext.getString(R.string.sayhi)
                    holder.closeIcon.setOnClickListener { v: View -> ignoreClick(v) }
                    holder.optionText.setOnClickListener { v: View -> onSayHiClick(`object`, v) }
                    holder.itemView.setOnClickListener { v: View -> onItemClick(`object`, v) }
                }
                // The summary is times_desc, then " · ", then last_access_desc. The separator is 3
                // characters, which is why the grey span below starts at times_desc length + 3.
                val s = bean?.times_desc.toString() + " · " + bean?.last_access_desc
                val ssb = SpannableStringBuilder(s) //字体
                val colorStyle =
                    ForegroundColorSpan(Color.parseColor("#757BF7"))
                val pattern: Pattern = Pattern.compile("[0-9]+")
                // A null times_desc makes Pattern.matcher throw. The catch below then skips
                // setting numText for this row.
                val matcher: Matcher = pattern.matcher(bean?.times_desc)
                // Only the first run of digits is colored. For "visited 3 times" that is the "3"
                // at index 8, giving a span from 8 to 9.
                if (matcher.find()) {
                    ssb.setSpan(
                        colorStyle,
                        matcher.start(),
                        matcher.start() + matcher.group().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val colorStyle2 =
                    ForegroundColorSpan(Color.parseColor("#999999"))
                // Continuing the example, times_desc has length 15, so grey runs from 18 to the
                // end and covers just the last-access text.
                ssb.setSpan(
                    colorStyle2,
                    (bean?.times_desc?.length ?: 0) + 3,
                    s.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.numText.text = ssb
            } catch (e: Exception) {
                // Any failure while binding is only logged, and the row keeps whatever was bound
                // before the exception.
                e.printStackTrace()
            }
        } else {
            // Every holder that is not an ItemHolder is treated as the footer.
            updateFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            ItemHolder(view)
        } else if (viewType == footerViewType) {
            val view = inflater.inflate(R.layout.item_footer, parent, false)
            FooterHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            ItemHolder(view)
        }
    }

    /**
     * Greetings are fetched for the user id, with 0 used when it is null. The dialog opens only
     * when errorCode is 0 and the list is non-empty. With errorCode 0 and no greetings, a toast
     * shows the response text; a null response prints "null". With any other errorCode, nothing is
     * shown.
     */
    fun showSayHiDialog(bean: DatingHomeHeaderEntity) {
        DatingHiUtil.fetchPaiHiList(
            bean.user_id?.toInt() ?: 0,
            { entity: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, errorCode: Int ->
                if (errorCode == 0) {
                    if (entity?.data != null && entity != null && (entity.data?.size ?: 0) > 0) {
                        val data = entity.data as MutableList<PaiHiEntity.PaiHiData>
                        val sayHiDialog =
                            SayHiDialog(mContext, "DatingFootprintActivity")
                        sayHiDialog.showDialog(
                            bean.user_id?.toInt() ?: 0,
                            data,
                            bean.avatar,
                            bean.username,
                            bean.is_vip == 1
                        )
                    } else {
                        Toast.makeText(mContext, entity?.text.toString() + "", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
    }

    /**
     * This is an inner class so init can read the adapter's padding. The height and education
     * colors never vary per record, so they are applied once per holder rather than on every bind.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)
        var optionText: TextView = itemView.findViewById(R.id.tv_option_dating_footprint)
        var avatar: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)
        var nameText: TextView = itemView.findViewById(R.id.name_item_dating_footprint)
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)
        var ageLayout: LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)
        var ageText: TextView = itemView.findViewById(R.id.age_item_dating_footprint)
        var heightText: TextView = itemView.findViewById(R.id.height_item_dating_footprint)
        var educationText: TextView =
            itemView.findViewById(R.id.education_item_dating_footprint)
        var numText: TextView = itemView.findViewById(R.id.num_item_dating_footprint)

        init {
            ViewColorUtil.setRoundedBackground(heightText, Color.parseColor("#7C92FC"), padding)
            ViewColorUtil.setRoundedBackground(educationText, Color.parseColor("#469BFC"), padding)
        }
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var againText: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)
    }

    /**
     * inflater and padding are set here once, from the constructor context, before any holder is
     * created.
     */
    init {
        inflater = LayoutInflater.from(mContext)
        padding = DensityUtil.dp2px(mContext, 15f)
    }
}
