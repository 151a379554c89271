/*
 * Applies a received Typeface to the held TextView through one of three widget helpers chosen by
 * kind: 0 for StyledWidget, 1 for LabelWidget, and any other value for ImageWidget.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceCallback implements Callback3 {

    public final byte kind;
    public final TextView textView;

    public TypefaceCallback(TextView textView, byte kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void accept(Object paramObject) {
        switch (this.kind) {
            case 0:
                // The view is cast to the chosen widget type, so it must actually be that type or
                // the cast fails.
                StyledWidget.applyTypeface((StyledWidget) this.textView, (Typeface) paramObject);
                break;
            case 1:
                LabelWidget.applyTypeface((LabelWidget) this.textView, (Typeface) paramObject);
                break;
            default:
                ImageWidget.applyTypeface((ImageWidget) this.textView, (Typeface) paramObject);
        }
    }
}
