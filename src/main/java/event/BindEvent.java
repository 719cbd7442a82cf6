package event;

/**
 * A third-party account (type) was bound, with the nickname it has there.
 */
public class BindEvent {
    private String type;
    private String nickname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
