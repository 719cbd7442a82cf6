/*
 * Lets the user pick a song stored on the device and hands it back to whoever registered
 * ChooseMusicActivity's static callBack. navToActivity records the upload position in the
 * companion, init builds a vertical list backed by ChooseMusicAdapter, and a tap on a song either
 * returns it at once or first uploads the file to Qiniu. The upload happens when
 * ForumPublishDataManager holds a publish config, and it fills in the song's remote fileUrl.
 * Either way the song is passed to that callBack and saved through AppPreferences, then
 * ChooseMusicActivity and this screen are finished. Each resume asks the media scanner to rescan
 * external storage.
 */
package com.pelmevex.app73284.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app73284.databinding.ActivityLocalMusicsBinding
import com.pelmevex.app73284.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app73284.newforum.utils.ForumPublishDataManager
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType
import com.qianfan.qfim.qiniu.uploadtoken.UploadTokenResult
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.util.ErrorReporter
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.wangjing.dbhelper.model.SongEntity
import com.wangjing.utilslibrary.ActivityUtil
import com.wangjing.utilslibrary.MainThreadExecutor
import prefs.AppPreferences
import user.UserManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class LocalMusicsActivity : BaseActivity() {

    companion object Instance {
        /**
         * Shared by every instance and read only when uploadMusic requests a token, so it holds
         * whatever navToActivity last stored, or Position.FORUM if it was never called.
         */
        var position: Position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, position: Position) {
            val intent = Intent(context, LocalMusicsActivity::class.java)
            context.startActivity(intent)
            // Stored after startActivity returns; the value is first read in uploadMusic, which
            // runs only after the user has tapped a song.
            this.position = position
        }
    }

    private lateinit var adapter: ChooseMusicAdapter

    // Inflates the layout through the binding's static inflate(LayoutInflater) method
    private val viewBinding: ActivityLocalMusicsBinding by lazy {
        val binding = ActivityLocalMusicsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLocalMusicsBinding
        // The first access of viewBinding, in initView, runs this block, so initExtraViews and
        // setContentView happen at that moment and in this order.
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    override fun setAppTheme() {
    }

    private fun initListeners() {

        viewBinding.backButton.setOnClickListener {
            this.onBackPressed()
        }
    }

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.recyclerView.adapter = adapter
        adapter.updateLocalSongs()
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                val publishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig
                // Without a publish config there is no qiniu_prefix to build a URL from, so the
                // song is returned as it is; otherwise it must be uploaded first.
                if (publishInitConfig == null) {
                    val dataListener: GetDataListener<SongEntity>? =
                        ChooseMusicActivity.Instance.callBack
                    dataListener?.getData(song)
                    AppPreferences.saveSelectedSong(song)
                    // Closes ChooseMusicActivity as well as this screen, so both choosing screens
                    // go away together.
                    ActivityUtil.finishActivity(ChooseMusicActivity::class.java)
                    finish()
                } else {
                    uploadMusic(song)
                }
            }
        })
    }

    /**
     * 上传音乐
     */
    private fun uploadMusic(songEntity: SongEntity) {
        // Dismissed when the upload completes or the token request fails; since it is cancelable,
        // the user can also dismiss it while the upload goes on.
        val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("正在加载...")
        progressDialog.setCancelable(true)
        progressDialog.show()
        // Connect timeout 30 and response timeout 120, with the upload zone taken from
        // QiNiuTokenProvider.
        val config = Configuration.Builder().connectTimeout(30).responseTimeout(120).zone(QiNiuTokenProvider.zone()).build()
        val uploadManager = UploadManager(config)
        QiNiuTokenProvider.requestToken(
            SpaceType.PUBLIC,
            position,
            arrayOf(TokenMineType.IMG),
            { result: UploadTokenResult ->
                val qiniuToken: String = "" + result.getToken()
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
                val file = File(songEntity.filePath)
                // Key is date, uid and current milliseconds joined by underscores, e.g. uid 15 at
                // millisecond 1700000000000 gives <yyyyMMdd>_15_1700000000000.mp3; the millisecond
                // part keeps repeated uploads on one day apart.
                val key =
                    simpleDateFormat.format(Date()) + "_" + UserManager.getInstance()
                        .getUid() + "_" + System.currentTimeMillis() + ".mp3"
                uploadManager.put(songEntity.filePath, key, qiniuToken,
                    { key, info, res ->
                        MainThreadExecutor.getInstance().execute(Runnable {
                            progressDialog.dismiss()
                            if (info.isOK) {
                                try {
                                    // URL is qiniu_prefix followed by the "name" field of the
                                    // upload response; if the config is gone or the field is
                                    // missing, the exception is caught and the screen stays open.
                                    songEntity.fileUrl = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response.get("name")
                                    val dataListener: GetDataListener<SongEntity>? =
                                        ChooseMusicActivity.Instance.callBack
                                    dataListener?.getData(songEntity)
                                    AppPreferences.saveSelectedSong(songEntity)
                                    ActivityUtil.finishActivity(ChooseMusicActivity::class.java)
                                    finish()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                // A failed upload returns nothing, so the user can choose again.
                                showToast("文件上传失败")
                                ErrorReporter.getInstance().report(info)
                            }
                        })
                    }, null
                )
            },
            { s -> progressDialog.dismiss() }
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    override fun onResume() {
        // Rescans the external storage root on every resume, so audio files added while away can
        // reach the media store.
        MediaScannerConnection.scanFile(mContext, arrayOf<String>(
            Environment.getExternalStorageDirectory().absolutePath
        ), null, null)
        super.onResume()
    }
}
