/*
 * Callback interface that reports only a success or failure flag.
 */
package com.pelmevex.app73284.qfim.sync

interface SyncResultCallback {
    fun onResult(isSuccess: Boolean)
}
