/*
 * Maps single-bit window-inset flags to their insets rulers and writes packed inset values onto a
 * set of rulers.
 */
package unnamed;

import androidx.compose.ui.layout.RulerScope;

public abstract class FlagTables {
    public static final IntKeyedMap LABEL_FLAG_MAP;
    public static final SharedConstants[] LABEL_FLAG_MAP_NEW_FLAG_VALUES;

    static {
        // The keys are the powers of two from 1 to 128, one for each ruler, so a flag with a
        // single set bit finds its ruler directly.
        IntKeyedMap flagMap = new IntKeyedMap(8);
        SharedConstants sharedConstants = SharedConstants.DEFAULT;
        sharedConstants.getClass();
        InsetsRuler statusBars = InsetsRulers.STATUS_BARS;
        flagMap.put(1, statusBars);
        InsetsRuler navigationBars = InsetsRulers.NAVIGATION_BARS;
        flagMap.put(2, navigationBars);
        InsetsRuler captionBar = InsetsRulers.CAPTION_BAR;
        flagMap.put(4, captionBar);
        InsetsRuler ime = InsetsRulers.IME;
        flagMap.put(8, ime);
        InsetsRuler systemGestures = InsetsRulers.SYSTEM_GESTURES;
        flagMap.put(16, systemGestures);
        InsetsRuler mandatorySystemGestures = InsetsRulers.MANDATORY_SYSTEM_GESTURES;
        flagMap.put(32, mandatorySystemGestures);
        InsetsRuler tappableElement = InsetsRulers.TAPPABLE_ELEMENT;
        flagMap.put(64, tappableElement);
        InsetsRuler displayCutout = InsetsRulers.DISPLAY_CUTOUT;
        flagMap.put(128, displayCutout);
        LABEL_FLAG_MAP = flagMap;
        // The array order differs from the bit order: IME sits at index 6 although its flag is 8,
        // and WATERFALL has no entry in the map, so an array index cannot be derived from a flag.
        LABEL_FLAG_MAP_NEW_FLAG_VALUES = new SharedConstants[]{statusBars, navigationBars, captionBar, tappableElement, systemGestures, mandatorySystemGestures, ime, InsetsRulers.WATERFALL, displayCutout};
    }

    public static final void setPadding(RulerScope scope, InsetRulerSet rulers, long packedInsets, int width, int height) {
        // A packed value that compares equal to -1 means no insets, and the rulers are left
        // without values.
        if (PackedValues.areEqual(packedInsets, -1L)) {
            return;
        }
        // Insets are packed as four 16-bit values: left, top, right, bottom.
        int left = (int) (packedInsets >>> 48);
        // Left needs no mask because the unsigned shift by 48 already leaves only 16 bits; the
        // other three values are masked to 0xffff.
        int top = (int) ((packedInsets >>> 32) & 0xffffL);
        int right = (int) ((packedInsets >>> 16) & 0xffffL);
        int bottom = (int) (packedInsets & 0xffffL);
        scope.provide(rulers.left, left);
        scope.provide(rulers.top, top);
        // Right and bottom are distances from the far edges, so they are turned into positions.
        // For example, packed 0x000A0014001E0028 gives left 10, top 20, right 30 and bottom 40,
        // and with width 1080 and height 1920 the right and bottom rulers sit at 1050 and 1880.
        scope.provide(rulers.right, width - right);
        scope.provide(rulers.bottom, height - bottom);
    }
}
