package com.pelmevex.app73284.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity;
import com.pelmevex.app73284.forum.ForumJobsTest;
import com.pelmevex.app73284.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.util.SettingHelper;
import com.wangjing.dbhelper.UserDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.LoginApi;
import backend.StandInServer;
import events.UploadPaiSuccessEvent;
import network.RetrofitManager;

/** Jobs C39 / C40 with N3: the publish links open the album, whose picks reach the pai publisher. */
@Config(qualifiers = "w1080dp-h1920dp") // 1080 x 1920 pixels
@RunWith(RobolectricTestRunner.class)
public class NewPhotoActivityTest {
    /**
     * Started in each setUp and stopped in tearDown, so no test sees another test's posts.
     */
    private StandInServer server;
    /**
     * Plain activity that every link is opened from, standing where the app's own screen would be.
     */
    private Activity opener;

    /** Hears the pai posts the upload queue publishes. */
    public static class Published {
        /**
         * Null until the bus delivers a success event; volatile so the write is seen by the
         * polling check in waitFor, which may read it from another thread.
         */
        volatile Integer sid;

        /**
         * Runs only while an instance is registered on MyApplication's bus; keeps the sid of the
         * last published post.
         */
        public void onEvent(UploadPaiSuccessEvent event) {
            sid = event.getSid();
        }
    }

