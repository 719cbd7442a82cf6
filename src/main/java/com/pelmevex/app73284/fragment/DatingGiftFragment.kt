/*
 * Shows a paged list of gift records, sent ones when the "type" argument is 1 and received ones
 * otherwise, with a horizontal strip of gift items and a total-received line above it. init sets
 * up the views for the chosen type. It wires both adapters, pull-to-refresh and scroll-to-end
 * paging, then starts the first request. Every page change goes through loadGifts, which reads the
 * shared page counter and sets the loading flag that the scroll listener checks. Failures go to
 * showError, which shows the failed state and sets loadGifts as the retry action.
 */
package com.pelmevex.app73284.fragment

import network.RetrofitManager
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.UserApi
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.FragmentDatinggiftBinding
import com.pelmevex.app73284.fragment.adapter.DatingGiftAdapter
import com.pelmevex.app73284.fragment.adapter.DatingSendGiftAdapter
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app73284.entity.MeetGiftEntity
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ViewColorUtil
import callback.HttpCallback
import retrofit2.Call

class DatingGiftFragment : BaseFragment() {
    // binds the root view through the binding class's static factory, looked up by name
    private val binding: FragmentDatinggiftBinding by FragmentBindingDelegate {
        FragmentDatinggiftBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, viewRoot) as FragmentDatinggiftBinding
    }
    private lateinit var mAdapter: DatingGiftAdapter
    private lateinit var mSendAdapter: DatingSendGiftAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Set by loadGifts and cleared in onAfter, so the scroll listener cannot start a second
     * request while one is in flight.
     */
    private var loading: Boolean = false
    private var type: Int = 0
    /**
     * Becomes false once a page returns six or fewer log entries, which stops scroll paging until
     * a refresh brings a longer page.
     */
    private var hasMore = true
    /**
     * Starts at 1, is reset to 1 on refresh and is incremented before each next-page load.
     */
    private var page = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_datinggift
    }

    override fun init() {
        // A missing bundle or key gives 0, which selects the received-gifts request.
        type = arguments?.getInt("type", 0) ?: 0
        if(type == 1) {
            binding.tvTotalReceive.visibility = View.GONE
            binding.headerView.visibility = View.VISIBLE
        } else {
            binding.tvTotalReceive.visibility = View.VISIBLE
            binding.headerView.visibility = View.GONE
        }

        ViewColorUtil.setRoundBackground(binding.layoutDatinggift,Color.WHITE, DensityUtil.dp2px(mContext,15f))
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light)

        binding.rvSendGift.layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false)
        binding.rvSendGift.setHasFixedSize(true)
        mSendAdapter = DatingSendGiftAdapter(mContext)
        binding.rvSendGift.adapter = mSendAdapter

        mLayoutManager = LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
        binding.rvGift.layoutManager = mLayoutManager
        binding.rvGift.setHasFixedSize(true)
        // This callback advances the page and loads directly, without checking loading or hasMore
        // as the scroll listener does.
        mAdapter = DatingGiftAdapter(type,parentFragmentManager,mContext) {
            page+=1
            loadGifts()
        }
        binding.rvGift.adapter = mAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadGifts()
        }
        binding.rvGift.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the index into a count: with 10 items and index 9 fully visible,
                // 10 equals itemCount, so the end has been reached.
                val lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastVisibleItem == mAdapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loading) {
                        // No paging once the empty view is shown, since page 1 had no records.
                        if (hasMore && !mLoadingView.isShowEmpty()) {
                            mAdapter.setFooterState(1103)
                            page += 1
                            loadGifts()
                        }
                    }
                }
            }
        })
        mLoadingView.showLoading(false)
        loadGifts()
    }

    private fun loadGifts() {
        loading = true
        val call = if(type == 1) {
            RetrofitManager.getInstance().create(UserApi::class.java).getSentGifts(page)
        }else {
            RetrofitManager.getInstance().create(UserApi::class.java).getReceivedGifts(page)
        }
        call?.enqueue(object : HttpCallback<BaseEntity<MeetGiftEntity>>() {
            override fun onSuc(entity: BaseEntity<MeetGiftEntity>?) {
                mLoadingView?.run {
                    if(isShowing()) {
                        dismissLoadingView()
                    }
                }
                if(binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                // Builds "<total text> <count> <gift text>". A missing count is inserted as the
                // text "null".
                var result = resources.getString(R.string.total_receive)+" ${entity?.data?.gifts_num} "+resources.getString(R.string.gift)
                var str = SpannableStringBuilder(result)
                // Colours from index 3 up to, but not including, 4 plus the count's length. For a
                // count of "12" that is indices 3 to 5.
                str.setSpan(ForegroundColorSpan(Color.parseColor("#FC3843")), 3, 4 + (entity?.data?.gifts_num?.length
                        ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvTotalReceive.text = str
                // Page 1 replaces both adapters' data. An empty or missing log shows the empty
                // view and leaves the item strip untouched.
                if(page == 1) {
                    if(entity?.data?.log!=null && entity.data?.log?.size ?: 0 > 0) {
                        mAdapter.setNewData(entity?.data?.log)
                        mSendAdapter.setNewData(entity?.data?.items)
                    }else {
                        mLoadingView.showEmpty(false)
                    }
                }else {
                    // Later pages append to both lists, passing whatever the response holds,
                    // including null.
                    mSendAdapter.addData(entity?.data?.items)
                    mAdapter.addData(entity?.data?.log)
                }
                if(entity?.data?.log != null) {
                    // More than six entries keeps paging on. Six or fewer ends it. A null log
                    // leaves hasMore and the footer unchanged.
                    if(entity?.data?.log?.size?:0>6) {
                        mAdapter.setFooterState(1104)
                        hasMore = true
                    }else {
                        mAdapter.setFooterState(1105)
                        hasMore = false
                    }
                }
            }

            override fun onFail(call: Call<BaseEntity<MeetGiftEntity>>?, t: Throwable?, errorType: Int) {
                showError(errorType)
            }

            override fun onOtherRet(entity: BaseEntity<MeetGiftEntity>?, errCode: Int) {
                showError(errCode)
            }

            override fun onAfter() {
                // Releasing the flag here lets the next scroll-to-end trigger a load.
                loading = false
            }

        })
    }

    private fun showError(errCode: Int) {
        mLoadingView.showFailed(false, errCode)
        binding.swipeRefreshLayout.isRefreshing = false
        // Retry reloads the current page value, which after a failed next-page request has already
        // been incremented.
        mLoadingView.setOnFailedClickListener { loadGifts() }
    }

}
