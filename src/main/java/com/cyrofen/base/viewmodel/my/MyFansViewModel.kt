/*
 * Loads the logged-in user's fans page by page and publishes them through LiveData. loadData sends
 * the current page. On success it appends that page to the private loaded list and posts a copy to
 * fansList. It moves page forward only when the page was not empty. loadState tracks each request
 * as Loading, then Success, Empty or Error.
 */
package com.cyrofen.base.viewmodel.my

import androidx.lifecycle.MutableLiveData
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.common.CommonUserEntity
import callback.HttpCallback
import network.RetrofitManager
import retrofit2.Call

/**
 * The logged-in user's fans (user/fans-list), a page at a time: [fansList] holds every page loaded
 * since the last [refresh]; [page] is the next page to load.
 */
class MyFansViewModel : BaseViewModel() {
    /**
     * Advances by one only after a non-empty page arrives; an empty page or an error leaves it, so
     * the next loadData asks for the same page.
     */
    var page = 1
    val fansList = MutableLiveData<List<CommonUserEntity>>()
    val loadState = MutableLiveData<LoadState>()
    /**
     * The only list that is changed in place; fansList is given a copy of it.
     */
    private val loaded = ArrayList<CommonUserEntity>()

    fun refresh() {
        // Only the accumulated list is emptied; page and fansList are left as they are.
        loaded.clear()
    }

    fun loadData() {
        loadState.value = LoadState.Loading
        // The callback uses the page that was asked for, even if page changes before the reply
        // arrives.
        val requested = page
        RetrofitManager.getInstance().create(UserService::class.java).fansList(requested)
            .enqueue(object : HttpCallback<BaseEntity<List<CommonUserEntity>>>() {
                override fun onSuc(entity: BaseEntity<List<CommonUserEntity>>) {
                    val list = entity.data ?: emptyList()
                    // A reply for page 1 replaces everything loaded before it instead of adding to
                    // it.
                    if (requested == 1) {
                        loaded.clear()
                    }
                    loaded.addAll(list)
                    // A new list on each reply, so observers never hold the list that is later
                    // changed.
                    fansList.value = ArrayList(loaded)
                    // An empty page still posts the earlier pages, then reports Empty. Example:
                    // pages 1 and 2 gave 20 fans each, page 3 comes back empty; fansList keeps
                    // those 40 and page stays 3.
                    if (list.isEmpty()) {
                        loadState.value = LoadState.Empty
                    } else {
                        // Example: page 2 returns fans, so page becomes 3.
                        page = requested + 1
                        loadState.value = LoadState.Success
                    }
                }

                override fun onFail(call: Call<BaseEntity<List<CommonUserEntity>>>, t: Throwable, errType: Int) {
                    // fansList and page are left unchanged, so the list on screen stays.
                    loadState.value = LoadState.Error(errType, t.message)
                }

                override fun onOtherRet(entity: BaseEntity<List<CommonUserEntity>>, ret: Int) {
                    // A server reply with a ret code other than success is shown as an error with
                    // that code and the server's text.
                    loadState.value = LoadState.Error(ret, entity.text)
                }
            })
    }
}
