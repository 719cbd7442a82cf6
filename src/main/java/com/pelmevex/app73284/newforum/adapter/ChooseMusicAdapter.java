/*
 * Fills a list from the device media store and reports the row the user taps. Nothing shows until
 * updateLocalSongs is called. It asks for the read permission first, and only on a grant does it
 * run the query, which refills the songs list and redraws the whole list. If the permission is
 * refused, a toast appears and the list keeps its earlier contents. Each row is a padded TextView
 * built in code that shows only the file name, and a tap goes to the listener set with
 * setMusicLisener, if there is one.
 */
package com.pelmevex.app73284.newforum.adapter;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseView;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permission.PermissionHelper;

/**
 * The device's music files (media store), one row each by file name; a tap hands the song (its filePath) to
 * the listener.
 */
public class ChooseMusicAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * Receives the tapped song, whose entity carries only its file path.
     */
    public interface MusicChoosedListener {
        void musicChoose(SongEntity song);
    }

    private final Context context;
    private final List<SongEntity> songs = new ArrayList<>();
    /**
     * Null until setMusicLisener is called, and taps are ignored while it is null.
     */
    private MusicChoosedListener listener;

    public ChooseMusicAdapter(Context context) {
        this.context = context;
    }

    public void setMusicLisener(MusicChoosedListener listener) {
        this.listener = listener;
    }

    /** Lists the music files once the read permission (audio, or storage before Android 13) is held. */
    public void updateLocalSongs() {
        // API level 33 is Android 13, where reading audio needs its own media permission instead
        // of the storage one.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The context is cast to FragmentActivity, so the adapter must be built with such an
        // activity; any other context throws ClassCastException here.
        PermissionHelper.request((FragmentActivity) context, new String[]{permission}, "", new PermissionHelper.PermissionCallback() {
            @Override
            public void hasPermission() {
                loadSongs();
            }

            @Override
            public void noPermission() {
                Toast.makeText(context, "需要存储权限才能读取本地音乐", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadSongs() {
        // Clearing first makes each call a full reload rather than an append.
        songs.clear();
        // Requests only the DATA column, filters to rows flagged as music and sorts the newest
        // additions first. Try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // query can return null, and then nothing is added and the list ends up empty.
            while (cursor != null && cursor.moveToNext()) {
                SongEntity song = new SongEntity();
                // Index 0 is the DATA column, the only one requested.
                song.setFilePath(cursor.getString(0));
                songs.add(song);
            }
        }
        // Called once after the loop, so the view redraws for the whole new set rather than per
        // row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = DensityUtil.dp2px(parent.getContext(), 14);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseView(row);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        SongEntity song = songs.get(position);
        ((TextView) holder.itemView).setText(new File(song.getFilePath()).getName());
        // The click sends the song captured at bind time, so a recycled row reports the song it
        // was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.musicChoose(song);
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
