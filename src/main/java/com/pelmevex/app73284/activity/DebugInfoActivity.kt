/*
 * Serves as the entry menu for the debug tools: init only prepares the toolbar, and viewClick
 * turns a tapped view id into navigation. Four rows open DebugDetailInfoActivity with type 1 to 4,
 * selecting its basic, device, push or location page. Three others open the X5 settings, the file
 * explorer and the crash list, and the close row finishes this screen.
 */
package com.pelmevex.app73284.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.ActivityDebuginfoBinding
import com.pelmevex.app73284.activity.Setting.help.X5SettingActivity
import com.pelmevex.app73284.util.crash.CrashListActivity
import com.cyrofen.base.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

class DebugInfoActivity : BaseActivity() {

    // Inflates the layout through the binding's static inflate method and sets it as content view
    private val binding: ActivityDebuginfoBinding by lazy {
        // Because the delegate is lazy, the layout is inflated and set as the content view only on
        // the first read of binding, which happens in init.
        val viewBinding = ActivityDebuginfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // Reading binding here is what triggers inflation and setContentView.
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    fun viewClick(view: View?) {
        // Ids that are not listed, and a null view, match no branch and are ignored.
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            R.id.rl_base_debuginfo -> {
                // These type values must match the when branches in DebugDetailInfoActivity.init,
                // where a missing value falls back to 1.
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 1)
                )
            }
            R.id.rl_device_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 2)
                )
            }
            R.id.rl_push_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 3)
                )
            }
            R.id.rl_baidu_lbs_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 4)
                )
            }
            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
            R.id.rl_file_setting -> {
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }
            R.id.rl_error_log -> {
                startActivity(Intent(this, CrashListActivity::class.java))
            }
        }
    }
}
