/*
 * Shows the rows of the throwables table in a plain list, one two-line entry per crash, and keeps
 * it current by observing the table's LiveData with this activity as owner; while there are no
 * rows, a text shows instead of the list.
 */
package com.pelmevex.app73284.util.crash

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import app.db.AppDatabase
import com.cyrofen.base.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Debug screen listing the recorded crashes (throwables table), newest first. */
class CrashListActivity : BaseActivity() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        val listView = ListView(this)
        val empty = TextView(this).apply { text = "没有崩溃记录" }
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        listView.adapter = adapter
        listView.emptyView = empty
        // The empty text goes into the same FrameLayout as the list so that ListView's emptyView
        // can swap it with the list.
        setContentView(FrameLayout(this).apply { addView(listView); addView(empty) })
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        AppDatabase.get(this).throwableDao().observeAll().observe(this) { rows ->
            adapter.clear()
            // Each emission replaces the whole list. A null date prints as the epoch and a null
            // tag or message as nothing; for example, a row with clazz X and message m ends with a
            // second line "X: m".
            adapter.addAll(rows.map { "${format.format(Date(it.date ?: 0))}  ${it.tag ?: ""}\n${it.clazz}: ${it.message ?: ""}" })
        }
    }
}
