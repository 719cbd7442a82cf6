package com.cyrofen.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import callback.ResponseCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * File helpers: downloading a URL into a file.
 */
public class FileUtils {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Downloads url into path on a background thread (through a temporary file, so a failed download leaves no
     * half file); the callback runs on the main thread with the path, or with the error. With append false an
     * existing file is replaced. id is handed back to onError.
     */
    public static void downloadFile(Context context, final boolean append, final String url, final int id, final String path,
                                    final ResponseCallback<String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).build();
        new Thread(() -> {
            File target = new File(path);
            File temp = new File(path + ".part");
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!append && target.exists()) {
                    target.delete();
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("can't write " + path);
                }
                main.post(() -> callback.onResponse(path));
            } catch (final Exception e) {
                temp.delete();
                main.post(() -> callback.onError(request, e, id));
            }
        }, "download").start();
    }
}
