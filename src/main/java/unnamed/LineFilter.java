package unnamed;

/**
 * One mapping callback whose behaviour is fixed by kind at construction. Partial: kind 23 (a video
 * filter to its ffmpeg text, as FfmpegCommand joins them); the kinds ProcessReader uses (24, 25)
 * wait with it.
 */
public final class LineFilter implements ResultCallback3 {
    public final byte kind;

    public LineFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 23:
                ((FilterBase2) p0).getClass();
                return ((FilterBase2) p0).describe();
            default:
                throw new IllegalStateException("LineFilter kind " + kind + " is not in the build");
        }
    }
}
