/*
 * Receives an exception raised by the audio sink.
 */
package sink;

public interface SinkErrorListener {
    void onAudioSinkError(Exception e);
}
