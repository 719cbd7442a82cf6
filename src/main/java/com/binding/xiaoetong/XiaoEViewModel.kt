package com.binding.xiaoetong

import androidx.lifecycle.MutableLiveData
import com.cyrofen.base.base.kt.BaseViewModel

/** State of the XiaoE screen: the page's title. */
class XiaoEViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
}
