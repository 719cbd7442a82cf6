package com.cyrofen.base.business.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app73284.activity.photo.refactor.NewPhotoActivity;
import com.wangjing.utilslibrary.ActivityStack;
import com.wangjing.utilslibrary.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture selection in progress: the chosen files, whether a single pick is to be cropped,
 * and who gets the result when the selection ends.
 */
public class PictureSelector {

    private static PictureSelector instance = new PictureSelector();

    public List<FileEntity> selectedFiles = new ArrayList<>();

    /** A single picked picture goes to cropping before the selection ends. */
    public boolean needCrop;

    /** Receives the chosen files when the selection ends. */
    public GetDataListener<List<FileEntity>> resultListener;

    /**
     * The options of a selection started by {@link #create()}: the camera offered (cameraMode -1) or not (0),
     * at most maxSelectNum files, which files (selectType), for which publisher (fromType), the editing offered
     * (editMode), the colours (QfConstant.PhotoSelect), the "original" switch, compression, and whether the
     * album or the camera comes first. Without setEditMode (-1) the album ends the selection itself; with
     * EditMode.NORMAL the picked pictures go through the editor (NewEditPicListActivity) first.
     */
    public int cameraMode, maxSelectNum = 9, selectType, fromType, editMode = -1, themeColor, topBarColor, buttonColor;
    public boolean showCamera = true, photoFirst = true, showOriginal, compress = true;

    public static PictureSelector getInstance() {
        return instance;
    }

    /** A new selection with the default options (the one in progress is dropped). */
    public static PictureSelector create() {
        instance = new PictureSelector();
        return instance;
    }

    public PictureSelector setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public PictureSelector setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PictureSelector setPhotoFirst(boolean photoFirst) {
        this.photoFirst = photoFirst;
        return this;
    }

    public PictureSelector setSelectType(int selectType) {
        this.selectType = selectType;
        return this;
    }

    public PictureSelector setFromType(int fromType) {
        this.fromType = fromType;
        return this;
    }

    public PictureSelector setEditMode(int editMode) {
        this.editMode = editMode;
        return this;
    }

    public PictureSelector setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        return this;
    }

    public PictureSelector setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelector setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    public PictureSelector setTopBarColor(int topBarColor) {
        this.topBarColor = topBarColor;
        return this;
    }

    public PictureSelector setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        return this;
    }

    /** Opens the album; the chosen files go to listener when the selection ends ({@link #finishSelect()}). */
    public void start(GetDataListener<List<FileEntity>> listener) {
        resultListener = listener;
        Context from = ActivityUtil.getTopActivity() != null ? ActivityUtil.getTopActivity() : ActivityUtil.getAppContext();
        Intent intent = new Intent(from, NewPhotoActivity.class);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /**
     * Ends the selection: the screen on top (the last step of the selection) and the album close and
     * the chosen files go to {@link #resultListener}; the selection is then empty again.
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
        ActivityUtil.finishActivity(NewPhotoActivity.class);
        if (listener != null) {
            listener.getData(result);
        }
    }
}
