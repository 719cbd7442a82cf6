package com.wangjing.dbhelper.model;

/**
 * A draft in "my drafts"; pid is the Pai_PublishEntity it belongs to, or null for a forum draft.
 */
public class MyDraftEntity {

    private Long id;
    private Long pid;

    public MyDraftEntity() {
    }

    public MyDraftEntity(Long id, Long pid) {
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
