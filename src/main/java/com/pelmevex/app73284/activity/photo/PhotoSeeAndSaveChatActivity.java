package com.pelmevex.app73284.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through chat images (PhotoPreviewEntity: the original when known, else the preview); a tap
 * closes the viewer, which the pages report to {@link MessageHandler} as message 1203.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    private static final String EXTRA_PHOTOS = "photo_list";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_CAN_SAVE = "can_save";

    private final MessageHandler handler = new MessageHandler(this);

    public static void navToActivity(Context context, List<PhotoPreviewEntity> list, int position, boolean canSave) {
        ArrayList<String> urls = new ArrayList<>();
        for (PhotoPreviewEntity entity : list) {
            urls.add(entity.big_src != null && !entity.big_src.isEmpty() ? entity.big_src : entity.src);
        }
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra(EXTRA_PHOTOS, (Serializable) urls);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_CAN_SAVE, canSave);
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
        List<String> urls = (List<String>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        PhotoSeeAndSaveActivity.showPages(this, urls != null ? urls : new ArrayList<>(),
                getIntent().getIntExtra(EXTRA_POSITION, 0), getIntent().getBooleanExtra(EXTRA_CAN_SAVE, false),
                () -> handler.sendEmptyMessage(1203));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Message 1203 (a tap on or beside a photo) closes the viewer. */
    public static class MessageHandler extends Handler {
        private final WeakReference<Activity> activity;

        MessageHandler(Activity activity) {
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Activity a = activity.get();
            if (msg.what == 1203 && a != null) {
                a.finish();
            }
        }
    }
}
