/*
 * saveImage rejects an empty source, then runs the save on one shared background thread. There,
 * copyToPictures opens the source according to its uri scheme, copies its bytes into the Pictures
 * folder and returns the new path, which MediaScanUtil is asked to scan. Results come back through
 * a main-looper handler, and with a single thread, saves run one at a time in call order.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import image.ImageLoader;
import media.MediaScanUtil;

/**
 * Saves an image (a local file, a file:// or content:// uri, or an http(s) url) into the public
 * Pictures folder and has the media store scan it. The work runs off the main thread; the callback
 * comes on the main thread with the saved file's path, or with a message to show.
 */
public class SaveImageUtils {

    private static final String TAG = "SaveImageUtils";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface SaveImageListenerCallBack {
        void onSuccess(String path);

        void onError(String msg);
    }

    public static void saveImageByUrl(String url, SaveImageListenerCallBack callBack) {
        saveImage(url, callBack);
    }

    public static void saveImage(final String source, final SaveImageListenerCallBack callBack) {
        // An empty or null source fails at once on the caller's thread, not through MAIN, so this
        // callback runs synchronously.
        if (TextUtils.isEmpty(source)) {
            callBack.onError("图片地址为空");
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Context context = ImageLoader.getContext();
                try {
                    final String path = copyToPictures(context, source);
                    // The scan is requested before success is posted, and anything it throws lands
                    // in the error branch like a failed copy.
                    MediaScanUtil.scanFile(context, path);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(path);
                        }
                    });
                } catch (Exception e) {
                    // Every failure, from the folder to the download, ends in the same fixed
                    // message; the cause goes only to the log.
                    Log.e(TAG, "can't save " + source, e);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError("图片保存失败");
                        }
                    });
                }
            }
        });
    }

    private static String copyToPictures(Context context, String source) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the missing folder can't be made, the save fails before the source is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("no folder " + dir);
        }
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        InputStream in;
        String name;
        if (scheme == null || "file".equals(scheme)) {
            File file = scheme == null ? new File(source) : new File(uri.getPath());
            // A file already in the Pictures folder is not copied again; its own path is returned
            // and then scanned.
            if (dir.equals(file.getParentFile())) {
                return file.getAbsolutePath();
            }
            in = new FileInputStream(file);
            name = file.getName();
        } else if ("content".equals(scheme)) {
            in = context.getContentResolver().openInputStream(uri);
            // content uris are named by the current time with .jpg, whatever the real format.
            name = "IMG_" + System.currentTimeMillis() + ".jpg";
        } else {
            // http(s): Glide downloads into its disk cache, which is then copied.
            File downloaded = Glide.with(context).downloadOnly().load(source).submit().get();
            in = new FileInputStream(downloaded);
            // The extension is taken from the last dot of the last path segment, so .../pic.webp
            // gives IMG_<millis>.webp; without a dot, .jpg is used.
            String last = uri.getLastPathSegment();
            name = "IMG_" + System.currentTimeMillis()
                    + (last != null && last.contains(".") ? last.substring(last.lastIndexOf('.')) : ".jpg");
        }
        // A file of the same name already in the folder is overwritten.
        File target = new File(dir, name);
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return target.getAbsolutePath();
    }
}
