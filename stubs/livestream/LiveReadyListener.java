// Stand-in for the app's push-stream wrapper (livestream, over a streaming SDK that can't be had): the capture
// and encoder of a new push session are ready.
package livestream;

public interface LiveReadyListener {
    void onReady();
}
