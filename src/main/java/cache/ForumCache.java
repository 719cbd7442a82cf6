package cache;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The first page of each home column, kept on disk (cache dir "forum_cache") so a column shows it at
 * once, and when the network fails. An entry is the object's class name and its JSON.
 */
public class ForumCache {
    private static ForumCache instance;
    private final File dir;

    private ForumCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ForumCache get(Context context) {
        if (instance == null) {
            instance = new ForumCache(new File(context.getApplicationContext().getCacheDir(), "forum_cache"));
        }
        return instance;
    }

    private File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", ""));
    }

    public void put(String key, Object value) {
        try {
            Files.write(file(key).toPath(), (value.getClass().getName() + "\n" + JSON.toJSONString(value)).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The object stored under key, or null when there is none or it can't be read. */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            return JSON.parseObject(text.substring(newline + 1), Class.forName(text.substring(0, newline)));
        } catch (Exception e) {
            return null;
        }
    }

    public void remove(String key) {
        file(key).delete();
    }

    /** Drops every entry. */
    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
