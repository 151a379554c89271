/*
 * Base for builders that collect window insets by type bit. The constructor copies each type's
 * bounding rectangles from the given WindowInsetsData, and setInsets records inset values per
 * type. updateInsets then passes those values to the setter methods. Subclasses supply the
 * system-window and stable setters and buildInsetsState.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsConsumer {
    public final WindowInsetsData mInsetsState;
    /**
     * Ten slots, one per type bit from 1 to 512, filled by populateRects.
     */
    public final Rect[][] insetsRects = new Rect[10][];
    public final Rect[][] sideRects = new Rect[10][];
    /**
     * Null until the first setInsets call; updateInsets does nothing while it is null.
     */
    public WindowInsetsValue[] typeInsets;

    public InsetsConsumer() {
        this(new WindowInsetsData((WindowInsetsData) null));
    }

    public final void updateInsets() {
        WindowInsetsValue[] values = this.typeInsets;
        if (values != null) {
            WindowInsetsValue first = values[0];
            WindowInsetsValue second = values[1];
            WindowInsetsData state = this.mInsetsState;
            // Slots that were never set fall back to the insets the wrapped state already has for
            // types 2 and 1.
            if (second == null) {
                second = state.impl.insetsOf(2);
            }
            if (first == null) {
                first = state.impl.insetsOf(1);
            }
            // System-window insets are the union of the first two slots, so both contribute even
            // when only one of them was set.
            setSystemWindowInsets(WindowInsetsValue.union(first, second));
            WindowInsetsValue gestureInsets = this.typeInsets[TextHelper.log2Index(16)];
            if (gestureInsets != null) {
                setSystemGestureInsets(gestureInsets);
            }
            WindowInsetsValue tappableInsets = this.typeInsets[TextHelper.log2Index(32)];
            if (tappableInsets != null) {
                setTappableInsets(tappableInsets);
            }
            WindowInsetsValue mandatoryInsets = this.typeInsets[TextHelper.log2Index(64)];
            if (mandatoryInsets != null) {
                setMandatoryInsets(mandatoryInsets);
            }
        }
    }

    /**
     * populateRects runs here, so the rect arrays reflect the state as it is at construction.
     */
    public InsetsConsumer(WindowInsetsData state) {
        this.mInsetsState = state;
        populateRects(state);
    }

    public abstract WindowInsetsData buildInsetsState();

    public void populateRects(WindowInsetsData state) {
        for (int i = 1; i <= 512; i <<= 1) {
            List list = state.impl.boundingRects(i);
            int log2Index = TextHelper.log2Index(i);
            Rect[] rectArr = (Rect[]) list.toArray(new Rect[list.size()]);
            this.insetsRects[log2Index] = rectArr;
            // Type 8 gets no visibility-ignoring rects, so its sideRects slot stays null.
            if (i != 8) {
                List list2 = state.impl.boundingRectsIgnoringVisibility(i);
                Rect[] rectArr2 = (Rect[]) list2.toArray(new Rect[list2.size()]);
                this.sideRects[log2Index] = rectArr2;
            }
        }
    }

    public void setInsets(int i, WindowInsetsValue windowInsetsValue) {
        if (this.typeInsets == null) {
            this.typeInsets = new WindowInsetsValue[10];
        }
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            // A mask may carry several bits; the same value is stored in each matching slot.
            if ((i & i2) != 0) {
                this.typeInsets[TextHelper.log2Index(i2)] = windowInsetsValue;
            }
        }
    }

    /**
     * Empty by default, as are the gesture and tappable setters below; a subclass overrides them
     * to act on those types.
     */
    public void setMandatoryInsets(WindowInsetsValue windowInsetsValue) {
    }

    public abstract void setStableInsets(WindowInsetsValue windowInsetsValue);

    public void setSystemGestureInsets(WindowInsetsValue windowInsetsValue) {
    }

    public abstract void setSystemWindowInsets(WindowInsetsValue windowInsetsValue);

    public void setTappableInsets(WindowInsetsValue windowInsetsValue) {
    }
}
