/*
 * Derives a variable-font Typeface for a TextView from a settings string and passes it to
 * onChange. applyVariationSettings picks the base typeface, folds in the system font weight
 * adjustment, and looks up FontVariationHelper.cache by base, settings and adjustment. On a cache
 * miss it builds the typeface on the shared Paint and caches it. lastTypeface records the last
 * result so that the next call can detect a paint changed elsewhere, and no field changes when the
 * settings cannot be applied.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.Objects;

public final class FontVariationApplier {
    public final TextView textView;
    public final Callback3 onChange;
    /**
     * Holds the settings string as passed in, before any weight adjustment.
     */
    public String lastSettings;
    public Typeface lastTypeface;
    /**
     * Holds the typeface that the variations were applied on top of, which is reused as the base
     * on the next call.
     */
    public Typeface appliedTypeface;

    public FontVariationApplier(TextView textView, Callback3 callback3) {
        this.textView = textView;
        this.onChange = callback3;
    }

    public final boolean applyVariationSettings(String str) {
        String str2 = str;
        Typeface typeface = this.appliedTypeface;
        TextView textView = this.textView;
        Paint paint = textView.getPaint();
        // If the paint no longer holds the typeface produced last time, the paint's current
        // typeface becomes the new base.
        if (this.lastTypeface != paint.getTypeface()) {
            Log.w("FontVarSettings", "getPaint().getTypeface() changed unexpectedly. App code should not modify the result of getPaint().");
            typeface = paint.getTypeface();
        }
        int fontWeightAdjustment;
        // Below API 31 there is no adjustment, and Integer.MAX_VALUE from the lookup also means
        // none.
        if (Build.VERSION.SDK_INT < 31 || (fontWeightAdjustment = FontConfigCompat.getFontWeightAdjustment(textView.getContext().getResources().getConfiguration())) == Integer.MAX_VALUE) {
            fontWeightAdjustment = 0;
        }
        if (fontWeightAdjustment == Integer.MAX_VALUE) {
            fontWeightAdjustment = 0;
        }
        // The key uses the unadjusted string plus the adjustment, so both decide which cache entry
        // is used.
        TypefaceKey typefaceKey = new TypefaceKey(typeface, str, fontWeightAdjustment);
        Typeface typeface2 = (Typeface) FontVariationHelper.cache.get(typefaceKey);
        if (typeface2 == null) {
            Paint paint2 = FontVariationHelper.sharedPaint;
            if (paint2 == null) {
                paint2 = new Paint();
                FontVariationHelper.sharedPaint = paint2;
            }
            // Shift the "wght" axis by the system font weight adjustment, clamped to 1..1000
            if (fontWeightAdjustment != 0) {
                FontVariationAxis[] fromFontVariationSettings = TextUtils.isEmpty(str) ? new FontVariationAxis[0] : FontVariationAxis.fromFontVariationSettings(str);
                if (fromFontVariationSettings != null) {
                    boolean z = false;
                    int i2 = 0;
                    while (true) {
                        int length = fromFontVariationSettings.length;
                        if (i2 >= length) {
                            break;
                        }
                        FontVariationAxis fontVariationAxis = fromFontVariationSettings[i2];
                        if ("wght".equals(fontVariationAxis.getTag())) {
                            // For example, 700 with an adjustment of 300 clamps to 1000, and 300
                            // with -500 clamps to 1.
                            float styleValue = fontVariationAxis.getStyleValue() + fontWeightAdjustment;
                            if (styleValue < 1.0f) {
                                styleValue = 1.0f;
                            }
                            fromFontVariationSettings[i2] = new FontVariationAxis("wght", Math.min(styleValue, 1000.0f));
                            z = true;
                        }
                        i2++;
                    }
                    if (!z) {
                        // Without a wght axis, one is appended at 400 plus the adjustment, so an
                        // empty string with an adjustment of 100 becomes a single wght of 500.
                        FontVariationAxis[] fontVariationAxisArr = new FontVariationAxis[fromFontVariationSettings.length + 1];
                        System.arraycopy(fromFontVariationSettings, 0, fontVariationAxisArr, 0, fromFontVariationSettings.length);
                        float weight = fontWeightAdjustment + 400;
                        if (weight < 1.0f) {
                            weight = 1.0f;
                        }
                        fontVariationAxisArr[fromFontVariationSettings.length] = new FontVariationAxis("wght", Math.min(weight, 1000.0f));
                        fromFontVariationSettings = fontVariationAxisArr;
                    }
                    str2 = FontVariationAxis.toFontVariationSettings(fromFontVariationSettings);
                }
            }
            // Clearing first stops the next call from treating these settings as already applied,
            // so they are applied again onto the base typeface set just below.
            if (Objects.equals(paint2.getFontVariationSettings(), str2)) {
                paint2.setFontVariationSettings(null);
            }
            paint2.setTypeface(typeface);
            // A false return, for settings the paint rejects, caches nothing and makes the method
            // return false without touching any field or calling onChange.
            if (paint2.setFontVariationSettings(str2)) {
                typeface2 = paint2.getTypeface();
                FontVariationHelper.cache.put(typefaceKey, typeface2);
            } else {
                typeface2 = null;
            }
        }
        if (typeface2 == null) {
            return false;
        }
        this.lastTypeface = typeface2;
        this.appliedTypeface = typeface;
        this.onChange.accept(typeface2);
        this.lastSettings = str;
        return true;
    }
}
