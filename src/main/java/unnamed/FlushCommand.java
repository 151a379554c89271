package unnamed;

/** The audio worker's name for AudioClose. */
public final class FlushCommand {
    public static final AudioClose INSTANCE = AudioClose.INSTANCE;

    private FlushCommand() {
    }
}
