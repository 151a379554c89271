/*
 * Creates typefaces from a font spec, either plain or with variation settings applied.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceLoader {

    Typeface createTypeface(FontSpec fontSpec, int i);

    Typeface createTypefaceWithVariation(VariationSettings variationSettings, FontSpec fontSpec, int i);
}
