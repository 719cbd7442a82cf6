package com.pelmevex.app73284.weboffonline

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream

/**
 * Serves web pages' files from the offline package ([OfflineWebManager]) instead of the network:
 * a GET of `scheme://host/path` is answered from `<package dir>/host/path` when that file is
 * there (a path ending in "/" means its index.html). Anything else goes to the network.
 */
object OfflineWebInitializer {
    @Volatile
    private var root: File? = null

    fun init(context: Context) {
        root = OfflineWebManager.packageDir(context)
    }

    fun interceptRequest(request: android.webkit.WebResourceRequest): android.webkit.WebResourceResponse? {
        val file = fileFor(request.method, request.url) ?: return null
        return android.webkit.WebResourceResponse(mimeTypeOf(file), "utf-8", FileInputStream(file))
    }

    fun interceptX5Request(
        request: com.tencent.smtt.export.external.interfaces.WebResourceRequest
    ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
        val file = fileFor(request.method, request.url) ?: return null
        return com.tencent.smtt.export.external.interfaces.WebResourceResponse(
            mimeTypeOf(file), "utf-8", FileInputStream(file)
        )
    }

    /** The packaged file for a request, or null; never a file outside the package folder. */
    internal fun fileFor(method: String?, url: Uri?): File? {
        val base = root ?: return null
        if (url == null || !"GET".equals(method ?: "GET", ignoreCase = true)) return null
        val host = url.host ?: return null
        var path = url.path ?: "/"
        if (path.isEmpty() || path.endsWith("/")) path += "index.html"
        val file = File(File(base, host), path)
        val inside = file.canonicalPath.startsWith(base.canonicalPath + File.separator)
        return if (inside && file.isFile) file else null
    }

    private fun mimeTypeOf(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: when (file.extension.lowercase()) {
                "html", "htm" -> "text/html"
                "js" -> "application/javascript"
                "css" -> "text/css"
                else -> "application/octet-stream"
            }
}
