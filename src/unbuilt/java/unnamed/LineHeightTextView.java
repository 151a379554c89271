/*
 * Text view that, after a text appearance is applied and a theme boolean check passes, reads a
 * line height from that appearance and applies it when one is found.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class LineHeightTextView
extends ImageWidget {
    /**
     * Tries the given indices in order and returns the first non-negative pixel size, or -1 when
     * none gives one. For example, with indices 2 and 4, if index 2 has no dimension the result
     * comes from index 4. A value that refers to a theme attribute is looked up in the context
     * theme.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int ... indices) {
        int size = -1;
        for (int index = 0; index < indices.length && size < 0; index++) {
            int attr = indices[index];
            TypedValue typedValue = new TypedValue();
            // type 2 is a reference to a theme attribute
            if (typedArray.getValue(attr, typedValue) && typedValue.type == 2) {
                // The temporary TypedArray is recycled right after its one read.
                TypedArray themed = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = themed.getDimensionPixelSize(0, -1);
                themed.recycle();
            } else {
                size = typedArray.getDimensionPixelSize(attr, -1);
            }
        }
        return size;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ByteUtils.resolveBoolean(context.getTheme(), 2130969919, true)) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(resId, ResourceAttrs.ATTRS_LIST);
            // Indices 2 and 4 are positions in ResourceAttrs.ATTRS_LIST, the array used to read
            // the appearance.
            int lineHeight = LineHeightTextView.resolveDimension(this.getContext(), typedArray, 2, 4);
            typedArray.recycle();
            // A negative result means no line height was found, so the current one stays.
            if (lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }
}
