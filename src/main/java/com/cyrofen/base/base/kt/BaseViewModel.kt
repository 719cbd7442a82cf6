package com.cyrofen.base.base.kt

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the app's ViewModels (created by ViewModelProviders with the default factory, so
 * subclasses keep a no-argument constructor). Rx requests added with [addDisposable] are
 * cancelled when the ViewModel is cleared.
 */
open class BaseViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
