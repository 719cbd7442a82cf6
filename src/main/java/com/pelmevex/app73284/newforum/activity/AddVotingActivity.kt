/*
 * Creates or edits a vote item of a post on a screen built in code. It writes the question and the
 * options into the item's content and hands that same item object to the listener. All input
 * arrives through companion fields that navToActivity sets, so navToActivity must run first. In
 * edit mode the existing content is split back into the two fields.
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
 * A vote item of a post: the question and its options (one a line, at least two). The item's content holds
 * the question on its first line and one option on each line after it.
 */
class AddVotingActivity : BaseActivity() {
    private lateinit var question: EditText
    private lateinit var options: EditText

    companion object Instance {
        private var isEdit = false
        private var lockOptions = false
        /**
         * A default only; navToActivity replaces it, and on completion the entity passed in is
         * changed in place, so the caller's own object carries the new content.
         */
        private var item = ForumItemEntity()
        private var callBack: GetDataListener<ForumItemEntity>? = null

        /** lockOptions: the options can't be changed any more (only the question). */
        fun navToActivity(context: Context, isEdit: Boolean, lockOptions: Boolean, item: ForumItemEntity,
                          callback: GetDataListener<ForumItemEntity>?) {
            Instance.isEdit = isEdit
            Instance.lockOptions = lockOptions
            Instance.item = item
            callBack = callback
            context.startActivity(Intent(context, AddVotingActivity::class.java))
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        question = EditText(this).apply { id = R.id.et_vote_question; hint = "投票标题" }
        options = EditText(this).apply { id = R.id.et_vote_options; hint = "选项（每行一个，至少两项）"; minLines = 3 }
        val done = TextView(this).apply { id = R.id.tv_complete; setText(R.string.forum2_complete); setPadding(0, 30, 0, 30) }
        root.addView(question)
        root.addView(options)
        root.addView(done)
        setContentView(root)
        // Only in edit mode with content: "Q\nA\nB" puts "Q" in the question field and "A\nB" in
        // the options field, while a one-line content leaves the options field empty.
        if (isEdit && !item.content.isNullOrEmpty()) {
            val lines = item.content.split("\n")
            question.setText(lines[0])
            options.setText(lines.drop(1).joinToString("\n"))
        }
        // Locked options stay visible but can't be edited; the saved content still takes its
        // options from this field, so the existing options are kept unchanged.
        options.isEnabled = !lockOptions
        done.setOnClickListener {
            val title = question.text.toString().trim()
            // Blank and space-only lines are dropped, so "A\n\n B \n" gives [A, B] and passes the
            // two-option check.
            val choices = options.text.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
            when {
                title.isEmpty() -> showToast("请输入投票标题")
                choices.size < 2 -> showToast("至少填写两个选项")
                else -> {
                    // Rebuilds the content in the format the edit branch reads back: the title
                    // first, then one option per line.
                    item.content = (listOf(title) + choices).joinToString("\n")
                    callBack?.getData(item)
                    finish()
                }
            }
        }
    }
}
