/*
 * Holds a Typeface as a ValueHolder5 whose ready flag is always true and whose value is that
 * typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceValue implements ValueHolder5 {
    public final Object typeface;
    public final boolean ready = true;

    @Override
    public final Object getValue() {
        return this.typeface;
    }

    public TypefaceValue(Typeface typeface) {
        this.typeface = typeface;
    }
}
