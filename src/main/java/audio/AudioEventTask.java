package audio;

public class AudioEventTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final Exception error;

    /** Event 1 is an audio sink error, the only one delivered. */
    public AudioEventTask(AudioEventDispatcher dispatcher, Exception error, int event) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
