/*
 * Lists the user's fans in a paged RecyclerView backed by MyFansViewModel. Pull-to-refresh or an
 * UpdateMyFollowEvent on the application bus reloads the first page. Scrolling to the last item
 * asks for more, and the isLoadingMore flag keeps those requests from overlapping: the scroll
 * listener and the Loading state set it, and Success, Empty and Error clear it. The loadState
 * observer shows the full-page view for first-page results and uses the footer for later pages.
 */
package com.pelmevex.app73284.activity.My.myFriends

import android.os.Handler
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.adapter.MyFansAdapter
import com.pelmevex.app73284.databinding.FragmentMyFansBinding
import com.cyrofen.base.base.BaseBindingFragment
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.event.my.UpdateMyFollowEvent
import com.cyrofen.base.viewmodel.my.MyFansViewModel
import com.wangjing.utilslibrary.LogUtil

class MyFansFragment : BaseBindingFragment<FragmentMyFansBinding, MyFansViewModel>() {
    lateinit var adapter: MyFansAdapter
    private var isLoadingMore = false
    /**
     * The full-page loading view appears only for the first Loading state; after that, loads only
     * change the footer.
     */
    private var isFirstLoad = true

    /**
     * The adapter receives this handler. A message with what == 1 reloads, and any other message
     * is ignored; returning false still lets Handler.handleMessage run.
     */
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            1 -> {
                fetchData()
            }
        }
        false
    })

    private fun fetchData() {
        vm.loadData()
    }

    override fun initView() {
        // The check prevents a second registration if initView runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.holo_blue_bright, R.color.holo_green_light,
            R.color.holo_orange_light, R.color.holo_red_light
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh resets the page before loading, so both observers treat the result as page
            // one.
            vm.page = FIRST_PAGE
            vm.refresh()
            fetchData()
        }
        adapter = MyFansAdapter(context, handler)
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastVisiblePosition = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // More data loads only when scrolling stops with the adapter's last position
                // visible. That position is taken from onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.itemCount) {
                    if (!isLoadingMore) {
                        isLoadingMore = true
                        fetchData()
                        LogUtil.e("onScrollStateChanged==》", "到底啦")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        vm.fansList.observe(this) {
            // the page just loaded: the whole list on the first page, else what it added (the adapter counts its footer)
            updateFooterState(if (vm.page == FIRST_PAGE) it.size else it.size - (adapter.itemCount - 1))
            adapter.setData(it)
        }
        loadingView.setOnFailedClickListener { fetchData() }
        vm.loadState.observe(this,{
            when (it) {
                is LoadState.Success -> {  // 加载成功
                    isLoadingMore = false
                    loadingView.dismissLoadingView()
                    binding.swipeRefreshLayout.setRefreshing(false)
                }
                is LoadState.Empty -> {  // 空列表
                    isLoadingMore = false
                    if (vm.page == FIRST_PAGE) {
                        binding.swipeRefreshLayout.setRefreshing(false)
                        loadingView.showEmpty(R.mipmap.icon_empty, "多发点自拍，粉丝就会多多哒~")
                    } else {
                        adapter.setFooterState(2)
                    }
                }
                is LoadState.Error -> {  // 加载失败
                    isLoadingMore = false
                    if (vm.page == FIRST_PAGE) {
                        binding.swipeRefreshLayout.setRefreshing(false)
                        loadingView.showFailed(false, it.errorCode, it.errorMessage)
                    } else {
                        adapter.setFooterState(3)
                    }
                }
                is LoadState.Loading -> {  // 加载中
                    // Loading also sets the flag, so reaching the bottom during a refresh does not
                    // queue another request.
                    isLoadingMore = true
                    if (isFirstLoad) {
                        loadingView.showLoading(false)
                        isFirstLoad = false
                    }
                    adapter.setFooterState(1)
                }
                else -> {}
            }
        })
    }

    private fun updateFooterState(size: Int) {  // 自己判断情况 显示底部UI
        // A size of 10 or more sets footer state 1, a size from 0 to 9 sets state 2, and a
        // negative size leaves the footer unchanged.
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1)
        } else if (size in 0 until PAGE_SIZE) {
            adapter.setFooterState(2)
        }
    }

    override fun init() {
        initView()
        fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Any follow change, even a null event, restarts from the first page. Exceptions from the
     * reload are printed rather than thrown.
     */
    fun onEvent(follow: UpdateMyFollowEvent?) {
        try {
            vm.page = FIRST_PAGE
            fetchData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val PAGE_SIZE = 10  //每个请求个数
        const val FIRST_PAGE = 1  //初始页码
    }
}
