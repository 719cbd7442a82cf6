/*
 * Shows the user's collect folders in a swipe-to-refresh list backed by a view model. Loading
 * always goes through loadFolders. Its load state drives the loading view. Its folder list
 * replaces the adapter data and stops the refresh spinner. Tapping a row opens the folder's items
 * screen, and the row menu opens a dialog whose delete callback removes that row locally. The
 * fragment registers on the event bus in initView and unregisters in onDestroy, and edit, remove
 * or move events trigger a reload.
 */
package com.pelmevex.app73284.activity.My.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.My.CollectFolderItemsActivity
import com.pelmevex.app73284.activity.My.adapter.MyCollectFolderAdapter
import com.pelmevex.app73284.activity.My.viewmodel.MyCollectFolderViewModel
import com.pelmevex.app73284.databinding.FragmentCollectFolderBinding
import com.cyrofen.base.base.BaseBindingFragment
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.event.my.EditCollectFolderEvent
import com.cyrofen.base.entity.event.my.MoveCollectFolderEvent
import com.cyrofen.base.entity.event.my.RemoveCollectEvent
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.cyrofen.base.util.DefaultBus
import com.cyrofen.base.wedgit.dialog.collect.CollectFolderMenuDialog

class CollectFolderFragment : BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {
    var adapter: MyCollectFolderAdapter? = null
    override fun initView() {
        DefaultBus.register(this)
        getBind().c.apply {
            setColorSchemeResources(
                R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light
            )
            setOnRefreshListener {
                mViewModel.loadFolders()
            }
        }
        mViewModel.getLoadState().observe(this) {
            when (it) {
                is LoadState.Loading -> {
                    mLoadingView.showLoading()
                }
                is LoadState.Success -> {
                    mLoadingView.hideLoading(false)
                }
                is LoadState.Failed -> {
                    mLoadingView.showFailed(false, it.message)
                }
                is LoadState.Empty -> {
                    mLoadingView.showEmpty(false)
                }
            }
        }

        adapter = MyCollectFolderAdapter().apply {
            setOnRecyclerViewItemClickListener { view, i ->
                val entity = adapter!!.data[i]
                val intent = Intent(mContext, CollectFolderItemsActivity::class.java)
                intent.putExtra("favorite_id", entity.id)
                intent.putExtra("favorite_name", entity.name)
                startActivity(intent)
            }
        }
        adapter?.menuClickListener = { item: CollectFolderEntity, pos: Int ->
            val collectFolderMenuDialog = CollectFolderMenuDialog(item)
            collectFolderMenuDialog.setOnDeleteListener {
                // Only the local row at the position captured when the menu was opened is removed,
                // and the list is not reloaded here.
                adapter?.remove(pos)
            }
            collectFolderMenuDialog.show(childFragmentManager, "")
        }
        getBind().b.adapter = adapter
        getBind().b.layoutManager = LinearLayoutManager(mContext)

        mViewModel.getFolderList().observe(this) {
            adapter?.setNewData(it)
            // Each list emission ends the spinner, whether it was started by a pull or by an edit
            // event.
            getBind().c.isRefreshing = false
        }
        mViewModel.loadFolders()
    }

    override fun onDestroy() {
        super.onDestroy()
        DefaultBus.unregister(this)
    }

    fun onEvent(event: EditCollectFolderEvent) {
        // The spinner is shown before reloading, and the folder-list observer clears it when data
        // arrives.
        getBind().c.isRefreshing = true
        mViewModel.loadFolders()
    }

    /**
     * Remove and move events reload the list without showing the spinner.
     */
    fun onEvent(event: RemoveCollectEvent) {
        mViewModel.loadFolders()
    }

    fun onEvent(event: MoveCollectFolderEvent) {
        mViewModel.loadFolders()
    }
}
