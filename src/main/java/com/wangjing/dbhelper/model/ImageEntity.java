package com.wangjing.dbhelper.model;

/**
 * An image of a draft; pid is the MyDraftEntity id.
 */
public class ImageEntity {

    private Long id;
    private Long pid;

    public ImageEntity() {
    }

    public ImageEntity(Long id, Long pid) {
        this.id = id;
        this.pid = pid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
