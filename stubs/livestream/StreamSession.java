// Stand-in for the streaming SDK's push session (can't be had): it only keeps whether it is pushing; nothing is
// captured or sent.
package livestream;

public class StreamSession {
    private boolean streaming;

    public void startStreaming() {
        streaming = true;
    }

    public void stopStreaming() {
        streaming = false;
    }

    public boolean isStreaming() {
        return streaming;
    }
}
