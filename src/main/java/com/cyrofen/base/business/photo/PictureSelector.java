package com.cyrofen.base.business.photo;

import android.app.Activity;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture selection in progress: the chosen files, whether a single pick is to be cropped,
 * and who gets the result when the selection ends.
 */
public class PictureSelector {

    private static final PictureSelector INSTANCE = new PictureSelector();

    public List<FileEntity> selectedFiles = new ArrayList<>();

    /** A single picked picture goes to cropping before the selection ends. */
    public boolean needCrop;

    /** Receives the chosen files when the selection ends. */
    public GetDataListener<List<FileEntity>> resultListener;

    public static PictureSelector getInstance() {
        return INSTANCE;
    }

    /**
     * Ends the selection: the screen on top (the last step of the selection) closes and the
     * chosen files go to {@link #resultListener}; the selection is then empty again.
     */
    public void finishSelect() {
        List<FileEntity> result = new ArrayList<>(selectedFiles);
        GetDataListener<List<FileEntity>> listener = resultListener;
        selectedFiles.clear();
        needCrop = false;
        resultListener = null;
        Activity top = ActivityStack.getTopActivity();
        if (top != null) {
            top.finish();
        }
        if (listener != null) {
            listener.getData(result);
        }
    }
}
