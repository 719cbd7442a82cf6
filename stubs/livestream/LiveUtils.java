// Stand-in for the app's push-stream wrapper (livestream, over a streaming SDK that can't be had): one push session
// at a time, ready at once, pushing nothing.
package livestream;

public final class LiveUtils {
    private static StreamSession session;

    /** Opens the push session of a live and tells ready when it can stream. */
    public static StreamSession prepare(LiveReadyListener ready) {
        releaseLive();
        session = new StreamSession();
        ready.onReady();
        return session;
    }

    /** Stops and starts the push again (after the network came back). */
    public static void restartStream() {
        if (session != null) {
            session.stopStreaming();
            session.startStreaming();
        }
    }

    /** Ends the push session of the live. */
    public static void releaseLive() {
        if (session != null) {
            session.stopStreaming();
            session = null;
        }
    }

    /** Stops mixing background music into the stream; false when no live is pushing. */
    public static boolean closeMusic() {
        MusicPlayer.stop();
        return session != null;
    }
}
