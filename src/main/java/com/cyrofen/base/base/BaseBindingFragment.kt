package com.cyrofen.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * A fragment whose content is the view binding [VB] and whose ViewModel is [VM], both made from
 * the subclass's type arguments when the view is created; [init] then calls [initView].
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {
    private lateinit var mBinding: VB
    lateinit var mViewModel: VM

    @get:JvmName("binding")
    val binding: VB
        get() = mBinding

    val vm: VM
        get() = mViewModel

    fun getBind(): VB = mBinding

    abstract fun initView()

    override fun getLayoutId(): Int = 0

    override fun init() {
        initView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val args = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        mBinding = (args[0] as Class<VB>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        mViewModel = ViewModelProvider(this).get(args[1] as Class<VM>)
        return mBinding.root
    }
}