    @Before
    public void setUp() throws Exception {
        // The server must be up first, because the register call below goes over Retrofit to it.
        server = CycleTestSupport.startServer();
        Map<String, Object> m = new HashMap<>();
        m.put("username", "lin");
        m.put("password", "secret1");
        // The chain expects a successful answer: an answer without a body makes getData throw, and
        // the test errors in setup. The returned user is stored as the current user for the album
        // and the publishers.
        UserDataManager.getInstance().saveUser(RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData());
        // Granted before any album is built, so the album can read the pictures the tests write.
        shadowOf(CycleTestSupport.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // setup() takes the activity through create, start and resume, so it can start other
        // screens.
        opener = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Drops any settings loaded during the test, such as the forum publish mode set by the
        // forum test, so they do not carry into the next test.
        BaseSettingUtils.getInstance().clear();
        server.stop();
    }

    private static List<String> pictures(int count) throws Exception {
        // mkdirs returns false when the folder already exists; that is fine, since only the
        // folder's presence matters.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(folder, "beach" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes an 8 by 8 pixel PNG; the quality argument has no effect on lossless PNG.
                // The 8-pixel width is what the served-image checks compare against.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Paths come back in creation order, beach0 before beach1, which is also their sorted
            // order for counts up to ten, so they can be compared with paths().
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** Opens link as a tap in the app does and shows the album it starts, laid out on a phone screen. */
    private NewPhotoActivity album(String link) {
        // The link is the app's pinyin scheme plus "://" plus the given path and query, e.g.
        // "paipublish?content=x".
        NavigationUtils.openUrlWithLogin(opener, CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://" + link, false);
        // Drains the main looper so any navigation posted by the link handler runs before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // next() fails the test if the link started any screen other than the album.
        return Robolectric.buildActivity(NewPhotoActivity.class, next(NewPhotoActivity.class)).setup().get();
    }

    /** The view shows with a size, all of it within the laid-out window, where a user can see and tap it. */
    private static boolean onScreen(View view) {
        // at[1] receives the view's top edge in screen pixels.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Only the vertical extent is checked: for example, on the 1920-pixel root a view at
        // y=1800 with height 200 ends at 2000 and counts as off screen.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    private static Intent next(Class<?> screen) {
        // Takes the next started intent; with none started, getComponent throws, so callers use
        // this helper only where a start is expected.
        Intent started = CycleTestSupport.nextStarted();
        // Compares class names, so an intent for a different screen fails with both names in the
        // message.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static View cell(Activity album, int position) {
        // getChildAt counts attached children, not adapter positions, so a cell must be laid out
        // within the screen size set by @Config.
        View cell = ((RecyclerView) album.findViewById(R.id.recyclerView)).getChildAt(position);
        // Fails early when the cell is attached but hidden, which would make a tap on it
        // meaningless.
        assertTrue(cell.isShown());
        return cell;
    }

    private static void tap(View view) {
        // performClick runs the listener at once; the idle then runs work it posted, such as
        // toasts and activity starts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> paths(Intent publisher) {
        List<String> paths = new ArrayList<>();
        // The publisher receives its picks as the serializable "BEFORESELECTLIST" extra, a list of
        // FileEntity.
        for (Object file : (List<?>) publisher.getSerializableExtra("BEFORESELECTLIST")) {
            paths.add(((FileEntity) file).getPath());
        }
        // A null comparator sorts by natural String order.
        paths.sort(null);
        return paths;
    }

    @Test
    public void c39_twoPicturesPickedInTheAlbumArePublishedWithThePost() throws Exception {
        // Two pictures, beach0.png and beach1.png, are on disk before the album opens.
        List<String> pictures = pictures(2);
        // With a camera reported, this album puts a camera cell in front of the pictures.
        shadowOf(CycleTestSupport.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // The content is URL-encoded so the non-ASCII text survives the link; it is checked later
        // as the stored post's content.
        NewPhotoActivity album = album("paipublish?content=" + android.net.Uri.encode("海边"));

        // 3 = 1 camera cell + 2 pictures.
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.recyclerView)).getChildCount());
        // Cell 0 is the camera cell; its tap starts the camera screen instead of selecting
        // anything.
        tap(cell(album, 0));
        // The camera is built from the intent the album started, after next() has confirmed its
        // class.
        NewCameraActivity camera = Robolectric.buildActivity(NewCameraActivity.class, next(NewCameraActivity.class)).setup().get();
        List<String> words = new ArrayList<>();
        CycleTestSupport.collect(camera.findViewById(R.id.cl_root), words);
        assertTrue(words.containsAll(List.of("返回", "翻转", "标准")));
        // getResourceEntryName turns the failing id into the assertion message, so a missing
        // control is named.
        for (int id : new int[] {R.id.rl_back, R.id.ll_switch_camera, R.id.btn_speed_standard, R.id.recordButton, R.id.switchWheelView}) {
            assertTrue(camera.getResources().getResourceEntryName(id), onScreen(camera.findViewById(id)));
        }
        // No idle here: the back control finishes the camera synchronously.
        camera.findViewById(R.id.rl_back).performClick();
        assertTrue(camera.isFinishing());
        // Cells 1 and 2 are the two pictures, past the camera cell.
        tap(cell(album, 1));
        tap(cell(album, 2));
        TextView done = album.findViewById(R.id.btn_commit);
        // The button counts picks against the album's limit: 2 of 9.
        assertEquals("完成(2/9)", done.getText().toString());
        // Committing a pai album goes straight to the publisher, with no editor between them.
        tap(done);

        assertTrue(album.isFinishing());
        // The publisher intent is also what builds the publisher screen below.
        Intent publisher = next(PaiPublishActivity.class);
        // Both sides are sorted path lists, so the order of picking does not matter.
        assertEquals(pictures, paths(publisher));
        // Registered before the publisher is built and committed, so the success event cannot
        // arrive unheard.
        Published published = new Published();
        MyApplication.getBus().register(published);
        // The publisher shows one thumbnail per picked path.
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, publisher).setup().get();
        ViewGroup thumbnails = screen.findViewById(R.id.ll_pictures);
        // Two thumbnails, and the second one is actually shown rather than only added.
        assertTrue(thumbnails.getChildCount() == 2 && thumbnails.getChildAt(1).isShown());
        screen.findViewById(R.id.btn_commit).performClick();
        // The upload runs off the main thread; this polls until the listener has stored the new
        // post's sid.
        CycleTestSupport.waitFor(() -> published.sid != null);
        // Unregistered so later tests' events do not reach this listener.
        MyApplication.getBus().unregister(published);
        // The detail answer's first head block holds the post's card as a JSONObject.
        JSONObject card = (JSONObject) RetrofitManager.getInstance().create(PaiService.class)
                .getPaiDetail(String.valueOf(published.sid), 1).execute().body().getData().getHead().get(0).getData();
        // The encoded content from the link arrives decoded in the stored post.
        assertEquals("海边", card.getString("content"));
        // One stored image URL for each picked picture.
        assertEquals(2, card.getJSONArray("images").size());
        // the site serves each uploaded picture at its URL
        try (InputStream in = new URL(card.getJSONArray("images").getString(1)).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            assertEquals(8, served.getWidth());
        }
    }

