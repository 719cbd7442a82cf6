package com.wangjing.dbhelper.model;

/**
 * An image path of a short post waiting to be published; paiPublish is the Pai_PublishEntity id.
 */
public class ImagePathEntity {

    private Long id;
    private Long paiPublish;

    public ImagePathEntity() {
    }

    public ImagePathEntity(Long id, Long paiPublish) {
        this.id = id;
        this.paiPublish = paiPublish;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }
}
