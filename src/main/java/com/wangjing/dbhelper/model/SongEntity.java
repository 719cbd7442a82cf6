package com.wangjing.dbhelper.model;

/**
 * A local music file picked for a post: filePath on the device, fileUrl once uploaded.
 */
public class SongEntity {

    private String filePath;
    private String fileUrl;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
