/*
 * Shows the user's coupons of one type, read from the "type" argument, in a paged list with a sort
 * menu, pull-to-refresh and load-more on scroll. All loading goes through loadData. It reads the
 * shared page and orderType fields, and its callbacks update loading, hasMore and the footer
 * state. Refresh and menu clicks reset page to 1, scrolling advances it, and showError rolls it
 * back when a later page fails. Edit mode adds select-all and bulk delete. A successful delete
 * calls the optional tab-count callback. init must run before loadData, because both adapters are
 * lateinit and are created there.
 */
package com.pelmevex.app73284.fragment.coupon

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CouponApi
import callback.HttpCallback
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.coupon.CouponHistoryActivity
import com.pelmevex.app73284.databinding.FragmentCouponBinding
import com.pelmevex.app73284.fragment.adapter.CouponListAdapter
import com.pelmevex.app73284.fragment.adapter.CouponMenuAdapter
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponEntity
import com.wangjing.utilslibrary.FastClickUtil
import network.RetrofitManager
import retrofit2.Call

class AllCouponFragment : BaseFragment() {
    // The binding class's static bind method is looked up by its name
    private val binding: FragmentCouponBinding by FragmentBindingDelegate {
        FragmentCouponBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, viewRoot) as FragmentCouponBinding
    }
    /**
     * Both adapters are assigned in init; the menu and scroll callbacks read bodyAdapter, so they
     * work only after init.
     */
    lateinit var bodyAdapter: CouponListAdapter
    lateinit var menuAdapter: CouponMenuAdapter
    private var allSelected: Boolean = false
    /**
     * loading is true from the start of loadData until onAfter, and together with hasMore it stops
     * the scroll listener from starting a second request.
     */
    private var loading: Boolean = false
    private var hasMore: Boolean = true
    private var couponType: Int = 0
    /**
     * Pages start at 1, and loadData treats page 1 as a full replace of the list.
     */
    private var page: Int = 1
    private var orderType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun init() {
        // If the argument is missing, the type is 0.
        couponType = arguments?.getInt("type", 0) ?: 0
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMenu.layoutManager = layoutManager
        menuAdapter = CouponMenuAdapter(mContext) {
            // The code treats itemCount minus one as the number of coupons (see select-all), so
            // with no coupons a sort change only shows a toast.
            if (bodyAdapter.itemCount <= 1) {
                return@CouponMenuAdapter Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show()
            }
            page = 1
            // A null sort type falls back to 0, and page returns to 1 so the new order replaces
            // the list.
            orderType = it.type ?: 0
            loadData()
        }
        binding.rvMenu.adapter = menuAdapter
        val layoutManager1 = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvCoupon.layoutManager = layoutManager1
        bodyAdapter = CouponListAdapter(mContext, {
            if (it > 0) {
                // The callback gets the selected count; with itemCount 6 and 5 selected, 5 + 1 ==
                // 6 sets allSelected to true.
                allSelected = it + 1 == bodyAdapter.itemCount
                binding.ivSelectAll.setImageResource(
                    if (allSelected) {
                        R.mipmap.select_vip_card
                    } else {
                        R.mipmap.icon_checkbox_unselect
                    }
                )
                binding.btnDelete.isEnabled = true
                binding.btnDelete.text = "${getString(R.string.forum_delete)}($it)"
            } else {
                allSelected = false
                updateDeleteButton(false, 0)
            }
        }, {
            // The second callback advances the page only when coupons are already shown; otherwise
            // it reloads the current page.
            if (bodyAdapter.itemCount > 1) {
                page++
            }
            loadData()
        })
        binding.rvCoupon.adapter = bodyAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.rvCoupon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads the next page only once scrolling stops with the last adapter position
                // fully visible and no request in flight. Example: itemCount 8 needs position 7
                // visible.
                if ((layoutManager1.findLastCompletelyVisibleItemPosition() + 1 == bodyAdapter.itemCount &&
                            newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore && !mLoadingView.isLoading())
                ) {
                    // The footer is set and page advanced before the request; showError undoes the
                    // increment if it fails.
                    bodyAdapter.setFooterState(1103)
                    page++
                    loadData()
                }
            }
        })
        binding.btnHistory.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            startActivity(Intent(mContext, CouponHistoryActivity::class.java))
        }
        binding.btnManage.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            // Edit mode needs at least one coupon, and it disables menu clicks so a sort reload
            // cannot replace the list during selection.
            if (bodyAdapter.itemCount <= 1) {
                return@setOnClickListener Toast.makeText(mContext, "暂无数据可操作", Toast.LENGTH_SHORT).show()
            }
            if (binding.layoutEdit.visibility == View.GONE) {
                binding.layoutEdit.visibility = View.VISIBLE
                bodyAdapter.setEditMode(true)
            }
            menuAdapter.setClickEnabled(false)
        }
        binding.layoutSelectAll.setOnClickListener {
            if (allSelected) {
                allSelected = false
                updateDeleteButton(false, 0)
            } else {
                allSelected = true
                // Select-all counts itemCount minus one as the number of coupons.
                updateDeleteButton(true, bodyAdapter.itemCount - 1)
            }
            bodyAdapter.setSelectAll(allSelected)
        }
        binding.btnCancel.setOnClickListener {
            updateDeleteButton(false, 0)
            allSelected = false
            binding.layoutEdit.visibility = View.GONE
            bodyAdapter.setEditMode(false)
            bodyAdapter.setSelectAll(allSelected)
            menuAdapter.setClickEnabled(true)
        }
        binding.btnDelete.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            deleteCoupons()
        }
        // The full-screen loading view shows until the first onSuc dismisses it.
        mLoadingView.showLoading(false)
        loadData()
    }

    /**
     * true shows the checked icon and an enabled "delete(n)" label; false shows the unchecked icon
     * and a disabled plain label.
     */
    fun updateDeleteButton(canDelete: Boolean, size: Int) {
        if (canDelete) {
            binding.ivSelectAll.setImageResource(R.mipmap.select_vip_card)
            binding.btnDelete.isEnabled = true
            binding.btnDelete.text = getString(R.string.forum_delete) + "(${size})"
        } else {
            binding.ivSelectAll.setImageResource(R.mipmap.icon_checkbox_unselect)
            binding.btnDelete.isEnabled = false
            binding.btnDelete.text = getString(R.string.forum_delete)
        }
    }

    fun loadData() {
        loading = true
        RetrofitManager.getInstance().create(CouponApi::class.java)
            .getUserCoupons(couponType, orderType, page)
            .enqueue(object : HttpCallback<BaseEntity<CouponEntity>>() {
                override fun onSuc(response: BaseEntity<CouponEntity>?) {
                    if (mLoadingView != null && mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView()
                    }
                    // The sort menu is replaced only when the response carries an order list;
                    // otherwise the old menu stays.
                    if (response?.data?.order != null) {
                        menuAdapter.setData(response.data?.order)
                    }

                    // Page 1 replaces the list and marks it finished if empty; later pages append.
                    if (page == 1) {
                        bodyAdapter.setData(response?.data?.list)
                        if (response?.data?.list.isNullOrEmpty()) {
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    } else {
                        bodyAdapter.addData(response?.data?.list)
                    }
                    // Runs after the branch above and sets the final footer whenever the list is
                    // non-null: 7 entries give 1104 with hasMore true, 6 or fewer give 1105 with
                    // hasMore false.
                    response?.data?.list?.let { list ->
                        if (list.size > 6) {
                            bodyAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    }
                }

                // Network failures and non-success return codes both go through showError with
                // their code.
                override fun onFail(
                    call: Call<BaseEntity<CouponEntity>>?,
                    t: Throwable?,
                    httpCode: Int,
                ) {
                    showError(httpCode)
                }

                override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                    showError(ret)
                }

                // Runs after every outcome, so the refresh spinner and the loading flag always
                // clear.
                override fun onAfter() {
                    binding.swipeRefreshLayout.isRefreshing = false
                    loading = false
                }
            })
    }

    fun showError(code: Int) {
        // A failed later page rolls page back, so the next scroll asks for the same page again.
        // Only a failure on page 1 shows the full error view, whose retry reloads with page
        // unchanged.
        if (page > 1) {
            page--
            bodyAdapter.setFooterState(1106)
            return
        }
        mLoadingView.showFailed(false, code)
        mLoadingView.setOnFailedClickListener {
            loadData()
        }
    }

    private fun deleteCoupons() {
        // The request sends only the ids the adapter reports as selected.
        val ids = bodyAdapter.getSelectedIds()

        RetrofitManager.getInstance().create(CouponApi::class.java)
            .deleteCoupons(ids)
            .enqueue(object : HttpCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    // Removes the deleted coupons locally without reloading, then leaves edit mode
                    // and re-enables the menu. If no coupons remain, it also sets footer 1105.
                    bodyAdapter.removeSelected()
                    updateDeleteButton(false, 0)
                    if (bodyAdapter.itemCount <= 1) {
                        binding.layoutEdit.visibility = View.GONE
                        bodyAdapter.setFooterState(1105)
                    }
                    allSelected = false
                    binding.layoutEdit.visibility = View.GONE
                    bodyAdapter.setEditMode(false)
                    menuAdapter.setClickEnabled(true)
                    updateTabNum?.invoke()
                }

                override fun onFail(
                    call: Call<BaseEntity<String>>?,
                    t: Throwable?,
                    httpCode: Int,
                ) {
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                }

                override fun onAfter() {
                }
            })
    }

    /**
     * Set by the host through setUpdateTabNumCallback; while it stays null, a delete notifies no
     * one.
     */
    private var updateTabNum: (() -> Unit)? = null

    fun setUpdateTabNumCallback(updateTabNum: () -> Unit) {
        this.updateTabNum = updateTabNum
    }
}
