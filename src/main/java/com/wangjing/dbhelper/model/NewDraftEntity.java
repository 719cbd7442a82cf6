package com.wangjing.dbhelper.model;

/**
 * A saved draft of the new post editor; publishJson is the page data as JSON.
 */
public class NewDraftEntity {

    private Long draftId;
    private String publishJson;

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }
}
