package com.wangjing.dbhelper.model;

/**
 * A draft in "my drafts"; pid is the Pai_PublishEntity it belongs to, or null for a forum draft.
 * data holds the draft's own fields as JSON (see draft.DraftManager).
 */
public class MyDraftEntity {

    private Long id;
    private Long pid;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
