package com.cyrofen.base.util

import com.umeng.commonsdk.UMConfigure
import com.wangjing.utilslibrary.ActivityUtil

/** The ids Umeng gives this device. */
object UmengUtils {

    /** Umeng's device id (UMID). */
    @JvmStatic
    fun getUmid(): String = UMConfigure.getUMIDString(ActivityUtil.getContext())

    /** The Umeng push device token: empty, since no push SDK is in the app to register one. */
    @JvmStatic
    fun getDeviceToken(): String = ""
}
