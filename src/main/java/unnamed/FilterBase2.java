package unnamed;

/** A video filter of the convert screen; [describe] gives its ffmpeg filter text (for -vf). */
public abstract class FilterBase2 {
    public abstract String describe();
}
