package com.pelmevex.app73284.newforum.entity;

import com.cyrofen.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {
    /**
     * Starts as an empty string, so reading the content never returns null unless a setter stores
     * null.
     */
    private String inputContent = "";
    private String atContent;
    private String atUids;
    /**
     * Starts as an empty list. The getter returns this same list, so changes made by callers show
     * up here.
     */
    private List<FileEntity> imagePath = new ArrayList<>();
    /**
     * Starts at -1, below any list index.
     */
    private int position = -1;
    private String hintName;
    private int[] atUidsInt;
    /**
     * A fixed id, so serialized forms stay readable across compatible changes to the class.
     */
    private static final long serialVersionUID = 1889161524672752794L;


    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    /**
     * Stores the array as given (not copied) and rebuilds atUids as a comma-joined string. For
     * example, [12, 34, 56] gives "12,34,56", and an empty array gives "". A null array throws at
     * atUids.length after atUids has already been set to "".
     */
    public void setAtUidsArray(int[] atUids) {
        this.atUids = "";
        this.atUidsInt = atUids;
        for (int i = 0; i < atUids.length; i++) {
            if (i != (atUids.length - 1)) {
                this.atUids += atUids[i] + ",";
            } else {
                this.atUids += atUids[i];
            }

        }
    }

    /**
     * Unlike setAtUidsArray, this leaves the atUids string as it was, so the two fields can
     * disagree.
     */
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Uses Arrays.toString so the array's contents print instead of its identity.
     */
    @Override
    public String toString() {
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
