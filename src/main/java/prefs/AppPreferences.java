package prefs;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.SongEntity;

import storage.SpHelper;

/**
 * Choices the user made that outlive a screen, kept in {@link SpHelper}.
 */
public final class AppPreferences {

    public static final String KEY_SELECTED_SONG = "selected_song";

    private AppPreferences() {
    }

    /** The music picked for a post (stored as JSON). */
    public static void saveSelectedSong(SongEntity song) {
        SpHelper.getInstance().putString(KEY_SELECTED_SONG, JSON.toJSONString(song));
    }
}
