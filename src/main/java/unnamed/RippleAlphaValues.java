/*
 * Stateless value type: every instance equals every other, hashes to the same constant and prints
 * the same four fixed alpha values.
 */
package unnamed;

public final class RippleAlphaValues {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RippleAlphaValues)) {
            return false;
        }
        // With no fields, any two instances are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is fixed, since it is built only from constant floats.
        int h = StringFormatter.combineFloatHash(0.08f, StringFormatter.combineFloatHash(0.1f, 31 * Float.hashCode(0.16f), 31), 31);
        return Float.hashCode(0.1f) + h;
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
