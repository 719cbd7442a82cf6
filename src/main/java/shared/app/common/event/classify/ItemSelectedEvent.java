/*
 * Carries one int id, set by the constructor and replaceable later through the setter; nothing
 * else is held.
 */
package shared.app.common.event.classify;

/**
 * The classify item infoId was opened.
 */
public class ItemSelectedEvent {
    private int infoId;

    public ItemSelectedEvent(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
