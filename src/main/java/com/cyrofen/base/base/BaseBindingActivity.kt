package com.cyrofen.base.base

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyrofen.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * A screen whose content is the view binding [VB] and whose ViewModel is [VM]; both are made from
 * the subclass's type arguments and are ready when [init] runs.
 */
abstract class BaseBindingActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    private lateinit var mBinding: VB
    private lateinit var mViewModel: VM

    @get:JvmName("binding")
    val binding: VB
        get() = mBinding

    @Suppress("UNCHECKED_CAST")
    override fun createContentView(): View {
        val args = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        mBinding = (args[0] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        mViewModel = ViewModelProvider(this).get(args[1] as Class<VM>)
        return mBinding.root
    }

    fun getBinding(): VB = mBinding

    fun getViewModel(): VM = mViewModel
}
