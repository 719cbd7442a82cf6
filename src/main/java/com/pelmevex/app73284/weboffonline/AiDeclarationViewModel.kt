/*
 * Defines the declaration item and a ViewModel that fetches the list over Retrofit and publishes
 * it through two LiveData, the list and a page state. loadData sets Loading, and the callback then
 * sets Success, Empty or Error; the screen observes both getters.
 */
package com.pelmevex.app73284.weboffonline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.MeetApi
import callback.HttpCallback
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.PageState
import com.cyrofen.base.entity.BaseEntity
import network.RetrofitManager
import retrofit2.Call

/** An AI-content declaration an author can give a post; mark_id identifies it. */
class AiDeclarationEntity {
    var mark_id = 0
    var content: String? = null
}

/** Loads the AI-content declarations (meet/ai-declaration) for AiDeclarationActivity. */
class AiDeclarationViewModel : BaseViewModel() {
    private val loadState = MutableLiveData<PageState>()
    private val declarationList = MutableLiveData<List<AiDeclarationEntity>>()

    fun getLoadState(): LiveData<PageState> = loadState

    fun getDeclarationList(): LiveData<List<AiDeclarationEntity>> = declarationList

    fun loadData() {
        loadState.value = PageState.Loading
        RetrofitManager.getInstance().create(MeetApi::class.java).getAiDeclarations()
            .enqueue(object : HttpCallback<BaseEntity<List<AiDeclarationEntity>>>() {
                override fun onSuc(entity: BaseEntity<List<AiDeclarationEntity>>) {
                    // A null data field counts as an empty list, so the page shows Empty rather
                    // than failing.
                    val list = entity.data.orEmpty()
                    // The list is set before the state, so an observer reacting to Success or
                    // Empty already finds the new list.
                    declarationList.value = list
                    loadState.value = if (list.isEmpty()) PageState.Empty else PageState.Success
                }

                override fun onFail(call: Call<BaseEntity<List<AiDeclarationEntity>>>, t: Throwable, errType: Int) {
                    // A transport failure puts the error kind and the throwable's message into the
                    // state.
                    loadState.value = PageState.Error(errType, t.message)
                }

                override fun onOtherRet(entity: BaseEntity<List<AiDeclarationEntity>>, ret: Int) {
                    // Called with the response's ret code; that code and the entity's text become
                    // the error state.
                    loadState.value = PageState.Error(ret, entity.text)
                }
            })
    }
}
