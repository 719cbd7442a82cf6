// Stand-in for the app's background-music player of a live (livestream, over a streaming SDK that can't be had).
// No music can be picked without the SDK, so it never plays; stop() is still safe to call.
package livestream;

public final class MusicPlayer {
    private static boolean playing;

    public static boolean isPlaying() {
        return playing;
    }

    public static void stop() {
        playing = false;
    }
}
