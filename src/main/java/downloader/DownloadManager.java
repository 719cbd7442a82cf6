/*
 * Streams a url into a sibling .part file on one shared background thread and renames it to the
 * target name once the body is read. It wraps the caller's listener so every callback is posted to
 * the main looper. Because the executor has a single thread, downloads queue and run one at a time
 * in submission order. Progress climbs to at most 99 while bytes arrive and reaches 100 only after
 * the rename succeeds. Any failure deletes the partial file and reports the exception message.
 */
package downloader;

import android.os.Handler;
import android.os.Looper;

import com.qianfan.qfim.http.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url to a file on a background thread, reporting progress in percent. The file appears under its
 * name only when complete. Callbacks run on the main thread.
 */
public class DownloadManager {
    public static final DownloadManager instance = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void download(final String url, final String fileName, final DownloadListener callback) {
        Handler main = new Handler(Looper.getMainLooper());
        DownloadListener listener = new DownloadListener() {
            public void onStart() {
                main.post(callback::onStart);
            }

            public void onSuccess(String name) {
                main.post(() -> callback.onSuccess(name));
            }

            public void onProgress(int progress) {
                main.post(() -> callback.onProgress(progress));
            }

            public void onFailure(String message) {
                main.post(() -> callback.onFailure(message));
            }
        };
        executor.execute(() -> {
            listener.onStart();
            File target = new File(fileName);
            File part = new File(fileName + ".part");
            // Try-with-resources closes the response, and with it the body, on every path,
            // including the thrown status error.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                File dir = target.getParentFile();
                // Creates missing parent directories first. A bare file name has no parent and
                // skips this step.
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Scaled to 99 so that 100 is kept for after the rename. For example, 4096
                        // of 8192 bytes gives 4096*99/8192 = 49. An unknown length (-1) stays at
                        // 0.
                        int percent = total > 0 ? (int) (done * 99 / total) : 0;
                        // Posts only when the percent changes, so a large file produces at most
                        // about 100 progress callbacks instead of one per 8 KB buffer.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onProgress(percent);
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + fileName);
                }
                listener.onProgress(100);
                listener.onSuccess(fileName);
            } catch (Exception e) {
                part.delete();
                // String.valueOf turns a null exception message into the text "null", so the
                // callback never receives null.
                listener.onFailure(String.valueOf(e.getMessage()));
            }
        });
    }
}
