/*
 * Lets the user pick one declaration from a list loaded by the view model and returns the choice
 * to the caller. The incoming "ai_declaration_id" extra preselects an adapter item, and item taps
 * move the selection. Submit sends back the adapter's selected id under the same key with
 * RESULT_OK. The view model's load state drives the loading view, and its list feeds the adapter.
 */
package com.pelmevex.app73284.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app73284.activity.adapter.AiDeclarationAdapter
import com.pelmevex.app73284.databinding.ActivityAiDeclarationBinding
import com.pelmevex.app73284.weboffonline.AiDeclarationViewModel
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.PageState
import ext.addItemDecorationVertical
import ext.setOnItemClick

class AiDeclarationActivity :
    BaseBindingActivity<ActivityAiDeclarationBinding, AiDeclarationViewModel>() {

    val mAdapter = AiDeclarationAdapter()

    override fun init(savedInstanceState: Bundle?) {
        val binding = getBinding()

        //获取当前选中的标识id
        val markId = intent.getIntExtra("ai_declaration_id", 0)
        // Without the extra, markId is 0, and that value goes to the adapter unchanged.
        mAdapter.setSelectedId(markId)

        binding.back.setOnClickListener {
            // No result is set here, so the caller receives the default RESULT_CANCELED.
            finish()
        }
        binding.submit.setOnClickListener {
            val retIntent = Intent().also {
                it.putExtra("ai_declaration_id", mAdapter.getSelectedId())
            }
            setResult(RESULT_OK, retIntent)
            finish()
        }

        getViewModel().getLoadState().observe(this) {
            when (it) {
                is PageState.Loading -> mLoadingView.showLoading()
                is PageState.Success -> mLoadingView.dismissLoadingView()
                is PageState.Error -> mLoadingView.showFailed(it.code, it.msg)
                is PageState.Empty -> mLoadingView.showEmpty()
            }
        }
        with(binding.recyclerView) {
            this.adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
            // The gap is 15 dp in pixels from the system display metrics, for example 15 × density
            // 2.0 = 30 px, with toInt dropping any fraction.
            addItemDecorationVertical(
                space = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
        }
        mAdapter.setOnItemClick { item, view, position ->
            this.mAdapter.setSelectedId(item.mark_id)
        }

        getViewModel().getDeclarationList().observe(this) {
            mAdapter.submitList(it)
        }

        // Loading starts last, after both observers are attached.
        getViewModel().loadData()
    }

    override fun setAppTheme() {
    }
}
