/*
 * Handles "paipublishvideo" links for picture and video posts. After login, phone binding and
 * face-auth checks, a JSON array in images or a video value opens the pai publisher with those
 * network files when type is 0; otherwise the picture selector is shown. The selector's callback,
 * publishSelectedFiles, sends the picked files to the pai publisher, the new forum editor, or
 * through openForumPublish the classic forum editor, depending on type and the forum publish mode.
 * Every path starts its screen itself, and createIntent always returns null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.alibaba.fastjson.JSON
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity
import com.pelmevex.app73284.entity.PaiNetFileEntity
import com.pelmevex.app73284.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app73284.util.AgreementNavigator
import com.cyrofen.base.QfConstant
import com.cyrofen.base.business.photo.CameraConfig
import com.cyrofen.base.business.photo.PictureSelector
import com.cyrofen.base.entity.photo.FileEntity
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.CameraPermissionUtils
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.StringUtils
import java.io.Serializable
import user.UserManager

class PaiPublishUriHandler : HostHandler() {

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uriTemp = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context)
            return null
        }
        if (!BindPhoneUtils.checkBindPhone(context, 1)) return null
        // A face-auth limit ends the flow before any query value is read.
        if (FaceAuthLimitUtil.isFaceAuthLimited(2)) return null
        // photo_first defaults to true and album to false, so a bare link shows the camera with
        // photos first.
        val photoFirst = uriTemp.getBooleanQueryParameter("photo_first", true)
        val albumOrigin = uriTemp.getBooleanQueryParameter("album", false)
        // images is a JSON string array such as ["a.jpg","b.jpg"]. A null or empty result falls
        // through to the video check, and images win when both are given.
        val mContentList = JSON.parseArray(uriTemp.getQueryParameter("images"), String::class.java)
        val videoList = uriTemp.getQueryParameter("video")
        if (mContentList != null && mContentList.isNotEmpty()) {
            // Only type 0, or no type, is handled for network files; any other type ends with null
            // and opens nothing.
            if(Integer.valueOf(uriTemp.getQueryParameter("type") ?: "0")==0){
                val mIntent = Intent(context, PaiPublishActivity::class.java)
                val netFileEntity = PaiNetFileEntity()
                netFileEntity.files = mContentList
                // This branch marks the entity with type 0 for images, while the video branch
                // below uses 2.
                netFileEntity.type = 0
                mIntent.putExtra("content", AgreementNavigator.extractContent(uriTemp))
                mIntent.putExtra("NETFILEDATA", netFileEntity)
                context.startActivity(mIntent)
            }else{
                return null
            }
            //跳转编辑页
        } else if (!StringUtils.isEmpty(videoList)) {
            if(Integer.valueOf(uriTemp.getQueryParameter("type") ?: "0")==0){
                val mIntent = Intent(context, PaiPublishActivity::class.java)
                val netFileEntity = PaiNetFileEntity()
                netFileEntity.video = videoList
                netFileEntity.type = 2
                mIntent.putExtra("content", AgreementNavigator.extractContent(uriTemp))
                mIntent.putExtra("NETFILEDATA", netFileEntity)
                context.startActivity(mIntent)
            }else{
                return null
            }
        } else {
            // The default is nine picks; a non-zero type replaces it with the forum max select
            // setting.
            var select_num = 9
            // -1 when the camera is usable for this mode, otherwise 0
            val defaultCanCrop: Int
            // Type 0 or no type uses the pai camera mode, and any other type uses the forum camera
            // mode.
            if (uriTemp.getQueryParameter("type") != null) {
                if (uriTemp.getQueryParameter("type")?.toInt() == 0) {
                    defaultCanCrop =
                        if (CameraPermissionUtils.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
                } else {
                    defaultCanCrop =
                        if (CameraPermissionUtils.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)) -1 else 0
                    select_num =
                        Integer.valueOf(BaseSettingUtils.getInstance().getForumMaxSelectNum())
                }
            } else {
                defaultCanCrop =
                    if (CameraPermissionUtils.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
            }
            // The callback hands the selection to publishSelectedFiles with the same uri and
            // context, which reads the query again.
            PictureSelector.create()
                .setCameraMode(defaultCanCrop)
                .setMaxSelectNum(select_num)
                .setShowCamera(!albumOrigin)
                .setPhotoFirst(photoFirst)
                .setSelectType(QfConstant.PhotoSelect.SelectType.ALL)
                .setFromType(QfConstant.PhotoSelect.FromType.PAI)
                .setEditMode(QfConstant.PhotoSelect.EditMode.NORMAL)
                .setShowOriginal(false)
                .start { list ->
                    publishSelectedFiles(list, uriTemp, context)
                }
        }
        return null
    }
    /**
     * Routes a picker result. Type 0 goes to the pai publisher with the list and content. Another
     * type goes to the new forum editor when publish mode is 1, and otherwise to openForumPublish.
     * No type goes to the pai publisher without content.
     */
    fun publishSelectedFiles(result: List<FileEntity>?, uri: Uri, context: Context) {
        if (uri.getQueryParameter("type") != null) {
            if (uri.getQueryParameter("type")?.toInt() == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                // The list is cast to Serializable so it can travel as an extra.
                intent.putExtra("BEFORESELECTLIST", result as Serializable)
                intent.putExtra("content", AgreementNavigator.extractContent(uri))
                context.startActivity(intent)
            } else {
                if (BaseSettingUtils.getInstance().getForumPublishMode() ==1) {
                    // A query fid such as 12 overrides the default fid; an empty fid keeps the
                    // default.
                    var fid = BaseSettingUtils.getInstance().getDefaultFid()
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        fid = Integer.valueOf(uri.getQueryParameter("fid"))
                    }
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(
                        context, fid.toInt(),result)
                } else {
                    openForumPublish(result, uri, context)
                }
            }
        } else {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Opens the classic forum editor with the picked files, using the query fid as a string or,
     * when that is empty, the default fid setting. A face-auth limit stops it on either branch.
     */
    fun openForumPublish(result: List<FileEntity>?, uri: Uri, context: Context) {
        if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
            if (FaceAuthLimitUtil.isFaceAuthLimited(0)) return
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", uri.getQueryParameter("fid"))
            context.startActivity(intent)
        } else {
            if (FaceAuthLimitUtil.isFaceAuthLimited(0)) return
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", BaseSettingUtils.getInstance().getDefaultFid())
            context.startActivity(intent)
        }
    }
}