    /** Picks the album's first two pictures, commits, and commits the editor the album opens. */
    private static NewEditPicListActivity pickTwoThroughTheEditor(NewPhotoActivity album) {
        // This album has no camera cell, so cells 0 and 1 are the first two pictures.
        tap(cell(album, 0));
        tap(cell(album, 1));
        // For these links the album's commit opens the picture editor instead of a publisher.
        tap(album.findViewById(R.id.btn_commit));
        // The editor is built from the intent the album started.
        NewEditPicListActivity editor = Robolectric.buildActivity(NewEditPicListActivity.class, next(NewEditPicListActivity.class)).setup().get();
        // Committing the editor starts the publisher and closes both the editor and the album.
        editor.findViewById(R.id.btn_commit).performClick();
        // Runs the finishes and starts that the commit posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The editor is returned so callers can check that it finished.
        return editor;
    }

    @Test
    public void c40_albumWithoutCameraGoesThroughTheEditorToThePublisher() throws Exception {
        // pictures() returns paths sorted the same way paths() sorts the publisher's list.
        List<String> pictures = pictures(2);
        shadowOf(CycleTestSupport.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // "album=1" on this link opens the album without the camera cell, although a camera is
        // reported.
        NewPhotoActivity album = album("paipublishvideo?type=0&album=1");
        // 2 cells: the two pictures only.
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.recyclerView)).getChildCount());
        // Commit with nothing picked: the album refuses.
        tap(album.findViewById(R.id.btn_commit));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The refused commit shows a toast and starts no screen.
        assertNull(CycleTestSupport.nextStarted());

        // After the empty commit the same album still takes picks and goes on to the editor.
        NewEditPicListActivity editor = pickTwoThroughTheEditor(album);

        assertTrue(editor.isFinishing());
        assertTrue(album.isFinishing());
        // The editor hands both picked paths on to the pai publisher.
        assertEquals(pictures, paths(next(PaiPublishActivity.class)));

        // a link with a video: the publisher shows it and publishes the post with it
        String video = "http://localhost/1.mp4";
        // The video URL is URL-encoded into the link's video parameter.
        NavigationUtils.openUrlWithLogin(opener, CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://paipublishvideo?type=0&content=x&video=" + android.net.Uri.encode(video), false);
        // No idle is needed here before reading the started publisher.
        PaiPublishActivity publisher = Robolectric.buildActivity(PaiPublishActivity.class, next(PaiPublishActivity.class)).setup().get();
        assertTrue(((ViewGroup) publisher.findViewById(R.id.ll_pictures)).getChildAt(0).isShown());
        // Commits the video post.
        publisher.findViewById(R.id.btn_commit).performClick();
        // This path is checked by the success toast rather than by a bus listener.
        CycleTestSupport.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first row of the tag list's feed is taken as the newly published post.
        JSONObject post = (JSONObject) RetrofitManager.getInstance().create(PaiService.class).getPaiTagNewList(1, "", 1).execute().body().getData().getFeed().get(0).getData();
        assertEquals("x", post.getString("content"));
        // The post's only image entry is the video URL from the link.
        assertEquals(List.of(video), post.getJSONArray("images").toJavaList(String.class));
    }

    @Test
    public void c40_forumPublisherOfMode1SendsTheAlbumsPicturesWithThePost() throws Exception {
        // Only the pictures' presence matters here; their paths are not compared.
        pictures(2);
        // Mode 1 makes the album's picks go to the second forum publisher instead of the pai
        // publisher.
        server.setting("forum_publish_mode", 1);
        // Clearing and re-initialising makes the app fetch the new setting from the server; the
        // wait below holds until it has arrived.
        BaseSettingUtils.getInstance().clear();
        SettingHelper.init(CycleTestSupport.app(), true);
        // The album must not open before the setting has loaded, or it would route by the old
        // mode.
        CycleTestSupport.waitFor(() -> BaseSettingUtils.getInstance().isBaseSettingLoaded());
        // type=1 with fid=3 sends the picks toward a forum post in board 3.
        NewPhotoActivity album = album("paipublishvideo?type=1&album=1&fid=3");
        // Picks cells 0 and 1 and passes through the editor, as in the pai test.
        pickTwoThroughTheEditor(album);
        // In mode 1 the editor starts the second forum publisher.
        NewForumPublish2Activity publisher = Robolectric.buildActivity(NewForumPublish2Activity.class, next(NewForumPublish2Activity.class)).setup().get();
        ViewGroup thumbnails = publisher.findViewById(R.id.ll_pictures);
        assertTrue(thumbnails.getChildCount() == 2 && thumbnails.getChildAt(1).isShown());
        ((TextView) publisher.findViewById(R.id.et_title)).setText("Pier at noon");
        // Listens for the forum success event, which carries the thread's tid.
        ForumJobsTest.Published published = new ForumJobsTest.Published();
        MyApplication.getBus().register(published);
        // Publishes the post with the title typed above and the two pictures.
        publisher.findViewById(R.id.btn_commit).performClick();
        // Waits until the upload queue reports the thread.
        CycleTestSupport.waitFor(() -> published.tid != null);
        MyApplication.getBus().unregister(published);
        // Reads board "3"'s first feed row; the round trip through a JSON string yields a
        // JSONObject whatever type the row's data has.
        JSONObject row = JSON.parseObject(JSON.toJSONString(RetrofitManager.getInstance().create(ForumService.class)
                .getForumPlateIndex(1, 0, "3", 0, 0, null).execute().body().getData().getFeed().get(0).getData()));
        assertEquals("Pier at noon", row.getString("title"));
        // Two stored image URLs for the two picked pictures.
        assertEquals(2, row.getJSONArray("images").size());
        // The first stored image is fetched from the server and decoded, and its width must be the
        // written 8 pixels.
        try (InputStream in = new URL(row.getJSONArray("images").getString(0)).openStream()) {
            assertEquals(8, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void albumSelectsUpToItsLimitAndATapUnselects() throws Exception {
        // Ten pictures, one more than the album's limit of 9.
        pictures(10);
        NewPhotoActivity album = album("paipublish?content=x");
        // Taps every cell; the tenth tap goes over the limit.
        for (int i = 0; i < 10; i++) {
            tap(cell(album, i));
        }
        // The tenth tap is refused with the limit toast.
        assertEquals("最多只能选择9个", ShadowToast.getTextOfLatestToast());
        TextView done = album.findViewById(R.id.btn_commit);
        // The limit leaves exactly 9 picks: 9 of 9.
        assertEquals("完成(9/9)", done.getText().toString());
        // Tapping a picked cell unselects it: 9 - 1 = 8.
        tap(cell(album, 0));
        assertEquals("完成(8/9)", done.getText().toString());
        // Neither the refused tap nor the unselect closes the album.
        assertFalse(album.isFinishing());
    }
}
