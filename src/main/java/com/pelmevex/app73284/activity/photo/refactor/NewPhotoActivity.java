/*
 * After the media permissions are granted, builds an album grid from three public folders. It
 * reads and writes the shared PictureSelector singleton: its selectedFiles list is the selection,
 * changed in place by toggle, and the adapter numbers each cell by its place in that list. Files
 * are matched by path, so an entity created here and one already in the selection count as the
 * same file when their paths agree. showCount runs after each change so the button shows the
 * selected count and the maximum. Commit either opens NewEditPicListActivity or calls finishSelect
 * on the selector.
 */
package com.pelmevex.app73284.activity.photo.refactor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import image.ImageLoader;
import permission.PermissionHelper;

/**
 * The album of the selection in progress ({@link PictureSelector}): the pictures of the device's camera and
 * picture folders, and its videos when the selection takes all files, newest first, in a grid. A tap selects
 * or unselects a file, up to maxSelectNum; the camera cell, when the selection offers the camera, opens
 * NewCameraActivity. Done goes on to the picture editor when the selection asks for editing, else ends the
 * selection, which hands the files to its caller.
 */
public class NewPhotoActivity extends BaseActivity {
    /**
     * Lower-case extensions, compared with the lower-cased text after the last dot of a name.
     */
    private static final List<String> PICTURES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    /**
     * The album in display order, rebuilt by load.
     */
    private final List<FileEntity> files = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new AlbumAdapter();
    private PictureSelector selector;
    /**
     * Fixed in init; when true, every file sits one position later in the grid.
     */
    private boolean showCamera;
    private Button commitButton;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_new_photo);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_new_photo));
        selector = PictureSelector.getInstance();
        showCamera = selector.showCamera && selector.cameraMode == -1;
        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(v -> commit());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
        // Runs before any file is loaded, so the button shows the count already carried by the
        // selector.
        showCount();
        // Asks for the newer media permissions and the older storage permission together; the
        // album is loaded only in hasPermission.
        PermissionHelper.request(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE}, "", new PermissionHelper.PermissionCallback() {
            @Override
            public void hasPermission() {
                load();
            }

            @Override
            public void noPermission() {
                showToast(getString(R.string.targetsb_photo_permission));
            }
        });
    }

    private void load() {
        files.clear();
        // Each folder is searched recursively by collect.
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            collect(Environment.getExternalStoragePublicDirectory(folder));
        }
        // Newest first by comparing b to a; File.lastModified gives 0 for a missing file, which
        // sorts it last.
        files.sort((a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        adapter.notifyDataSetChanged();
    }

    /** Adds the pictures (type 0) and, when the selection takes all files, the videos (type 2) under dir. */
    private void collect(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that cannot be listed, which is then skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            // For a name with no dot, lastIndexOf gives −1 and the extension is the whole name,
            // e.g. "readme", which matches neither list.
            String extension = name.substring(name.lastIndexOf('.') + 1);
            boolean video = VIDEOS.contains(extension) && selector.selectType == QfConstant.PhotoSelect.SelectType.ALL;
            if (child.isDirectory()) {
                // Hidden folders are skipped; hidden files are not.
                if (!child.isHidden()) {
                    collect(child);
                }
            } else if (PICTURES.contains(extension) || video) {
                FileEntity file = new FileEntity();
                file.setPath(child.getAbsolutePath());
                file.setType(video ? 2 : 0);
                files.add(file);
            }
        }
    }

    /**
     * A linear scan by path; the index found also gives the 1-based number shown on the cell, and
     * −1 means unselected.
     */
    private int selectedIndex(FileEntity file) {
        for (int i = 0; i < selector.selectedFiles.size(); i++) {
            if (selector.selectedFiles.get(i).getPath().equals(file.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(FileEntity file) {
        int index = selectedIndex(file);
        if (index >= 0) {
            // Removing a file moves every later selected file's number down by one.
            selector.selectedFiles.remove(index);
        } else if (selector.selectedFiles.size() >= selector.maxSelectNum) {
            showToast(getString(R.string.targetsb_photo_limit, selector.maxSelectNum));
            return;
        } else {
            selector.selectedFiles.add(file);
        }
        // The whole grid is refreshed because the numbers of other cells may have changed.
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        commitButton.setText(getString(R.string.targetsb_photo_done, selector.selectedFiles.size(), selector.maxSelectNum));
    }

    /** The editor edits pictures: a selection holding a video ends without it. */
    private void commit() {
        if (selector.selectedFiles.isEmpty()) {
            showToast(getString(R.string.targetsb_photo_none));
            return;
        }
        // Stays true only if every selected file has type 0; a single video makes it false.
        boolean pictures = true;
        for (FileEntity file : selector.selectedFiles) {
            pictures &= file.getType() == 0;
        }
        // The editor opens only in NORMAL edit mode with pictures alone; otherwise the selection
        // ends.
        if (selector.editMode == QfConstant.PhotoSelect.EditMode.NORMAL && pictures) {
            NewEditPicListActivity.naveToActivity(this);
        } else {
            selector.finishSelect();
        }
    }

    /** Grid cells: the camera cell first when offered (view type 1), then square pictures with their selection number. */
    private class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // One extra position for the camera cell when it is shown.
            return files.size() + (showCamera ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec as the height makes every cell square.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            int gap = DensityUtil.dp2px(parent.getContext(), 2);
            cell.setPadding(gap, gap, gap, gap);
            cell.setBackgroundColor(Color.WHITE);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_eeeeee));
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setGravity(Gravity.CENTER);
            int size = DensityUtil.dp2px(parent.getContext(), 24);
            // The camera label fills its cell; a picture's mark is a 24 dp badge at the top-right
            // corner.
            cell.addView(mark, viewType == 1 ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP));
            if (viewType == 1) {
                mark.setText(R.string.targetsb_photo_camera);
                mark.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));
                // The camera cell's listener is set once here, since view type 1 is only ever
                // bound at position 0.
                cell.setOnClickListener(v -> startActivity(new Intent(NewPhotoActivity.this, NewCameraActivity.class)));
            } else {
                mark.setTextColor(Color.WHITE);
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The camera cell has nothing to bind.
            if (getItemViewType(position) == 1) {
                return;
            }
            FrameLayout cell = (FrameLayout) holder.itemView;
            // The camera cell takes position 0, so file positions are shifted down by one.
            FileEntity file = files.get(position - (showCamera ? 1 : 0));
            ImageLoader.INSTANCE.loadImage((ImageView) cell.getChildAt(0), file.getPath());
            int index = selectedIndex(file);
            TextView mark = (TextView) cell.getChildAt(1);
            // Example: the third entry in selectedFiles shows "3"; an unselected file shows an
            // empty, dimmed badge.
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
            mark.setBackgroundColor(ContextCompat.getColor(cell.getContext(), index >= 0 ? R.color.color_primary : R.color.color_4d000000));
            // The listener is replaced on every bind, so a recycled cell always toggles the file
            // it currently shows.
            cell.setOnClickListener(v -> toggle(file));
        }
    }
}
