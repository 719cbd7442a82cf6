/*
 * Holds the new name in one field, which is null until setUserName is called.
 */
package event;

/**
 * The user's name changed.
 */
public class NameChangeEvent {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
