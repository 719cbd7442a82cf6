/*
 * Base activity that sets its content through data binding, then creates a ViewModel chosen by
 * reflection and binds it to the layout variable. onCreate fixes the order: super, binding and
 * ViewModel, extra views and slide-back, and finally initData. That order means subclasses can use
 * binding and viewModel inside initData.
 */
package com.pelmevex.app73284.base.databinding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var binding: V
    lateinit var viewModel: VM
    /**
     * Filled from initVariableId inside initViewModel and used as the variable id in setVariable.
     */
    var viewModelId = 0

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun initVariableId(): Int
    override fun init(savedInstanceState: Bundle?) {}

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    fun initViewModel(): VM {
        viewModelId = initVariableId()
        // Reads the second type argument of the direct superclass. For example,
        // BaseBindingActivity<ActivityXiaoETongBinding, XiaoEViewModel> yields XiaoEViewModel. A
        // non-parameterized superclass falls back to BaseViewModel.
        val cla: Class<VM> = if (this.javaClass.genericSuperclass is ParameterizedType) {
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
        return ViewModelProviders.of(this).get(cla)
    }

    fun initDataBinding() {
        // The binding must exist before viewModel is assigned, because the next steps set the
        // variable on it.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = initViewModel()
        binding.setVariable(viewModelId, viewModel)
        // Setting the lifecycle owner lets LiveData used in the layout refresh the views.
        binding.lifecycleOwner = this
    }

    override fun setAppTheme() {
    }

    /**
     * 页面初始化，在绑定完成后调用
     * @param savedInstanceState
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 是否关闭滑动返回。
     * @return
     */
    abstract fun closeSlideBack(): Boolean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        addExtraView()
        if (!closeSlideBack()) {
            setSlideBack()
        }
        addExtraView()
        initData(savedInstanceState)
    }
}
