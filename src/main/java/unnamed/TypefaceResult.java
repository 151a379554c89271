package unnamed;

import android.graphics.Typeface;

/**
 * Holds either a {@link Typeface} or a result code.
 */
public final class TypefaceResult {
    /**
     * Always 0 when a typeface is given. The int constructor accepts any code, including 0 with a
     * null typeface.
     */
    public final int resultCode;
    public final android.graphics.Typeface typeface;

    /**
     * Creates a TypefaceResult with the given {@link Typeface} and result code 0.
     */
    public TypefaceResult(android.graphics.Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    /**
     * Creates a TypefaceResult and result code, with a null {@link Typeface}.
     */
    public TypefaceResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
