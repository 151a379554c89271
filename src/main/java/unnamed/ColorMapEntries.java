package unnamed;

import java.util.ArrayList;

/** A SetColourMapEntries message: the first slot it sets and the colours (opaque ARGB) from there on. */
public final class ColorMapEntries {
    public final int firstColor;
    public final ArrayList<Integer> colors;

    public ColorMapEntries(int firstColor, ArrayList<Integer> colors) {
        this.firstColor = firstColor;
        this.colors = colors;
    }
}
