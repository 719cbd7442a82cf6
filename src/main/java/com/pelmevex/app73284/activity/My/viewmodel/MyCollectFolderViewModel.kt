/*
 * Loads the logged-in user's collect folders through UserService.collectFolders and publishes the
 * result on two LiveData values. loadFolders sets Loading first. On success it sets Empty or
 * Success and then the list; on a failure or a non-success reply it sets Failed with a message.
 * Observers read both values through the getters.
 */
package com.pelmevex.app73284.activity.My.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.CollectFolderEntity
import callback.HttpCallback
import network.RetrofitManager
import retrofit2.Call

/** The logged-in user's collect folders (favorite/folders). */
class MyCollectFolderViewModel : BaseViewModel() {
    private val folderList = MutableLiveData<List<CollectFolderEntity>>()
    private val loadState = MutableLiveData<LoadState>()

    /**
     * Returns the MutableLiveData itself, so callers observe the same instance that this class
     * writes to.
     */
    fun getFolderList() = folderList

    fun getLoadState() = loadState

    fun loadFolders() {
        loadState.value = LoadState.Loading
        RetrofitManager.getInstance().create(UserService::class.java).collectFolders()
            .enqueue(object : HttpCallback<BaseEntity<List<CollectFolderEntity>>>() {
                override fun onSuc(entity: BaseEntity<List<CollectFolderEntity>>) {
                    // Null data is treated as an empty list, which results in the Empty state.
                    val list = entity.data ?: emptyList()
                    // The state is set before the list, so state observers are notified first.
                    loadState.value = if (list.isEmpty()) LoadState.Empty else LoadState.Success
                    folderList.value = list
                }

                override fun onFail(call: Call<BaseEntity<List<CollectFolderEntity>>>, t: Throwable, errType: Int) {
                    // The message is the throwable's message, which may be null; folderList keeps
                    // its previous value.
                    loadState.value = LoadState.Failed(t.message)
                }

                override fun onOtherRet(entity: BaseEntity<List<CollectFolderEntity>>, ret: Int) {
                    // A reply with a non-success ret carries the server's text into Failed.
                    loadState.value = LoadState.Failed(entity.text)
                }
            })
    }
}
