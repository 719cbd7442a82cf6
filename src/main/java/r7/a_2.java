package r7;

/**
 * A log adapter: writes through its format when b(priority, tag) allows it.
 */
public class a_2 {
    public final l_2 format;

    public a_2(l_2 format) {
        this.format = format;
    }

    /** Whether a line of this priority and tag is written; all are by default. */
    public boolean b(int priority, String tag) {
        return true;
    }

    public void c(int priority, String tag, String message) {
        format.log(priority, tag, message);
    }
}
