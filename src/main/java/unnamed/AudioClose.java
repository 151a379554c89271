package unnamed;

/** The server closed its audio stream: the worker restarts its track. */
public final class AudioClose implements AudioEvent {
    public static final AudioClose INSTANCE = new AudioClose();

    private AudioClose() {
    }

    @Override
    public String toString() {
        return "AudioClose";
    }
}
