package logupload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the app's log file (files/logs/app.log) and, when the server asks for it (IM command "uploadlog"), hands
 * it in: the current log is sealed as logs/upload-&lt;time&gt;.log for the next report and a new log begins.
 * Without force, a log handed in less than a day ago is not handed in again.
 */
public class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();
    public static final long MIN_INTERVAL = 24L * 60 * 60 * 1000;

    private File logDir;
    private long lastUploadAt;

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        logDir = new File(context.getFilesDir(), "logs");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }

    public synchronized void append(String line) {
        if (logDir == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(logDir, "app.log"), true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Returns the sealed file, or null when nothing was handed in. */
    public synchronized File upload(boolean force) {
        if (logDir == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (!force && now - lastUploadAt < MIN_INTERVAL) {
            return null;
        }
        File log = new File(logDir, "app.log");
        File sealed = new File(logDir, "upload-" + now + ".log");
        try {
            if (!log.exists()) {
                log.createNewFile();
            }
        } catch (IOException e) {
            return null;
        }
        if (!log.renameTo(sealed)) {
            return null;
        }
        lastUploadAt = now;
        return sealed;
    }
}
