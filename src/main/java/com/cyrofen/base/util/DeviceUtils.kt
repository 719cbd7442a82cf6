package com.cyrofen.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.wangjing.utilslibrary.ActivityUtil
import com.wangjing.utilslibrary.DensityUtil
import java.util.UUID

/** Device identity and screen facts. */
object DeviceUtils {
    private const val PREFS = "device_info"
    private const val KEY_ID = "device_id"

    /**
     * A stable id of this install: ANDROID_ID when the system gives one, else a random UUID made
     * once and kept in preferences.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String {
        val context = ActivityUtil.getContext() ?: return ""
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") {
            return androidId
        }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var id = prefs.getString(KEY_ID, null)
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            prefs.edit().putString(KEY_ID, id).apply()
        }
        return id
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DensityUtil.dp2px(context, dp)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = DensityUtil.getScreenWidth(context)
}
