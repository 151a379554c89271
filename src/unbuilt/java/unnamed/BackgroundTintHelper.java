/*
 * Applies background tints to a view, keeping two layers: tint set through the setters
 * (backgroundTint) and tint looked up from the background resource (internalBackgroundTint). Every
 * setter stores its value and then calls applyBackgroundTint, which picks the tint to draw with.
 * The no-argument constructor builds another form, where the same fields hold three parallel
 * arrays of 32 slots with an item count, which removeItem keeps in step. The int constructor sets
 * nothing, so every field starts null or 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
    // Built with no arguments, the object fields hold parallel item arrays instead of tint state.
    public Object internalBackgroundTint;
    public Object view;
    /**
     * In view mode, a scratch TintState reused by applyBackgroundTint so it is not allocated on
     * every call.
     */
    public Object tmpInfo;
    /**
     * In view mode, the tint set through setBackgroundTintList or setBackgroundTintMode; null
     * until one of them runs.
     */
    public Object backgroundTint;
    public Object tintManager;
    /**
     * In view mode, the background resource id, or -1 when there is none.
     */
    public int backgroundResId;

    public BackgroundTintHelper() {
        // Fixed capacity of 32; nothing here grows the arrays.
        this.view = new LineOffsetCalculator[32];
        this.tintManager = new float[32];
        this.internalBackgroundTint = new byte[32];
        CacheEntry2 emptyEntry = EmptyHolder.EMPTY;
        this.backgroundTint = new CacheEntry2();
        this.tmpInfo = new CacheEntry2();
    }

    public BackgroundTintHelper(View view) {
        // -1 marks that no background resource has been loaded yet.
        this.backgroundResId = -1;
        this.view = view;
        this.tintManager = TintManager.get();
    }

    /**
     * Does nothing without a background. With a resource tint, a tint list or mode set on the view
     * itself takes priority. Otherwise the setter tint wins over the resource tint.
     */
    public void applyBackgroundTint() {
        View view = (View) this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (((TintState) this.internalBackgroundTint) != null) {
                TintState tintInfo = (TintState) this.tmpInfo;
                if (tintInfo == null) {
                    tintInfo = new TintState(0);
                    this.tmpInfo = tintInfo;
                }
                // The scratch state is cleared first so values from an earlier call cannot carry
                // over.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                ColorStateList backgroundTintList = view.getBackgroundTintList();
                if (backgroundTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = view.getBackgroundTintMode();
                if (backgroundTintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = backgroundTintMode;
                }
                // The return skips both fallbacks. When the view sets neither a list nor a mode,
                // the code falls through to them.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    int[] drawableState = view.getDrawableState();
                    PorterDuff.Mode mode = TintManager.DEFAULT_MODE;
                    DrawableTinter.tintDrawable(background, tintInfo, drawableState);
                    return;
                }
            }
            // The setter tint comes first; the resource tint is used only when no setter has run.
            TintState tintInfo2 = (TintState) this.backgroundTint;
            if (tintInfo2 != null) {
                int[] drawableState2 = view.getDrawableState();
                PorterDuff.Mode mode2 = TintManager.DEFAULT_MODE;
                DrawableTinter.tintDrawable(background, tintInfo2, drawableState2);
            } else {
                TintState tintInfo3 = (TintState) this.internalBackgroundTint;
                if (tintInfo3 != null) {
                    int[] drawableState3 = view.getDrawableState();
                    PorterDuff.Mode mode3 = TintManager.DEFAULT_MODE;
                    DrawableTinter.tintDrawable(background, tintInfo3, drawableState3);
                }
            }
        }
    }

    public ColorStateList getBackgroundTintList() {
        TintState tintInfo = (TintState) this.backgroundTint;
        if (tintInfo != null) {
            return (ColorStateList) tintInfo.tintList;
        }
        return null;
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        TintState tintInfo = (TintState) this.backgroundTint;
        if (tintInfo != null) {
            return (PorterDuff.Mode) tintInfo.tintMode;
        }
        return null;
    }

    /**
     * Reads three attributes from backgroundAttrs: index 0 is the background resource, 1 a tint
     * list and 2 a tint mode.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        ColorStateList internalTintList;
        View view = (View) this.view;
        Context context = view.getContext();
        int[] attrs = StyleableIds.backgroundAttrs;
        CanvasState styledAttrs = CanvasState.obtain(context, attributeSet, attrs, i);
        TypedArray typedArray = (TypedArray) styledAttrs.typedArray;
        View view2 = (View) this.view;
        // The attribute data is saved on the view before any value is read.
        ViewSupport.saveAttributeData(view2, view2.getContext(), attrs, attributeSet, (TypedArray) styledAttrs.typedArray, i);
        try {
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                TintManager tintManager = (TintManager) this.tintManager;
                Context context2 = view.getContext();
                int resId = this.backgroundResId;
                // Locks the shared tint manager for the lookup, as setBackgroundResource does.
                synchronized (tintManager) {
                    internalTintList = tintManager.resourceManager.getTintList(context2, resId);
                }
                if (internalTintList != null) {
                    setInternalBackgroundTintList(internalTintList);
                }
            }
            if (typedArray.hasValue(1)) {
                view.setBackgroundTintList(styledAttrs.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // A missing mode reads as -1, and parseTintMode gets null as its fallback.
                view.setBackgroundTintMode(TintModeUtils.parseTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            // The styled attributes are recycled even when reading throws.
            styledAttrs.recycle();
        }
    }

    // In array mode backgroundResId holds the item count.
    public void removeItem(LineOffsetCalculator item) {
        // Shifts every later entry one slot left in all three arrays, clears the last item slot
        // and lowers the count. An item that is not found leaves everything unchanged. Example:
        // count 3, remove index 0, entries 1–2 move to 0–1, slot 2 becomes null and the count
        // becomes 2.
        int index = ByteArrays.indexOf((LineOffsetCalculator[]) this.view, item);
        if (index >= 0) {
            LineOffsetCalculator[] items = (LineOffsetCalculator[]) this.view;
            int next = index + 1;
            ByteArrays.copyInto(items, items, index, next, this.backgroundResId);
            LineOffsetCalculator[] shifted = (LineOffsetCalculator[]) this.view;
            int count = this.backgroundResId;
            shifted[count - 1] = null;
            float[] values = (float[]) this.tintManager;
            // Copies count − next values; for index 0 and count 3, that moves 2 floats.
            System.arraycopy(values, next, values, index, count - next);
            byte[] flags = (byte[]) this.internalBackgroundTint;
            ByteArrays.copyBytesInto(index, flags, next, flags, this.backgroundResId);
            this.backgroundResId--;
        }
    }

    public void reset() {
        // Dropping the resource id and the resource tint leaves only the setter tint, if any, to
        // apply.
        this.backgroundResId = -1;
        setInternalBackgroundTintList(null);
        applyBackgroundTint();
    }

    public void setBackgroundResource(int backgroundRes) {
        ColorStateList internalTintList;
        this.backgroundResId = backgroundRes;
        TintManager tintManager = (TintManager) this.tintManager;
        // Without a tint manager the resource tint is cleared instead of looked up.
        if (tintManager != null) {
            Context context = ((View) this.view).getContext();
            synchronized (tintManager) {
                internalTintList = tintManager.resourceManager.getTintList(context, backgroundRes);
            }
        } else {
            internalTintList = null;
        }
        setInternalBackgroundTintList(internalTintList);
        applyBackgroundTint();
    }

    public void setBackgroundTintList(ColorStateList colorStateList) {
        TintState tintInfo = (TintState) this.backgroundTint;
        if (tintInfo == null) {
            tintInfo = new TintState(0);
            this.backgroundTint = tintInfo;
        }
        tintInfo.tintList = colorStateList;
        // The flag is set even for a null list, so the setter state still exists and wins over the
        // resource tint.
        tintInfo.hasTintList = true;
        applyBackgroundTint();
    }

    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        TintState tintInfo = (TintState) this.backgroundTint;
        if (tintInfo == null) {
            tintInfo = new TintState(0);
            this.backgroundTint = tintInfo;
        }
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applyBackgroundTint();
    }

    public void setInternalBackgroundTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            TintState tintInfo = (TintState) this.internalBackgroundTint;
            if (tintInfo == null) {
                tintInfo = new TintState(0);
                this.internalBackgroundTint = tintInfo;
            }
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            // A null list discards the whole resource state, so applyBackgroundTint also skips the
            // view's own tint branch.
            this.internalBackgroundTint = null;
        }
        applyBackgroundTint();
    }

    /**
     * Leaves every field at its default, so backgroundResId is 0 here, not -1.
     */
    public BackgroundTintHelper(int i) {
    }
}
