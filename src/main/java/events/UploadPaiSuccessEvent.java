package events;

/**
 * A local-circle post was uploaded as sid.
 */
public class UploadPaiSuccessEvent {
    private int sid;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
