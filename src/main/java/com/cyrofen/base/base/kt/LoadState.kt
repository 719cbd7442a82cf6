package com.cyrofen.base.base.kt

/** State of a list load, observed by the page to switch its loading view. */
sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    object Empty : LoadState()
    /** Failure with a message only. */
    data class Failed(val message: String?) : LoadState()
    /** Failure with the server/HTTP code and its message. */
    data class Error(val errorCode: Int, val errorMessage: String?) : LoadState()
}
