/*
 * Registers a ContentObserver on the external image store. Each change triggers a query for the
 * most recently added image. If that image's path contains "screenshot", ignoring case, and
 * differs from the last reported path, it is passed to the callback. startListen and stopListen
 * pair up around that one observer, and create returns null for a null context.
 */
package screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the image store for screenshots taken while a page is open: a newly added image whose
 * path names a screenshot folder or file is reported once to the callback.
 */
public class PageHelper {
    public interface Callback {
        void onResult(String screenshotImagePath);
    }

    private final Context context;
    private Callback callback;
    private ContentObserver observer;
    private String lastPath;

    private PageHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PageHelper create(Context context) {
        return context == null ? null : new PageHelper(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startListen() {
        // Starting again while already listening does nothing, so the observer is never registered
        // twice.
        if (observer != null) {
            return;
        }
        // The main-looper handler delivers changes on the main thread, so checkLatest and the
        // callback run there.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            // Clearing the field lets a later startListen register again.
            observer = null;
        }
    }

    private void checkLatest() {
        String[] columns = {MediaStore.Images.ImageColumns.DATA};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (c == null || !c.moveToFirst()) {
                return;
            }
            String path = c.getString(0);
            // lastPath keeps one screenshot from being reported again when the store signals
            // several changes for it. For example, a second change whose newest path is the same
            // as before is ignored.
            if (path != null && path.toLowerCase().contains("screenshot") && !path.equals(lastPath)) {
                lastPath = path;
                if (callback != null) {
                    callback.onResult(path);
                }
            }
        } catch (RuntimeException ignored) {
            // no permission to read the image store: screenshots are not reported
        }
    }
}
