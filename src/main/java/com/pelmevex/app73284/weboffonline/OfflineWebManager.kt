package com.pelmevex.app73284.weboffonline

import android.content.Context
import api.ApiUrls
import com.alibaba.fastjson.JSON
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream

/**
 * Keeps the offline package of web files up to date. The server describes the current package
 * at [MANIFEST_PATH] as `{"version": n, "url": "<zip>"}`; a newer version is downloaded and
 * unpacked (one folder per host) into [packageDir], which [OfflineWebInitializer] serves from.
 */
object OfflineWebManager {
    const val MANIFEST_PATH = "wap/offline/manifest"
    private const val PREFS = "offline_web"
    private const val KEY_VERSION = "version"

    fun packageDir(context: Context): File = File(context.filesDir, "offline_web")

    /** Looks for a newer package in the background. */
    fun checkUpdate(context: Context) {
        val app = context.applicationContext
        Thread({ runCatching { update(app) } }, "offline-web-update").start()
    }

    internal fun update(context: Context) {
        val manifest = JSON.parseObject(download(ApiUrls.baseUrl() + MANIFEST_PATH).toString(Charsets.UTF_8))
        val version = manifest.getIntValue("version")
        val zipUrl = manifest.getString("url")
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (zipUrl.isNullOrEmpty() || version <= prefs.getInt(KEY_VERSION, 0)) return
        val target = packageDir(context)
        val fresh = File(target.parentFile, target.name + ".new")
        fresh.deleteRecursively()
        unzip(download(zipUrl), fresh)
        target.deleteRecursively()
        if (fresh.renameTo(target)) {
            prefs.edit().putInt(KEY_VERSION, version).apply()
        }
    }

    private fun download(url: String): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 30_000
        try {
            check(connection.responseCode == HttpURLConnection.HTTP_OK) { "HTTP ${connection.responseCode} for $url" }
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /** Unpacks a zip; entries that would land outside [dir] are refused. */
    internal fun unzip(zip: ByteArray, dir: File) {
        val root = dir.canonicalPath + File.separator
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val out = File(dir, entry.name)
                check(out.canonicalPath.startsWith(root)) { "bad entry ${entry.name}" }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
            }
        }
    }
}
