/*
 * Tests three image adapters used outside any screen, and the chat-viewer adapter against a local
 * HTTP server. The pager adapters instantiate pages into a bare FrameLayout. Taps on the returned
 * views are recorded in a one-element array. The strip adapter's holders are created and bound by
 * hand. The download test serves size JSON for requests with a query and raw picture bytes
 * otherwise. It then waits on the page's state label and the entity's state field.
 */
package com.pelmevex.app73284.activity.photo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.photo.SelectImageEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import config.AppConfig;

/** Jobs N5 (preview pager and thumbnail strip) and N4 (chat viewer: "view original" size, download). */
@RunWith(RobolectricTestRunner.class)
public class PhotoAdaptersTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity and
     * container.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    /**
     * Up to 100 rounds of a 30 ms sleep plus a looper idle, about 3 s. On timeout it returns
     * quietly and the next assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static SelectImageEntity image(String path, boolean chosen) {
        SelectImageEntity entity = new SelectImageEntity();
        entity.setPath(path);
        entity.setChoose(chosen);
        return entity;
    }

    @Test
    public void pagerAndStripReportTaps() {
        // An array lets the lambdas write the result. Offsets 10 and 20 tell the adapters apart:
        // for example, 21 means the strip reported position 1.
        int[] tapped = {-1};
        PreviewPhotoAdapter pager = new PreviewPhotoAdapter(activity, activity, Arrays.asList(image("/a.png", true), image("/b.png", false)));
        pager.setOnItemClickListener(position -> tapped[0] = position);
        ((View) pager.instantiateItem(container, 1)).performClick();
        assertEquals(1, tapped[0]);
        SelectPhotoAdapter paths = new SelectPhotoAdapter(activity, activity, Collections.singletonList("/c.png"));
        paths.setOnItemClickListener(position -> tapped[0] = 10 + position);
        ((View) paths.instantiateItem(container, 0)).performClick();
        assertEquals(10, tapped[0]);

        PreviewPhoto_RecyclerView_Adapter strip = new PreviewPhoto_RecyclerView_Adapter(activity,
                Arrays.asList(image("/a.png", true), image("/b.png", false)));
        strip.setOnItemClickListener(position -> tapped[0] = 20 + position);
        // Selecting position 1 must show the border and top views on the holder bound to 1 and
        // hide them on the holder bound to 0.
        strip.setSelectedPosition(1);
        PreviewPhoto_RecyclerView_Adapter.ItemHolder first = strip.onCreateViewHolder(container, 0);
        strip.onBindViewHolder(first, 0);
        PreviewPhoto_RecyclerView_Adapter.ItemHolder second = strip.onCreateViewHolder(container, 0);
        strip.onBindViewHolder(second, 1);
        assertEquals(View.GONE, first.borderView.getVisibility());
        assertEquals(View.GONE, first.topView.getVisibility());
        assertEquals(View.VISIBLE, second.borderView.getVisibility());
        assertEquals(View.VISIBLE, second.topView.getVisibility());
        second.image.performClick();
        assertEquals(21, tapped[0]);
    }

    @Test
    public void chatViewerDownloadsTheOriginal() throws Exception {
        byte[] picture = new byte[1536];
        // Port 0 asks for any free loopback port; the chosen port is read back into big_src.
        HttpServer cdn = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cdn.createContext("/", exchange -> {
            // A request with a query string gets the size JSON; a plain request gets the 1536 zero
            // bytes. 1536 / 1024 = 1.5, which is the 1.5K the label must show.
            byte[] body = exchange.getRequestURI().getQuery() != null
                    ? "{\"size\":1536,\"width\":10,\"height\":10}".getBytes(StandardCharsets.UTF_8) : picture;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        cdn.start();
        try {
            File dir = Files.createTempDirectory("save").toFile();
            // SAVE_IMAGE_DIR is a static, so it is pointed at a fresh temp directory and needs the
            // trailing separator.
            AppConfig.SAVE_IMAGE_DIR = dir.getPath() + File.separator;
            PhotoPreviewEntity entity = new PhotoPreviewEntity();
            entity.src = "/small.png";
            entity.big_src = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/big.png";
            List<PhotoPreviewEntity> list = new ArrayList<>(Collections.singletonList(entity));
            PhotoSeeAndSaveChatAdapter adapter = new PhotoSeeAndSaveChatAdapter(activity, list, null);
            View page = (View) adapter.instantiateItem(container, 0);
            TextView state = page.findViewById(R.id.tv_state);
            // The size text arrives after the lookup request, so the test waits until the label is
            // non-empty before checking it.
            await(() -> state.getText().length() > 0);
            assertEquals("查看原图(1.5K)", state.getText().toString());

            page.findViewById(R.id.rl_orignal).performClick();
            // Waits until the adapter sets state to 2, then expects the finished label.
            await(() -> entity.state == 2);
            assertEquals("已完成", state.getText().toString());
            // The file at the adapter's download path must hold exactly the 1536 bytes that were
            // served.
            assertTrue(new File(adapter.getDownloadPath(entity.big_src)).length() == 1536);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            cdn.stop(0);
        }
    }
}
