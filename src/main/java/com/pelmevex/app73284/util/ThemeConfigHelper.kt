package com.pelmevex.app73284.util

import android.content.Context
import com.cyrofen.skinlibrary.ConfigProvider
import com.cyrofen.skinlibrary.bean.config.Module
import com.pelmevex.app73284.activity.My.MyActivity

/**
 * Picks the title-bar module of the "me" page: the "my" module of the theme config, else the page's
 * own fallback, and tells the page whether its status-bar icons go dark ("black").
 */
object ThemeConfigHelper {
    fun loadModule(context: Context, onIconDark: (Boolean) -> Unit): Module? {
        val module = ConfigProvider.getInstance(context).getModuleByType("my")?.clone() ?: (context as? MyActivity)?.module
        if (module != null) {
            onIconDark("black" == module.statusbar_icon_color)
        }
        return module
    }
}
