package com.cyrofen.base.base

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding by FragmentBindingDelegate { XBinding.bind(viewRoot) }`: makes the binding on first
 * use (once the fragment's view exists) and keeps it until the view is destroyed.
 */
class FragmentBindingDelegate<T>(private val create: () -> T) : ReadOnlyProperty<Fragment, T> {
    private var value: T? = null
    private var forView: Any? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.view
        val current = value
        if (current != null && (view == null || view === forView)) {
            return current
        }
        val created = create()
        value = created
        forView = view
        return created
    }
}
