/*
 * Shows one page of diagnostic label and value rows, chosen by the integer "type" extra: 1 for
 * build and server details, 2 for device details, 3 for push registration state and 4 for the
 * current location. init builds the RecyclerView and its adapter, fills the shared list right away
 * for types 1 to 3, and hands it to the adapter once at the end. For type 4, the permission and
 * location callbacks append rows to that same list and call setData again. Any other type leaves
 * the title unset and the list empty.
 */
package com.pelmevex.app73284.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app73284.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app73284.entity.DebugBean
import com.pelmevex.app73284.util.NavigationUtils
import permission.PermissionHelper
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.LocationResultEntity
import com.cyrofen.base.map.LocationListener
import com.cyrofen.base.util.DeviceInfoUtils
import com.cyrofen.base.util.UmengUtils
import com.wangjing.utilslibrary.AppInstallUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResourceUtils
import com.cyrofen.base.util.DeviceUtils
import config.HostConfig
import kotlin.properties.Delegates
import location.LocationService

/**
 * desc   : 调试详情
 */

class DebugDetailInfoActivity : BaseActivity() {

    // Inflates the layout through the binding's static inflate method and sets it as content view
    private val binding: ActivityDebuginfoDetailBinding by lazy {
        // Because the delegate is lazy, inflation, initExtraViews and setContentView all happen on
        // the first read of binding in init, and in that order; later reads reuse the same
        // instance.
        val viewBinding = ActivityDebuginfoDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoDetailBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Delegates.notNull throws if this is read before init assigns it from the intent.
     */
    var type by Delegates.notNull<Int>()
    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * This is a shared buffer: init and the location callbacks append to it and pass the same list
     * to the adapter, so later rows add to earlier ones rather than replacing them.
     */
    var list: MutableList<DebugBean> = mutableListOf()

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        infoAdapter = DebugDetailInfoAdapter(this@DebugDetailInfoActivity)
        binding.recyclerView.adapter = infoAdapter


        // A missing extra falls back to 1, the basic information page.
        type = intent.getIntExtra("type", 1)

        when (type) {
            1 -> {
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResourceUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResourceUtils.getString(R.string.versionName)))
                list.add(
                    DebugBean(
                        "渠道号:", NavigationUtils.getChannelName()
                    )
                )
                list.add(
                    DebugBean(
                        "当前host地址:", HostConfig.getBaseUrl()
                    )
                )
                list.add(
                    DebugBean(
                        "当前聊天服务:", "千信"
                    )
                )
                // Maps the cloud_content_open integer resource to a label: 0 gives none, 1 gives
                // novels, 2 gives video content, and any other value, such as 3, gives All.
                val cloudType: String = when (resources.getInteger(R.integer.cloud_content_open)) {
                    0 -> "无"
                    1 -> "云小说"
                    2 -> "云视频-云内容"
                    else -> "All"
                }
                list.add(
                    DebugBean(
                        "当前穿山甲集成:", cloudType
                    )
                )
            }
            2 -> {
                binding.tvTitle.text = "设备信息"
                list.add(
                    DebugBean(
                        "安卓版本:", Build.VERSION.SDK_INT.toString()
                    )
                )
                list.add(DebugBean("操作系统:", DeviceInfoUtils.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceInfoUtils.getManufacturer()))
                list.add(
                    DebugBean(
                        "是否支持64位：", DensityUtil.is64Bit().toString()
                    )
                )
                list.add(
                    DebugBean(
                        "设备号：", DeviceUtils.getDeviceId()
                    )
                )
                list.add(
                    DebugBean(
                        "UMID：", UmengUtils.getUmid()
                    )
                )
            }
            3 -> {
                binding.tvTitle.text = "友盟信息"
                UmengUtils.let { pushHelper ->
                    list.add(
                        DebugBean(
                            "友盟的DeviceToken:", pushHelper.getDeviceToken(), true
                        )
                    )
                    // The device token is also passed as the fourth constructor argument, in a row
                    // whose label and value are blank.
                    list.add(DebugBean("", "", false, pushHelper.getDeviceToken()))

                    val pushStatus = MyApplication.pushStatus
                    // The status reads 开启 only when the app flag is set and system notifications
                    // are enabled. Otherwise the stored error is shown, prefixed with a notice
                    // when notifications are off. For example, pushStatus true with notifications
                    // disabled yields "关闭 ==>手机系统通知权限未开启  " followed by pushErrStr.
                    val pushStatusStr = if (pushStatus && AppInstallUtil.isNotificationEnabled(mContext)) {
                        "开启"
                    } else {
                        var pushErrStr = MyApplication.pushErrStr
                        if (!AppInstallUtil.isNotificationEnabled(mContext)) {
                            pushErrStr = "手机系统通知权限未开启  $pushErrStr"
                        }
                        "关闭 ==>$pushErrStr"
                    }
                    list.add(
                        DebugBean(
                            "设备推送开启状态:", pushStatusStr
                        )
                    )
                    // A non-empty vendor token counts as supported and is shown both as a value
                    // and in a fourth-argument row. In the else branch, "" + turns a null error
                    // into the text null.
                    if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                        list.add(
                            DebugBean(
                                "设备对厂商推送的支持情况:", "支持"
                            )
                        )
                        list.add(
                            DebugBean(
                                "厂商推送平台的token:",
                                MyApplication.thirdPushToken,
                                true
                            )
                        )
                        list.add(
                            DebugBean(
                                "", "", false, MyApplication.thirdPushToken
                            )
                        )
                    } else {
                        list.add(
                            DebugBean(
                                "设备对厂商推送的支持情况:", "" + MyApplication.thirdPushTokenErr
                            )
                        )
                    }

                }
            }
            4 -> {
                // Rows for this page arrive later from callbacks, so the setData call below first
                // gives the adapter an empty list.
                requestLocation()
            }
        }


        // This is the only hand-off for types 1 to 3; the adapter receives this same mutable list
        // reference.
        infoAdapter?.setData(list)
    }

    private fun requestLocation() {
        // Grants lead to showLocation, and denials to showNoLocationPermission.
        PermissionHelper.requestLocationPermission(this, "", object : PermissionHelper.PermissionCallback {
            override fun hasPermission() {
                showLocation()
            }

            override fun noPermission() {
                showNoLocationPermission()
            }
        })
    }

    private fun showLocation() {
        binding.tvTitle.text = "百度定位"
        // On success it appends a coordinates row and an address row, then refreshes the adapter.
        // The safe calls mean a null result is shown as the text null. An error leaves the list
        // unchanged.
        LocationService.getInstance().getLocation(mContext, object : LocationListener {
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    list.add(
                        DebugBean(
                            "经纬度:", "经度Longitude=>" + resultEntity?.longitude + "\n纬度Latitude=>" + resultEntity?.latitude, true
                        )
                    )
                    list.add(
                        DebugBean(
                            "地址Address", "" + resultEntity?.address, true
                        )
                    )
                }
                infoAdapter?.let {
                    it.setData(list)
                }
            }

            override fun locationError(errorMessage: String?) {
            }

        }, true)
    }

    private fun showNoLocationPermission() {
        binding.tvTitle.text = "百度定位"
        // When permission is denied, this single row with an empty value takes the place of the
        // location rows.
        list.add(
            DebugBean(
                "没有定位权限，请先打开定位权限~~", ""
            )
        )
        infoAdapter?.setData(list)
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Only the rl_finish_debuginfo_detail id is handled, and it closes the page; a null view or
     * any other id does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> {
                finish()
            }
        }
    }
}
