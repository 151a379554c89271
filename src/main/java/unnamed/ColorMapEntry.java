/*
 * Immutable red, green and blue triple with value semantics. Equality compares all three ints in
 * order. The hash starts from red's hash times 31, passes green, that hash and 31 to
 * HashMixer.mixInt, and adds blue's hash to the result.
 */
package unnamed;

public final class ColorMapEntry {

    public final int red;

    public final int green;

    public final int blue;

    public ColorMapEntry(int r, int g, int b) {
        this.red = r;
        this.green = g;
        this.blue = b;
    }

    @Override
    public final String toString() {
        // The two StringBuilder helpers give the form ColorMapEntry(red=1, green=2, blue=3).
        return StringBuilderEnds.finishWithInt(StringBuilderStarts.startWithTwoInts("ColorMapEntry(red=", red, ", green=", ", blue=", green), blue, ")");
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(red) * 31;
        int mixed = HashMixer.mixInt(green, hash, 31);
        return Integer.hashCode(blue) + mixed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ColorMapEntry)) return false;
        var other = (ColorMapEntry) obj;
        if (red != other.red) return false;
        if (green != other.green) return false;
        return blue == other.blue;
    }
}
