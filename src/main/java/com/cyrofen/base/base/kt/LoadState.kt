package com.cyrofen.base.base.kt

/** State of a list load, observed by the page to switch its loading view. */
sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    object Empty : LoadState()
    /** Failure with a message only. */
    open class Failed(val message: String?) : LoadState()
    /** Failure with the server/HTTP code and its message: a Failed, so pages that only tell Failed apart see it. */
    class Error(val errorCode: Int, val errorMessage: String?) : Failed(errorMessage)
}
