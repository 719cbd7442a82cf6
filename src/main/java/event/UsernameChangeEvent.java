/*
 * Holds the new name, null until setUsername is called; NameChangeEvent carries the same value.
 */
package event;

/**
 * The user's name changed.
 */
public class UsernameChangeEvent {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
