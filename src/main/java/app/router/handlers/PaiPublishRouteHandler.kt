/*
 * Handles the paipublish host by checking login, a bound phone and the real-name limit in turn. It
 * then either opens PaiPublishActivity for text-only posts or launches a picture selector first.
 * Once pictures are picked, the companion's startPublishWithPictures starts PaiPublishActivity
 * with the chosen paths and the content taken from the URL. Every path returns null, since
 * navigation happens here or in the selector callback.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity
import com.pelmevex.app73284.util.AgreementNavigator
import com.cyrofen.base.QfConstant
import com.cyrofen.base.business.photo.CameraConfig
import com.cyrofen.base.business.photo.PictureSelector
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.CameraPermissionUtils
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.wangjing.utilslibrary.ActivityUtil
import java.io.Serializable
import user.UserManager

class PaiPublishRouteHandler : HostHandler() {

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "paipublish"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Parsed before the checks. The selector callback uses this copy and the text-only branch
        // uses the second parse below, both made from the same url.
        val uri1 = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context)
        } else if (BindPhoneUtils.checkBound(context, 2)) {//检测是否绑定手机
            if (!FaceAuthLimitUtil.isLimited(2)) {//实名认证限制
                //启动相册和相机
                if (ActivityUtil.getAppContext() != null) {
                    val uri = Uri.parse(url)
                    // isHierarchical guards the lookup, because Uri query accessors throw on
                    // opaque URIs such as mailto:x.
                    if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
                        val intent = Intent(context, PaiPublishActivity::class.java)
                        intent.putExtra("long_click_publish_text", true)
                        intent.putExtra("content", AgreementNavigator.extractContent(uri))
                        context.startActivity(intent)
                        return null
                    }

                    //是否显示拍照按钮
                    val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
                    // -1 is passed when camera use in the pai mode is enabled and 0 otherwise; the
                    // selector decides what each value means.
                    val cameraType = if (CameraPermissionUtils.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) {
                        -1
                    } else {
                        0
                    }
                    // Up to nine pictures may be chosen, without compression, and the camera
                    // button is shown unless show_take_photo is false, since it defaults to true.
                    PictureSelector.create().setCameraMode(cameraType)
                        .setMaxSelectNum(9)
                        .setCompress(false)
                        .setThemeColor(QfConstant.PhotoSelect.ThemeColor.PAI_PUBLISH)
                        .setTopBarColor(QfConstant.PhotoSelect.TopBarColor.PAI_PUBLISH)
                        .setButtonColor(QfConstant.PhotoSelect.ButtonColor.PAI_PUBLISH)
                        .setShowCamera(showTakePhoto)
                        .start { startPublishWithPictures(context, uri1, it) }
                }
            }
        }
        return null
    }

    companion object {
        fun startPublishWithPictures(context: Context, uri: Uri, pathList: List<*>) {
            // An empty selection opens nothing.
            if (pathList.size > 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("content", AgreementNavigator.extractContent(uri))
                // The whole path list travels as one Serializable extra under BEFORESELECTLIST.
                intent.putExtra("BEFORESELECTLIST", pathList as Serializable)
                context.startActivity(intent)
            }
        }
    }
}
