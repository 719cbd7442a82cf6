package event;

/**
 * A theme (typeId) was chosen in a filter; type names the kind of change.
 */
public class ThemeChangeEvent {
    private int typeId;
    private String type;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
