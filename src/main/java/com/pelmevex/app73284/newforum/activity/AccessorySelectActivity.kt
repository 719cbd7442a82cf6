/*
 * Lets the user pick a file from the system chooser, optionally rename it and choose a reward
 * step, then uploads it and hands the filled-in ForumItemEntity back. navToActivity puts the edit
 * flag, the entity and the callback into companion fields before launching, and init reads them,
 * so that call has to come first. Outside edit mode init opens the chooser at once, and
 * onActivityResult turns the returned Uri into a File on the entity. The upload gets a token from
 * QiNiuTokenProvider, sends the file through UploadManager, prefixes the returned key with
 * qiniu_prefix and passes the entity to the stored callback before finishing.
 */
package com.pelmevex.app73284.newforum.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.pelmevex.app73284.databinding.ActivityAccessorySelectBinding
import com.pelmevex.app73284.newforum.utils.ForumPublishDataManager
import com.pelmevex.app73284.newforum.widget.RewardDialog
import com.pelmevex.app73284.util.AgreementNavigator
import com.pelmevex.app73284.util.FilePathUtils
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig
import com.cyrofen.base.util.ErrorReporter
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.wangjing.utilslibrary.LogUtil
import com.wangjing.utilslibrary.MainThreadExecutor
import files.ForumFileUtils
import user.UserManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AccessorySelectActivity : BaseActivity() {
    private var rewardDialog: RewardDialog? = null

    /**
     * Inflated lazily: the first access runs initExtraViews and sets root as the content view, so
     * nothing is on screen until some code touches viewBinding.
     */
    private val viewBinding by lazy { ActivityAccessorySelectBinding.inflate(layoutInflater).apply {
        initExtraViews()
        setContentView(root)
    } }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
        if (!isEdit) {
            goSystemFolder()
        }
    }

    private fun initView() {
        val publishInitEntity: PublishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig
        val dataBean = publishInitEntity.reward_step
        // In edit mode every step is cleared and only the one whose cash equals reward_cash is
        // selected and titled; with steps of cash 0, 5 and 10 and reward_cash 5, the second is
        // chosen, and if none matches, none is selected.
        if (isEdit) {
            viewBinding.b.setText(forumItemEntity.reName)
            viewBinding.i.setText(forumItemEntity.content)
            for (bean in dataBean) {
                bean.isSelect = false
                if (forumItemEntity.reward_cash == bean.cash) {
                    bean.isSelect = true
                    viewBinding.l.text = bean.title
                }
            }
        } else {
            // A new item defaults to the first step, so reward_step must hold at least one entry
            // or this indexing throws.
            forumItemEntity.setReward_cash(dataBean[0].cash)
            viewBinding.l.text = dataBean[0].title
        }

        rewardDialog = RewardDialog(this)
        // The dialog callback overwrites reward_cash and the shown title; a null selection leaves
        // both unchanged.
        rewardDialog?.setData(dataBean) { bean ->
            if (bean != null) {
                forumItemEntity.setReward_cash(bean.cash)
                viewBinding.l.text = bean.title
            }
        }
    }

    private fun initListeners() {
        viewBinding.j.setOnClickListener {
            onBackPressed()
        }
        viewBinding.f.setOnClickListener {
            rewardDialog?.show()
        }
        viewBinding.d.setOnClickListener { v: View? -> goSystemFolder() }
        viewBinding.h.setOnClickListener { view: View? ->
            var fileName = ""
            fileName += viewBinding.b.text.toString().trim()
            // A non-empty trimmed text renames the attached file through
            // ForumFileUtils.renameFile, and url and reName take the result and that text.
            if (fileName.isNotEmpty()) {
                val filePath = ForumFileUtils.renameFile(
                    mContext, forumItemEntity.file?.path,
                    fileName
                )
                forumItemEntity.url = filePath.path
                forumItemEntity.reName = fileName
            }
            // This runs after the rename block; when a file is attached and was not renamed, its
            // absolute path becomes the url that gets uploaded.
            forumItemEntity.file?.let {
                // The type comes from the File stored on the entity, which the rename block does
                // not reassign, so the name before renaming is used.
                val fileType = ForumFileUtils.getFileType(it.name)
                forumItemEntity.content = fileType
                if (fileName.isEmpty()) {
                    forumItemEntity.url = it.absolutePath
                }
            }
            uploadAccessory(forumItemEntity)
        }
    }

    private fun goSystemFolder() {
        val intentToPickFile: Intent = AgreementNavigator.getFileChooserIntent("*/*")
        if (intentToPickFile.resolveActivity(mContext.packageManager) != null) {
            // Request code 1002 is the only one onActivityResult handles; if no app resolves the
            // chooser intent, nothing starts and the activity stays open.
            startActivityForResult(intentToPickFile, 1002)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including cancelling the chooser, finishes the
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                if (data == null) {
                    finish()
                }
                val fileUri = data?.data
                LogUtil.log("AccessorySelectActivity", "File Uri: $fileUri")
                // Get the File path from the Uri
                val filePath: String? = FilePathUtils.getPath(this, fileUri)
                LogUtil.log("AccessorySelectActivity", "File Path: $filePath")
                // A Uri that FilePathUtils cannot map to a path, or maps to an empty one, shows a
                // "file not supported" toast and closes.
                if (filePath == null || filePath.isEmpty()) {
                    Toast.makeText(mContext, "暂不支持此文件", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    forumItemEntity.file = File(filePath)
                    // The file's name is written as text only when the file exists; a missing file
                    // finishes the activity.
                    if (forumItemEntity.file?.exists() == true) {
                        val fileName: String? = forumItemEntity.file?.name
                        viewBinding.i.setText(
                            if (fileName == null || fileName.isEmpty()) "" else fileName
                        )
                    } else {
                        finish()
                    }
                }
            }
        } else {
            finish()
        }
    }

    private fun uploadAccessory(forumItemEntity: ForumItemEntity) {
        val dialog = ProgressDialog(mContext)
        dialog.setMessage("正在加载...")
        // Cancelable, so the user can dismiss the dialog while the token request or upload keeps
        // running.
        dialog.setCancelable(true)
        dialog.show()
        val configuration = Configuration.Builder()
            .connectTimeout(30)
            .responseTimeout(120).zone(QiNiuTokenProvider.zone())
            .build()
        val uploadManager = UploadManager(configuration)
        // The token is requested for the public forum space with TokenMineType.IMG only; if the
        // request fails, the progress dialog is dismissed and the activity stays open.
        QiNiuTokenProvider.requestToken(
            SpaceType.PUBLIC, Position.FORUM,
            arrayOf(TokenMineType.IMG), {
                val token = "" + it.getToken()
                val sdf = SimpleDateFormat("yyyyMMdd")
                val imgName = File(forumItemEntity.url)
                // The key joins date, uid, current millis and file name; for uid 42 at millis
                // 1700000000000 uploading a.pdf it is <yyyyMMdd>_42_1700000000000a.pdf, with
                // millis and name run together.
                val key = (sdf.format(Date()) + "_" + UserManager.getInstance().getUid()
                        + "_" + System.currentTimeMillis() + imgName.name)
                uploadManager.put(forumItemEntity.url
                    , key, token, { key, info, _ ->
                    MainThreadExecutor.getInstance().post {
                        if (info.isOK) {
                            try {
                                // On success url changes from the local path to qiniu_prefix plus
                                // key, so prefix P and key K give PK, before the callback gets the
                                // entity; an exception here is only printed, the activity stays
                                // open and the dialog is still dismissed.
                                val path = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix +
                                        key
                                forumItemEntity.url = path
                                val dataListener = getCallBack()
                                dataListener?.getData(forumItemEntity)
                                finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // On failure the entity keeps its local url, the activity stays open
                            // for another try and the response info goes to ErrorReporter.
                            showToast("文件上传失败")
                            ErrorReporter.getInstance().report(info)
                        }
                        dialog.dismiss()
                    }
                }, null)
            }, {
                dialog.dismiss()
            })
    }

    companion object Instance {
        /**
         * Companion state is shared by every instance and outlives each one; navToActivity
         * overwrites it on every launch.
         */
        private var isEdit = false


        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            forumItemEntity: ForumItemEntity, callback: GetDataListener<ForumItemEntity>?
        ) {
            val intent = Intent(context, AccessorySelectActivity::class.java)
            Instance.isEdit = isEdit
            Instance.forumItemEntity = forumItemEntity
            setCallBack(callback)
            context.startActivity(intent)
        }

        /**
         * Default entity, used only when the activity starts without going through navToActivity.
         */
        private var forumItemEntity: ForumItemEntity = ForumItemEntity()
        /**
         * Held after the activity finishes, until the next navToActivity call replaces it.
         */
        private var callBack: GetDataListener<ForumItemEntity>? = null

        fun setCallBack(listener: GetDataListener<ForumItemEntity>?) {
            callBack = listener
        }

        fun getCallBack(): GetDataListener<ForumItemEntity>? {
            return callBack
        }
    }
}
