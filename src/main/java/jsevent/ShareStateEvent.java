/*
 * A plain mutable holder with no logic: each field has a getter and a setter, nothing is checked,
 * and an unset field reads as null or 0.
 */
package jsevent;

/**
 * Paging state of a web page's share list (tag = the page's url).
 */
public class ShareStateEvent {
    private String tag;
    private int pageNum;
    private int pageSize;
    /**
     * Stored exactly as given; nothing here keeps it within pageSize or non-negative.
     */
    private int shareIndex;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getShareIndex() {
        return shareIndex;
    }

    public void setShareIndex(int shareIndex) {
        this.shareIndex = shareIndex;
    }
}
