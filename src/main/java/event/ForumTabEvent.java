package event;

/**
 * The theme tab typeId was chosen on a forum page.
 */
public class ForumTabEvent {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
