package com.wangjing.dbhelper.model;

/**
 * The video of a short post waiting to be published.
 */
public class PublishVideoEntity {

    private Long id;

    public PublishVideoEntity() {
    }

    public PublishVideoEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
