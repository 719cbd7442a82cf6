/*
 * A value holder that is filled with all four ints at once in the constructor; setters can change
 * any of them later, and no value is checked.
 */
package lib.app.core.event.classify;

/**
 * An action (type) on the classify item infoId at position/index of its list.
 */
public class ClassifyEvent {
    private int type;
    private int infoId;
    /**
     * Position and index are kept as two independent ints; neither is bounded or tied to the other
     * here.
     */
    private int position;
    private int index;

    public ClassifyEvent(int type, int infoId, int position, int index) {
        this.type = type;
        this.infoId = infoId;
        this.position = position;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
