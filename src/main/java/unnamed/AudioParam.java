package unnamed;

/** An audio filter of the convert screen; [describe] gives its ffmpeg filter text (for -af), getValue the same. */
public abstract class AudioParam {
    public abstract String describe();

    public final String getValue() {
        return describe();
    }
}
