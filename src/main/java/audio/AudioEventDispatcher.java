/*
 * Pairs the handler that audio events are posted to with the listener that receives sink errors.
 */
package audio;

import android.os.Handler;

import sink.SinkErrorListener;

public class AudioEventDispatcher {
    public final Handler handler;
    public final SinkErrorListener listener;

    public AudioEventDispatcher(Handler handler, SinkErrorListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
