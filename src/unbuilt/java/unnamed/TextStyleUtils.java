/*
 * Helpers for Compose text styles: defaults built once in the static initialiser, a merge that
 * overlays explicit values on a TextStyle, and interpolation for discrete values and packed text
 * units. mergeTextStyle treats null objects, 16 for colors and a zero type field for text units as
 * not given, keeps the style's own value for those, and returns the original instance when nothing
 * would change. Text units are longs whose bits under 0xff00000000L hold the unit type.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.graphics.Shadow;

public abstract class TextStyleUtils {
    public static final ForegroundStyle DefaultTextBrush;
    public static final long DefaultFontSize;
    public static final long UnspecifiedColor;
    public static final long ZeroTextUnit = SharedHelpers2.packInt(0);

    static {
        // DefaultFontSize uses the same packing as ZeroTextUnit, applied to 14.
        long intValue = SharedHelpers2.packInt(14);
        UnspecifiedColor = ColorValues.UNSPECIFIED;
        DefaultFontSize = intValue;
        long defaultColor = ColorValues.DEFAULT_COLOR;
        ForegroundStyle defaultBrush;
        // 16 is the packed value of an unspecified color
        if (defaultColor != 16) {
            defaultBrush = new ColorStyle(defaultColor);
        } else {
            defaultBrush = EmptyBrush.INSTANCE;
        }

        DefaultTextBrush = defaultBrush;
    }

    /**
     * When the check below finds nothing to change, style itself comes back; otherwise each field
     * takes the given value when set and the style's value when not. The foreground comes from
     * brush when one is given, tinted by alpha for a solid color, and from color otherwise.
     */
    public static final TextStyle mergeTextStyle(TextStyle style, long color, BrushSpec brush, float alpha, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, GeometricTransform geometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, SpanStyle platformStyle, DrawStyle drawStyle) {
        // The high bits of a packed text unit hold its type; zero means unspecified
        long fontSizeType = fontSize & 0xff00000000L;
        // Nothing to merge when every given value is unset or already equal to the current one
        if ((fontSizeType == 0L || UnitExtractor.isSameType(fontSize, style.fontSize))
                && (brush != null || color == 16L || ULongOps.equal(color, style.foreground.color()))
                && (fontStyle == null || fontStyle.equals(style.fontStyle))
                && (fontWeight == null || fontWeight.equals(style.fontWeight))
                && (fontFamily == null || fontFamily == style.fontFamily)
                && ((letterSpacing & 0xff00000000L) == 0L || UnitExtractor.isSameType(letterSpacing, style.letterSpacing))
                && (textDecoration == null || textDecoration.equals(style.textDecoration))
                && Objects2.equal(brush, style.foreground.brush())
                && (brush == null || alpha == style.foreground.alpha())
                && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))
                && (baselineShift == null || baselineShift.equals(style.baselineShift))
                && (geometricTransform == null || geometricTransform.equals(style.geometricTransform))
                && (localeList == null || localeList.equals(style.localeList))
                && (background == 16L || ULongOps.equal(background, style.background))
                && (shadow == null || shadow.equals(style.shadow))
                && (platformStyle == null || platformStyle.equals(style.platformStyle))
                && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
            // The unchanged style is returned as the same object, not a copy.
            return style;
        }

        // A solid-color brush becomes a ColorStyle with alpha applied, a ShaderBrushApplier
        // becomes a ShaderBrush carrying alpha, any other brush type ends in Unreachable.fail, and
        // without a brush a set color becomes a ColorStyle; otherwise the empty brush is used.
        EmptyBrush empty = EmptyBrush.INSTANCE;
        ForegroundStyle foreground;
        if (brush != null) {
            if (brush instanceof SolidColorBrush) {
                long tinted = ColorOps.withAlpha(((SolidColorBrush) brush).color, alpha);
                // Applying alpha can yield the unspecified value 16, which maps to the empty
                // brush.
                if (tinted != 16) {
                    foreground = new ColorStyle(tinted);
                } else {
                    foreground = empty;
                }
            } else {
                if (!(brush instanceof ShaderBrushApplier)) {
                    Unreachable.fail();
                    return null;
                }

                foreground = new ShaderBrush((ShaderBrushApplier) brush, alpha);
            }
        } else if (color != 16) {
            foreground = new ColorStyle(color);
        } else {
            foreground = empty;
        }

        ForegroundStyle current = style.foreground;
        // With two shader brushes, a NaN alpha on the new one inherits the current alpha, e.g. a
        // new NaN over a current 0.5 gives 0.5.
        if (foreground instanceof ShaderBrush && current instanceof ShaderBrush) {
            ShaderBrush shader = (ShaderBrush) foreground;
            float shaderAlpha = shader.alpha;
            foreground = new ShaderBrush(shader.brush, Float.isNaN(shaderAlpha) ? ((ShaderBrush) current).alpha : shaderAlpha);
        } else if (!(foreground instanceof ShaderBrush) || (current instanceof ShaderBrush)) {
            // A non-shader foreground never replaces a current shader brush, and an empty
            // foreground keeps whatever the style already had.
            if (!(foreground instanceof ShaderBrush) && (current instanceof ShaderBrush) || foreground.equals(empty)) {
                foreground = current;
            }
        }

        FontFamily mergedFamily = fontFamily;
        if (fontFamily == null) {
            mergedFamily = style.fontFamily;
        }

        long mergedFontSize;
        // A zero type field means no font size was given, so the style's own size stays.
        if (fontSizeType == 0L) {
            mergedFontSize = style.fontSize;
        } else {
            mergedFontSize = fontSize;
        }

        FontWeight mergedWeight;
        if (fontWeight == null) {
            mergedWeight = style.fontWeight;
        } else {
            mergedWeight = fontWeight;
        }

        FontStyle mergedFontStyle;
        if (fontStyle == null) {
            mergedFontStyle = style.fontStyle;
        } else {
            mergedFontStyle = fontStyle;
        }

        FontSynthesis mergedSynthesis;
        if (fontSynthesis == null) {
            mergedSynthesis = style.fontSynthesis;
        } else {
            mergedSynthesis = fontSynthesis;
        }

        String fontFeatures;
        if (fontFeatureSettings == null) {
            fontFeatures = style.fontFeatureSettings;
        } else {
            fontFeatures = fontFeatureSettings;
        }

        long mergedLetterSpacing;
        if ((letterSpacing & 0xff00000000L) == 0L) {
            mergedLetterSpacing = style.letterSpacing;
        } else {
            mergedLetterSpacing = letterSpacing;
        }

        BaselineShift mergedBaselineShift;
        if (baselineShift == null) {
            mergedBaselineShift = style.baselineShift;
        } else {
            mergedBaselineShift = baselineShift;
        }

        GeometricTransform mergedTransform;
        if (geometricTransform == null) {
            mergedTransform = style.geometricTransform;
        } else {
            mergedTransform = geometricTransform;
        }

        LocaleList mergedLocales;
        if (localeList == null) {
            mergedLocales = style.localeList;
        } else {
            mergedLocales = localeList;
        }

        long mergedBackground;
        // 16 marks an unset background, as it does for color.
        if (background == 16) {
            mergedBackground = style.background;
        } else {
            mergedBackground = background;
        }

        TextDecoration mergedDecoration;
        if (textDecoration == null) {
            mergedDecoration = style.textDecoration;
        } else {
            mergedDecoration = textDecoration;
        }

        Shadow mergedShadow;
        if (shadow == null) {
            mergedShadow = style.shadow;
        } else {
            mergedShadow = shadow;
        }

        SpanStyle mergedPlatformStyle;
        // Unlike the other fields, a platformStyle already on the style wins; the argument is used
        // only when the style has none.
        if (style.platformStyle == null) {
            mergedPlatformStyle = platformStyle;
        } else {
            mergedPlatformStyle = style.platformStyle;
        }

        DrawStyle mergedDrawStyle;
        if (drawStyle == null) {
            mergedDrawStyle = style.drawStyle;
        } else {
            mergedDrawStyle = drawStyle;
        }

        return new TextStyle(foreground, mergedFontSize, mergedWeight, mergedFontStyle, mergedSynthesis, mergedFamily, fontFeatures, mergedLetterSpacing, mergedBaselineShift, mergedTransform, mergedLocales, mergedBackground, mergedDecoration, mergedShadow, mergedPlatformStyle, mergedDrawStyle);
    }

    /**
     * Picks start below the midpoint and stop from 0.5 on, e.g. 0.49 gives start and 0.5 gives
     * stop.
     */
    public static final Object lerpDiscrete(Object start, Object stop, float fraction) {
        return fraction < 0.5 ? start : stop;
    }

    public static final long lerpTextUnit(long start, long stop, float fraction) {
        // The value is interpolated only when both units have a type; if either is unspecified the
        // whole unit snaps as lerpDiscrete does.
        long startType = start & 0xff00000000L;
        if (startType != 0L) {
            long stopType = 0xff00000000L & stop;
            if (stopType != 0L) {
                if (startType == 0L || stopType == 0L) {
                    Failures.fail("Cannot perform operation for Unspecified type.");
                }

                // Units of different types cannot be blended and fail with a message naming both.
                if (!TextUnitValue.isValueEqual(UnitExtractor.unitOf(start), UnitExtractor.unitOf(stop))) {
                    StringBuilder sb = new StringBuilder("Cannot perform operation for ");
                    sb.append(TextUnitValue.describeUnit(UnitExtractor.unitOf(start)));
                    sb.append(" and ");
                    sb.append(TextUnitValue.describeUnit(UnitExtractor.unitOf(stop)));
                    Failures.fail(sb.toString());
                }

                // The result keeps start's type bits and a linearly interpolated value, e.g. 10
                // and 20 at 0.25 give 12.5 in the same unit.
                return SharedHelpers2.packLongAndFloat(startType, AppUtils2.lerp(UnitExtractor.valueOf(start), UnitExtractor.valueOf(stop), fraction));
            }
        }

        // Both longs are wrapped so lerpDiscrete can choose between them as objects, and the
        // chosen one is unwrapped.
        return ((UnitExtractor) lerpDiscrete(new UnitExtractor(start), new UnitExtractor(stop), fraction)).value;
    }
}
