/*
 * Binds one short-post card and resets every view and click listener on each bind, so a recycled
 * card keeps no earlier post's state. The picture grid gets a new adapter on the shared pool each
 * time. A like tap, once the user is logged in, sends the like request; on success the outer
 * InfoFlowFollowAdapter flips the state through applyLike, the list refreshes through the
 * delegate, and a PaiNewLikeEvent is posted on the app bus.
 */
package com.pelmevex.app73284.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrofen.base.apiservice.PaiService
import com.cyrofen.base.entity.AttachesEntity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.module.ProxyAdapterDelegate
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.wedgit.dialog.PaiItemManagerDialog
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.LoginActivity
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity
import com.pelmevex.app73284.util.NavigationUtils
import com.wangjing.utilslibrary.DensityUtil
import image.ImageLoader
import lib.app.module.util.DirectJumpUtils
import network.RetrofitManager
import retrofit2.Call
import user.UserManager

/**
 * The card of a short post (follow module 120, post module 121): author, time, text, a grid of its
 * images, the like count (a tap likes / unlikes) and the manage sheet (delete own post / blacklist
 * the author). A tap on the card opens the post.
 */
class InfoFlowFollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up once per holder; bindData only changes their contents.
     */
    private val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    private val name: TextView = itemView.findViewById(R.id.tv_name)
    private val time: TextView = itemView.findViewById(R.id.tv_time)
    private val content: TextView = itemView.findViewById(R.id.tv_content)
    private val images: RecyclerView = itemView.findViewById(R.id.rv_images)
    private val like: TextView = itemView.findViewById(R.id.tv_like)
    private val more: View = itemView.findViewById(R.id.iv_more)

    fun bindData(
        context: Context, entity: InfoFollowEntity?, fragmentManager: FragmentManager, adapter: InfoFlowFollowAdapter,
        delegate: ProxyAdapterDelegate, pool: RecyclerView.RecycledViewPool, listener: PaiItemManagerDialog.OnUpdateListListener
    ) {
        // A null entity leaves the card showing whatever an earlier bind put in it.
        entity ?: return
        AvatarLoader.loadAvatar(avatar, entity.avatar)
        name.text = entity.username
        // Both the avatar and the name open the author's page, using target type 4 with the
        // author's user_id.
        avatar.setOnClickListener { NavigationUtils.navToMessageTarget(context, 4, 0, entity.user_id, null, null) }
        name.setOnClickListener { NavigationUtils.navToMessageTarget(context, 4, 0, entity.user_id, null, null) }
        time.text = entity.created_at
        content.text = entity.content
        // A null image list counts as empty: the grid is hidden and gets an adapter with zero
        // items.
        val urls = entity.images.orEmpty()
        images.visibility = if (urls.isEmpty()) View.GONE else View.VISIBLE
        images.setRecycledViewPool(pool)
        // Three pictures per row; a new layout manager is set on each bind.
        images.layoutManager = GridLayoutManager(context, 3)
        images.adapter = ImagesAdapter(urls)
        // A null count shows as 0, and only an is_like of 1 marks the count as selected.
        like.text = entity.like_num ?: "0"
        like.isSelected = entity.is_like == 1
        like.setOnClickListener {
            // A logged-out user is sent to the login screen and no request is sent.
            if (!UserManager.getInstance().isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            // adapterPosition is read when the tap happens, not at bind time.
            RetrofitManager.getInstance().create(PaiService::class.java).requestPaiLike(entity.id.toString(), 0, adapterPosition)
                .enqueue(object : callback.HttpCallback<BaseEntity<Void>>() {
                    override fun onSuc(result: BaseEntity<Void>) {
                        // The new state is the opposite of is_like as it stands when the response
                        // arrives: 1 becomes 0, and any other value becomes 1.
                        adapter.applyLike(if (entity.is_like == 1) 0 else 1)
                        delegate.delegateNotifyDataSetChanged()
                        // The event reads is_like from the entity again, after applyLike has run.
                        MyApplication.getBus().post(PaiNewLikeEvent().apply { sideId = entity.id; isLike = entity.is_like == 1 })
                    }

                    // Failures and other return codes change nothing on screen.
                    override fun onFail(call: Call<BaseEntity<Void>>, t: Throwable, errType: Int) {}

                    override fun onOtherRet(result: BaseEntity<Void>, ret: Int) {}
                })
        }
        more.setOnClickListener {
            // The dialog gets the post id, the author's id and the list's update listener.
            PaiItemManagerDialog.newInstance(entity.id, entity.user_id, listener).show(fragmentManager, "pai_manager")
        }
        // A tap anywhere else on the card follows the post's direct link.
        itemView.setOnClickListener { DirectJumpUtils.jumpToDirect(context, entity.direct, 0) }
    }

    /** A tap on a picture opens the full-size viewer at that picture. */
    private class ImagesAdapter(val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Cells are plain ImageViews built in code, full cell width and 100dp high, cropped to
         * fill.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = ImageView(parent.context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(parent.context, 100f))
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            ImageLoader.loadImage(holder.itemView as ImageView, urls[position])
            holder.itemView.setOnClickListener {
                // The viewer gets every picture of the post as AttachesEntity objects, plus the
                // tapped index as position.
                val photos = ArrayList(urls.map { u -> AttachesEntity().apply { url = u } })
                it.context.startActivity(Intent(it.context, PhotoSeeAndSaveActivity::class.java).putExtra("photo_list", photos).putExtra("position", position))
            }
        }

        override fun getItemCount() = urls.size

        /** Its own type: the pool is shared with the flow and the other modules' inner lists. */
        override fun getItemViewType(position: Int) = 1201
    }
}
