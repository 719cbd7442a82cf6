/*
 * Fragment version of the binding base. createContentView inflates the layout into binding, and
 * onCreateView calls super before initDataBinding. initDataBinding therefore relies on binding
 * already having been assigned during that super call. The ViewModel type comes by reflection from
 * the second type argument, as in the activity.
 */
package com.pelmevex.app73284.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var binding: V
    lateinit var viewModel: VM
    var viewModelId = 0

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun initVariableId(): Int

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    fun initViewModel(): VM {
        viewModelId = initVariableId()
        // For a directly parameterized subclass, index 1 is the ViewModel class; otherwise
        // BaseViewModel is used.
        val cla: Class<VM> = if (javaClass.genericSuperclass is ParameterizedType) {
            (javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[1] as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
        return ViewModelProviders.of(this).get(cla)
    }

    fun initDataBinding() {
        viewModel = initViewModel()
        binding.setVariable(viewModelId, viewModel)
        binding.lifecycleOwner = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before super.onCreateView so the flag is already in place during that call.
        useBaseLayout = false
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initDataBinding()
        return view
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        // Inflated without attaching to the container; the root view becomes the fragment's
        // content.
        binding = DataBindingUtil.inflate<V>(layoutInflater, layoutID, container, false)
        return binding.root
    }
}
