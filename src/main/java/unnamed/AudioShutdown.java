package unnamed;

/** The mark that ends an audio worker. */
public final class AudioShutdown implements AudioEvent {
    public static final AudioShutdown INSTANCE = new AudioShutdown();

    private AudioShutdown() {
    }

    @Override
    public String toString() {
        return "AudioShutdown";
    }
}
