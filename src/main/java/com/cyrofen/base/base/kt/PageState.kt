package com.cyrofen.base.base.kt

/** State of a page load, observed by the screen to switch its loading view. */
sealed class PageState {
    object Loading : PageState()
    object Success : PageState()
    object Empty : PageState()
    data class Error(val code: Int, val msg: String?) : PageState()
}
