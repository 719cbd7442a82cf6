/*
 * Describes one picked file: its local path, an int kind, an int upload-progress code, an edited
 * flag and, once uploaded, the server url. It has no logic, only one getter and setter per field,
 * and Serializable lets it travel as serialized data; the ints start at 0, the flag at false and
 * the strings at null.
 */
package com.cyrofen.base.entity.photo;

import java.io.Serializable;

/**
 * A local file chosen for upload: type 0 image, uploadState 2 uploaded.
 */
public class FileEntity implements Serializable {
    private String path;
    private int type;
    private int uploadState;
    private boolean hasEdited;
    /** Where the server keeps the file once uploaded. */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }
}
