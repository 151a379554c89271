/*
 * Immutable holder pairing a RunStyle and a Typeface2 with an int length, all fixed in the
 * constructor.
 */
package unnamed;

public final class StyleRun {
    public final RunStyle style;
    public final Typeface2 font;
    public final int length;

    public StyleRun(RunStyle style, Typeface2 font, int length) {
        this.style = style;
        this.font = font;
        this.length = length;
    }
}
