/*
 * Mutable holder of four strings for a reward-list request; each getter returns what its setter
 * stored, or null by default.
 */
package jsevent;

/**
 * A web page (tag = its url) asks to open the reward list.
 */
public class RewardListEvent {
    private String tag;
    /**
     * alreadyUrl and insufficientUrl are two separate urls kept as given; this class neither
     * chooses between them nor checks their form.
     */
    private String alreadyUrl;
    private String insufficientUrl;
    private String typeHeader;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAlreadyUrl() {
        return alreadyUrl;
    }

    public void setAlreadyUrl(String alreadyUrl) {
        this.alreadyUrl = alreadyUrl;
    }

    public String getInsufficientUrl() {
        return insufficientUrl;
    }

    public void setInsufficientUrl(String insufficientUrl) {
        this.insufficientUrl = insufficientUrl;
    }

    public String getTypeHeader() {
        return typeHeader;
    }

    public void setTypeHeader(String typeHeader) {
        this.typeHeader = typeHeader;
    }
}
