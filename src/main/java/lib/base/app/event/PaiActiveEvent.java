package lib.base.app.event;

/**
 * Result of an action on an activity list: item itemKey gets itemValue; totalActive tells the total list from the 24-hour one.
 */
public class PaiActiveEvent {
    private boolean totalActive;
    private int itemKey;
    private int itemValue;

    public boolean isTotalActive() {
        return totalActive;
    }

    public void setTotalActive(boolean totalActive) {
        this.totalActive = totalActive;
    }

    public int getItemKey() {
        return itemKey;
    }

    public void setItemKey(int itemKey) {
        this.itemKey = itemKey;
    }

    public int getItemValue() {
        return itemValue;
    }

    public void setItemValue(int itemValue) {
        this.itemValue = itemValue;
    }
}
