/*
 * Holds the new avatar value, which stays null until setAvatar is called.
 */
package event;

/**
 * The user's avatar changed.
 */
public class HeadUpdateEvent {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
