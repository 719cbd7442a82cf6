/*
 * Holder for the header row; onBindViewHolder binds nothing to it.
 */
package com.pelmevex.app73284.base.databinding

import android.view.View
import com.cyrofen.base.BaseView

class HeaderHolder(itemView: View) : BaseView(itemView)
