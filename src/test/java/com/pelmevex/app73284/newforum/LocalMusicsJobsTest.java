/*
 * Checks that a local song picked from a list is uploaded and handed back to the picker's
 * callback. The test registers and saves a user through LoginApi and writes a four-byte temporary
 * .mp3 file. The nested Media provider is registered under the "media" authority and answers every
 * query with that file's path. The upload prefix is put into ForumPublishDataManager's
 * PublishInitConfig, and a callback is set on ChooseMusicActivity.Instance before
 * LocalMusicsActivity is opened. After a tap on the first row, the test waits for the callback. It
 * then checks the file path, the URL's prefix, its ending and the user id inside it, the copy
 * saved in preferences, and that the screen is closing.
 */
package com.pelmevex.app73284.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.newforum.activity.ChooseMusicActivity;
import com.pelmevex.app73284.newforum.activity.LocalMusicsActivity;
import com.pelmevex.app73284.newforum.utils.ForumPublishDataManager;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import backend.StandInServer;
import network.RetrofitManager;
import prefs.AppPreferences;
import storage.SpHelper;

/** Job G11: a local song picked in LocalMusicsActivity is uploaded (Qiniu SDK -> stand-in) and handed back. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicsJobsTest {
    private StandInServer server;

    /** The media store: one music file. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the test can set the path before Robolectric builds the provider instance.
         * Every query then returns whatever value it holds at that time.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One column, DATA, and one row holding the file path. uri, projection, selection,
            // args and order are all ignored, so any query sees this single file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Inserts, deletes and updates change nothing: insert returns null, and delete and update
         * report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void g11_pickedSongIsUploadedAndReturned() throws Exception {
        server = CycleTestSupport.startServer();
        Map<String, Object> m = new HashMap<>();
        m.put("username", "mia");
        m.put("password", "secret1");
        // The registered user's id is what the returned URL is later checked to contain, between
        // underscores.
        UserDataEntity mia = RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
        UserDataManager.getInstance().saveUser(mia);
        // The ".mp3" suffix matches the ending the assertion below expects on the returned URL.
        // The four bytes are only there so the file is not empty.
        File song = File.createTempFile("rain", ".mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3, 4});
        Media.path = song.getAbsolutePath();
        // "media" is MediaStore's authority, so MediaStore queries made through the content
        // resolver reach the Media provider above.
        Robolectric.buildContentProvider(Media.class).create("media");
        // Granted before the screen is built, so the screen can read the audio list when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        PublishInitConfig config = new PublishInitConfig();
        // The returned URL must begin with this prefix, which points at the files/ path of this
        // test's server.
        config.qiniu_prefix = server.url() + "files/";
        ForumPublishDataManager.getInstance().publishInitConfig = config;
        // A one-element array, because the lambda may only capture effectively final locals but
        // still has to hand back the song.
        SongEntity[] got = new SongEntity[1];
        // Set before the screen opens, so the callback is in place when the upload result arrives.
        ChooseMusicActivity.Instance.callBack = s -> got[0] = s;

        LocalMusicsActivity screen = Robolectric.buildActivity(LocalMusicsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Child 0 is the first laid-out row, which is the only file the Media provider reports.
        list.getChildAt(0).performClick();
        CycleTestSupport.waitFor(() -> got[0] != null);

        // The song handed back keeps the local path of the temporary file.
        assertEquals(song.getAbsolutePath(), got[0].getFilePath());
        String url = got[0].getFileUrl();
        // The URL is passed as the failure message, so a mismatch shows the actual value.
        assertTrue(url, url.startsWith(config.qiniu_prefix) && url.endsWith(".mp3") && url.contains("_" + mia.getUser_id() + "_"));
        // The song stored under KEY_SELECTED_SONG is parsed back from JSON, and its URL must equal
        // the one given to the callback.
        assertEquals(url, JSON.parseObject(SpHelper.getInstance().getString(AppPreferences.KEY_SELECTED_SONG, ""), SongEntity.class).getFileUrl());
        assertTrue(screen.isFinishing());
    }
}
