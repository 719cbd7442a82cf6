package event;

/**
 * A theme type was selected from outside the forum page.
 */
public class TypeSelectEvent {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
