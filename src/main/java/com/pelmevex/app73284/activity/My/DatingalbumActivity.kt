/*
 * Shows the photo list from the "data" extra in a three-column grid. Intent flags switch how taps
 * behave: in select mode a checked photo's url and key are remembered. Otherwise a tap opens a
 * video or photo viewer. With canDrag, items can be reordered by dragging, and the moves are
 * swapped into photos in place. On back, results go out on the application bus as
 * ListItemSelectedEvent. The activity registers on that bus in init and unregisters in onDestroy,
 * so a RewardSuccessEvent can close it or unlock every item meanwhile.
 */
package com.pelmevex.app73284.activity.My

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.state.ListItemSelectedEvent
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.activity.DatingPhotoActivity
import com.pelmevex.app73284.activity.VideoFullScreenActivity
import com.pelmevex.app73284.activity.adapter.DatingalbumAdapter
import com.pelmevex.app73284.databinding.ActivityDatingalbumBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent
import com.cyrofen.base.entity.my.PhotoInfoEntity
import java.io.Serializable
import java.util.Collections

class DatingalbumActivity : BaseActivity() {
    private var photos: List<PhotoInfoEntity>? = null
    /**
     * Set only by a drag move, and it decides whether the reordered list is posted on back.
     */
    private var modified = false
    private var canDrag: Boolean = false
    private var canSelect: Boolean = false
    private var selectedUrl: String? = null
    private var selectedKey: String? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var mAdapter: DatingalbumAdapter

    // Inflates the layout and sets it as the content view on first access
    private val binding: ActivityDatingalbumBinding by lazy {
        val inflated = ActivityDatingalbumBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingalbumBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    public override fun init(savedInstanceState: Bundle?) {
        // Registration is needed for onEvent to be delivered, and it is paired with the unregister
        // in onDestroy.
        MyApplication.getBus().register(this)
        // The result is null when the extra is absent, and the grid then shows an empty list.
        photos = intent.getSerializableExtra("data") as List<PhotoInfoEntity>?
        canDrag = intent.getBooleanExtra("canDrag", false)
        canSelect = intent.getBooleanExtra("canSelect", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        var currentKey = intent.getStringExtra("key")
        var currenItem = -1
        try {
            // The loop has no break, so if several photos share the key, the last match wins. The
            // result stays -1 when the key is empty or not found.
            if (!TextUtils.isEmpty(currentKey)) {
                val size = photos?.size ?: 0
                for (i in 0 until size) {
                    if (currentKey == photos?.get(i)?.key) {
                        currenItem = i
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The back button goes through onBackPressed rather than finish, so the result events are
        // still posted.
        binding.b.setOnClickListener { onBackPressed() }
        binding.c.layoutManager = GridLayoutManager(mContext, 3)

        mAdapter = DatingalbumAdapter(
            isMySelf, isAllVisible, mContext, (photos ?: ArrayList()),
            canSelect, currenItem
        ) { photoInfo, isChecked ->
            if (canSelect) {
                // Only the most recent check is kept. Unchecking any item clears both fields, even
                // if it was not the remembered one.
                if (isChecked) {
                    selectedUrl = photoInfo.url
                    selectedKey = photoInfo.key
                } else {
                    selectedUrl = null
                    selectedKey = null
                }
            } else {
                // When showMenu is true, it is passed on to the photo viewer, and this screen
                // closes after either viewer is started.
                var b = intent.getBooleanExtra("showMenu", false)
                // A non-empty video_url opens the video player, with big_url as its cover.
                // Otherwise the photo viewer opens.
                if (!TextUtils.isEmpty(photoInfo?.video_url)) {
                    val intent = Intent(mContext, VideoFullScreenActivity::class.java)
                    intent.putExtra("video_path", photoInfo.video_url)
                    intent.putExtra("cover_url", photoInfo.big_url)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, DatingPhotoActivity::class.java)
                    intent.putExtra("url", photoInfo.big_url)
                    // The viewer gets the whole list, with dragging and selecting turned off
                    // whatever this screen allows.
                    intent.putExtra("data", photos as Serializable?)
                    intent.putExtra("canDrag", false)
                    intent.putExtra("canSelect", false)
                    intent.putExtra("isAllVisible", isAllVisible)
                    intent.putExtra("isMySelf", isMySelf)
                    intent.putExtra("showMenu", b)
                    mContext.startActivity(intent)
                }
                if(b){
                    finish()
                }
            }
        }
        binding.c.adapter = mAdapter

        if (canDrag) {
            itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Dragging works in all four directions. Swipe flags are 0, so onSwiped is
                    // never reached.
                    return makeMovementFlags(
                        ItemTouchHelper.UP
                                or ItemTouchHelper.DOWN
                                or ItemTouchHelper.LEFT
                                or ItemTouchHelper.RIGHT, 0
                    )
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    // Swaps walk the item one step at a time. For example, moving 1 to 4 swaps
                    // (1,2), (2,3), (3,4), and moving 4 to 1 swaps (4,3), (3,2), (2,1). Either way
                    // the dragged item lands at the target and the items between it shift by one.
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(photos, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(photos, i, i - 1)
                        }
                    }
                    mAdapter.notifyItemMoved(fromPosition, toPosition)
                    modified = true
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {

                }

            })
            itemTouchHelper!!.attachToRecyclerView(binding.c)
        }

    }

    override fun setAppTheme() {

    }

    /**
     * If both conditions hold, the one event object is posted twice: first with type 13 and the
     * list, then reset to type 24 with the url and key.
     */
    override fun onBackPressed() {
        val event = ListItemSelectedEvent()
        if (modified) {
            event.setType(13)
            event.setPhotoList(photos)
            MyApplication.getBus().post(event)
        }
        if (canSelect) {
            event.setType(24)
            event.setUrl(selectedUrl)
            event.setKey(selectedKey)
            MyApplication.getBus().post(event)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /*
    打赏成功的回调
     */
    fun onEvent(event: RewardSuccessEvent?) {
        // A null event, or one without isChangliaoka, makes every item visible. Only a chat-card
        // reward closes the screen.
        if (event != null && event.isChangliaoka) {
            finish()
        } else mAdapter.setAllVisible(true)
    }

}
