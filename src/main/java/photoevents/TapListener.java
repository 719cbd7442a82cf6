package photoevents;

/** A single tap on the photo itself. */
public interface TapListener {
    void onTap();
}
