/*
 * Builds one editor page: an EditImage filling the view above a bottom bar of four equal-width
 * buttons, whose clicks switch the edit mode, undo the last stroke of the current mode, or rotate
 * the picture. bindData must run before saving, since it stores the FileEntity and the mode
 * listener and loads a downsampled bitmap of the file. prepareForSave leaves any active mode and
 * flags the entity as edited when EditImage reports edits. saveImage then exports the picture,
 * writes it as a JPEG on a background thread, and on the main thread points the entity at the new
 * file and reports the outcome.
 */
package com.pelmevex.app73284.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app73284.activity.photo.editpic.core.EditImage;
import com.pelmevex.app73284.activity.photo.editpic.core.IMGMode;

import java.io.File;

import config.AppConfig;
import image.BitmapSaver;
import image.BitmapUtil;

/**
 * One page of the multi-picture editor: the picture of a selected file in an {@link EditImage}
 * with doodle / mosaic / undo / rotate buttons. Saving writes the edited picture to a new file
 * and points the file entity at it.
 */
public class EditCollectView extends FrameLayout implements View.OnClickListener {

    /**
     * Passed as both the width and the height bound to BitmapUtil.decodeSampledBitmap when a file
     * is bound.
     */
    private static final int MAX_SIZE = 1024;

    private final EditImage editImage;
    private final TextView doodleButton;
    private final TextView mosaicButton;
    private final TextView undoButton;
    /**
     * Set by bindData; while it is still null, saveImage reports false and prepareForSave marks
     * nothing.
     */
    private FileEntity file;
    /**
     * May be null; setMode checks it before reporting a mode change.
     */
    private GetDataListener<IMGMode> modeListener;

    public EditCollectView(Context context) {
        super(context);
        editImage = new EditImage(context);
        editImage.setPenColor(Color.RED);
        LinearLayout tools = new LinearLayout(context);
        tools.setBackgroundColor(0xCC000000);
        doodleButton = addTool(tools, "涂鸦");
        mosaicButton = addTool(tools, "马赛克");
        undoButton = addTool(tools, "撤销");
        // The fourth button is kept in no field: onClick treats any view other than the three kept
        // buttons as rotate.
        addTool(tools, "旋转");
        // The bar is 48 dp converted to pixels with the screen density, e.g. 48 × 2.0 = 96 px.
        int toolsHeight = Math.round(48 * context.getResources().getDisplayMetrics().density);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The image's bottom margin equals the bar height, so the bar, placed at the bottom, does
        // not cover the picture.
        imageParams.bottomMargin = toolsHeight;
        addView(editImage, imageParams);
        addView(tools, new LayoutParams(LayoutParams.MATCH_PARENT, toolsHeight, Gravity.BOTTOM));
    }

    private TextView addTool(LinearLayout tools, String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        // Zero width with weight 1 makes the four buttons share the bar's width equally; this view
        // is the click listener of each.
        tools.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    /** Shows the picture of file; modeListener hears each change of the edit mode. */
    public void bindData(Context context, FileEntity file, GetDataListener<IMGMode> modeListener) {
        this.file = file;
        this.modeListener = modeListener;
        // setImageBitmap drops any strokes, clipping or rotation from a previously bound picture.
        editImage.setImageBitmap(BitmapUtil.decodeSampledBitmap(file.getPath(), MAX_SIZE, MAX_SIZE));
    }

    @Override
    public void onClick(View v) {
        if (v == doodleButton) {
            setMode(IMGMode.DOODLE);
        } else if (v == mosaicButton) {
            setMode(IMGMode.MOSAIC);
        } else if (v == undoButton) {
            // Undo follows the current mode: in MOSAIC it removes the last mosaic stroke; in any
            // other mode, NONE included, it removes the last doodle stroke.
            if (editImage.getMode() == IMGMode.MOSAIC) {
                editImage.undoMosaic();
            } else {
                editImage.undoDoodle();
            }
        } else {
            editImage.rotate();
        }
    }

    /** Choosing the active mode again switches it off. */
    private void setMode(IMGMode mode) {
        // Example: tapping doodle while in DOODLE gives NONE, and tapping it while in MOSAIC gives
        // DOODLE.
        IMGMode next = editImage.getMode() == mode ? IMGMode.NONE : mode;
        editImage.setMode(next);
        // Both buttons are recomputed from the new mode, so only the active one is selected and
        // highlighted.
        doodleButton.setSelected(next == IMGMode.DOODLE);
        mosaicButton.setSelected(next == IMGMode.MOSAIC);
        doodleButton.setTextColor(next == IMGMode.DOODLE ? 0xFFFFCC00 : Color.WHITE);
        mosaicButton.setTextColor(next == IMGMode.MOSAIC ? 0xFFFFCC00 : Color.WHITE);
        if (modeListener != null) {
            modeListener.getData(next);
        }
    }

    /** Ends editing and marks the file as edited when the picture was changed. */
    public void prepareForSave() {
        // Going through setMode also clears the button highlights and reports NONE to
        // modeListener.
        if (editImage.getMode() != IMGMode.NONE) {
            setMode(IMGMode.NONE);
        }
        // hasEdits counts strokes, clipping and rotation; the flag is only ever set here, never
        // cleared.
        if (file != null && editImage.hasEdits()) {
            file.setHasEdited(true);
        }
    }

    /** Writes the edited picture to a new JPEG; listener gets true (file now points at it) or false. */
    public void saveImage(final GetDataListener<Boolean> listener) {
        // Exported on the calling thread before the worker starts; exportBitmap draws into a new
        // bitmap, so later edits do not change what is written.
        final Bitmap bitmap = editImage.exportBitmap();
        if (bitmap == null || file == null) {
            // In this case the listener is called at once on the caller's thread, not posted.
            listener.getData(false);
            return;
        }
        // A main-looper Handler makes the entity update and the listener call happen on the main
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name combines the current time with the entity's hash code; a null result is
                // treated as a failed write.
                final String path = BitmapSaver.save(bitmap,
                        new File(AppConfig.SAVE_IMAGE_DIR, System.currentTimeMillis() + "_" + file.hashCode() + ".jpg"), 90, true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path != null) {
                            // The path changes only on success, so after a failure the entity
                            // still points at its previous file.
                            file.setPath(path);
                        }
                        listener.getData(path != null);
                    }
                });
            }
        }).start();
    }
}
