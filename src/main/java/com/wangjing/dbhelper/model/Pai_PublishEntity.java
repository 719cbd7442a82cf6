package com.wangjing.dbhelper.model;

/**
 * A short post (pai) waiting to be published; video is its PublishVideoEntity id.
 */
public class Pai_PublishEntity {

    private Long id;
    private Long video;

    public Pai_PublishEntity() {
    }

    public Pai_PublishEntity(Long id, Long video) {
        this.id = id;
        this.video = video;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVideo() {
        return video;
    }

    public void setVideo(Long video) {
        this.video = video;
    }
}
