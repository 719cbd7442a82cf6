package com.cyrofen.base.util

/**
 * The base library's way to the app's event bus: the app installs a [EventBusListener] that
 * forwards to its EventBus (MyApplication.initDefaultBus); until then nothing is delivered.
 */
object DefaultBus {
    interface EventBusListener {
        fun register(subscriber: Any)
        fun post(event: Any)
        fun postSticky(event: Any)
        fun unregister(subscriber: Any)
    }

    private var listener: EventBusListener? = null

    @JvmStatic
    fun setListener(listener: EventBusListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun register(subscriber: Any) {
        listener?.register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        listener?.unregister(subscriber)
    }

    @JvmStatic
    fun post(event: Any) {
        listener?.post(event)
    }

    @JvmStatic
    fun postSticky(event: Any) {
        listener?.postSticky(event)
    }
}
