/*
 * Opens chat images in a pager. navToActivity flattens the entities into two parallel string
 * lists, src and big_src, in the Intent. init rebuilds the entities by index. showPages first
 * fills the shared layout and installs the "n/m" label listener. The pager's adapter is then
 * replaced with PhotoSeeAndSaveChatAdapter, which gets the handler. A 1203 message finishes the
 * activity, and onDestroy drops any messages still queued.
 */
package com.pelmevex.app73284.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through chat images (PhotoPreviewEntity: the preview, with "view original" when a separate original
 * exists: PhotoSeeAndSaveChatAdapter); a tap closes the viewer, which the pages report to {@link MessageHandler} as message 1203.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    /**
     * Keys shared by navToActivity and init; both sides must use the same strings.
     */
    private static final String EXTRA_PHOTOS = "photo_list";
    private static final String EXTRA_BIG_PHOTOS = "big_photo_list";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_CAN_SAVE = "can_save";

    /**
     * Built with the activity but holds it only weakly, see MessageHandler.
     */
    private final MessageHandler handler = new MessageHandler(this);

    /**
     * list must be non-null because it is iterated. An empty list opens an empty viewer with a
     * blank label.
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> list, int position, boolean canSave) {
        ArrayList<String> srcs = new ArrayList<>();
        ArrayList<String> bigs = new ArrayList<>();
        for (PhotoPreviewEntity entity : list) {
            srcs.add(entity.src);
            bigs.add(entity.big_src);
        }
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra(EXTRA_PHOTOS, (Serializable) srcs);
        intent.putExtra(EXTRA_BIG_PHOTOS, (Serializable) bigs);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_CAN_SAVE, canSave);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsb_photo_pager);
        List<String> srcs = (List<String>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        List<String> bigs = (List<String>) getIntent().getSerializableExtra(EXTRA_BIG_PHOTOS);
        List<PhotoPreviewEntity> entities = new ArrayList<>();
        for (int i = 0; srcs != null && i < srcs.size(); i++) {
            PhotoPreviewEntity entity = new PhotoPreviewEntity();
            entity.src = srcs.get(i);
            // Pairing by index: with 3 srcs and 2 bigs the third entity gets a null big_src, and a
            // null bigs list nulls all of them.
            entity.big_src = bigs != null && i < bigs.size() ? bigs.get(i) : null;
            entities.add(entity);
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // A null srcs list becomes an empty one, so showPages still runs and leaves the label
        // blank.
        PhotoSeeAndSaveActivity.showPages(this, srcs != null ? srcs : new ArrayList<>(), position,
                getIntent().getBooleanExtra(EXTRA_CAN_SAVE, false), () -> handler.sendEmptyMessage(1203));
        // the chat pages: preview first, "view original" downloads big_src (PhotoSeeAndSaveChatAdapter)
        ViewPager viewPager = findViewById(R.id.viewpager);
        // This replaces the adapter showPages set, while its page-change listener stays, so the
        // "n/m" label keeps updating for these pages.
        viewPager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, entities, handler));
        // The same position showPages used for the label; the chat adapter needs it set again
        // after the swap.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onDestroy() {
        // Removes a 1203 still queued so it cannot act after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Message 1203 (a tap on or beside a photo) closes the viewer. */
    public static class MessageHandler extends Handler {
        /**
         * Weak, so a message waiting in the queue does not keep a closed activity in memory.
         */
        private final WeakReference<Activity> activity;

        MessageHandler(Activity activity) {
            // Bound to the main looper, so finish always runs on the UI thread, whatever thread
            // created the handler.
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Activity a = activity.get();
            // a is null once the activity has been collected. Any message other than 1203 is
            // ignored.
            if (msg.what == 1203 && a != null) {
                a.finish();
            }
        }
    }
}
