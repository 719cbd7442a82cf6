// Stand-in for the live module's push-session callback (com.cyrofen.base.live, over a streaming SDK that can't be
// had): the SDK reports a restart of the stream or a failed audio recording with its code.
package com.cyrofen.base.live.listener;

public interface StreamSessionListener {
    void onRestartStreamingHandled(int code);

    void onRecordAudioFailedHandled(int code);
}
