package unnamed;

/** The audio worker's name for AudioShutdown. */
public final class StopCommand {
    public static final AudioShutdown INSTANCE = AudioShutdown.INSTANCE;

    private StopCommand() {
    }
}
