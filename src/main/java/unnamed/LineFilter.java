package unnamed;

/**
 * One mapping callback whose behaviour is fixed by kind at construction: kind 23 (a video
 * filter to its ffmpeg text, as FfmpegCommand joins them); kinds 24 and 25 (ProcessReader's console
 * lines, trimmed, so a CRLF line still fills the anchored marker pattern).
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
            case 24:
            case 25:
                return kotlin.text.StringsKt.trim((CharSequence) p0).toString();
            default:
                throw new IllegalStateException("LineFilter kind " + kind + " is not in the build");
        }
    }
}
