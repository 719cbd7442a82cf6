/*
 * View holder for data rows, carrying the binding that onCreateViewHolder assigns.
 */
package com.pelmevex.app73284.base.databinding

import android.view.View
import com.cyrofen.base.BaseView

class CommonHolder<B>(itemView: View) : BaseView(itemView) {
    var binding: B? = null
}
