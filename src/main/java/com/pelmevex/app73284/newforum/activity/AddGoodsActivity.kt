/*
 * Collects a goods name and a link on a screen built in code and checks both. It then passes the
 * caller's earlier list, with one new goods item appended, to the listener given to navToActivity,
 * and closes. The chosen list and the listener live in companion fields, so navToActivity must run
 * before the screen starts, and each call replaces the values of the call before it.
 */
package com.pelmevex.app73284.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity
import com.pelmevex.app73284.R

/**
 * Adds a goods item to a post: its name and its http(s) link. The result is the goods already chosen plus
 * the new one (type 6: content the name, url the link).
 */
class AddGoodsActivity : BaseActivity() {

    companion object Instance {
        const val TYPE_GOODS = 6
        /**
         * Held in a static field rather than in the intent; a null list counts as empty when the
         * result is built.
         */
        private var chosen: List<ForumItemEntity>? = null
        private var callBack: GetDataListener<List<ForumItemEntity>>? = null

        fun navToActivity(context: Context, chosen: List<ForumItemEntity>?, callback: GetDataListener<List<ForumItemEntity>>?) {
            Instance.chosen = chosen
            callBack = callback
            context.startActivity(Intent(context, AddGoodsActivity::class.java))
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val name = EditText(this).apply { id = R.id.et_goods_name; hint = "商品名称" }
        val link = EditText(this).apply { id = R.id.et_goods_link; hint = "商品链接" }
        val done = TextView(this).apply { id = R.id.tv_complete; setText(R.string.forum2_complete); setPadding(0, 30, 0, 30) }
        root.addView(name)
        root.addView(link)
        root.addView(done)
        setContentView(root)
        done.setOnClickListener {
            val url = link.text.toString().trim()
            if (name.text.isBlank()) {
                showToast("请输入商品名称")
            } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                showToast("请填写正确的商品链接")
            } else {
                val goods = ForumItemEntity()
                goods.setType(TYPE_GOODS)
                goods.content = name.text.toString().trim()
                goods.url = url
                // The + builds a new list and leaves the caller's list as it was: two chosen items
                // give a three-item result. With no callback the screen still closes, and no one
                // is told.
                callBack?.getData((chosen ?: emptyList()) + goods)
                finish()
            }
        }
    }
}
