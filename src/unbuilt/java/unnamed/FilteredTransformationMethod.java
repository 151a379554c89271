/*
 * Chains an optional TransformationMethod with a shared TextProcessor pass, skips both in
 * layout-editor previews and forwards focus changes only to the wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/* Runs incoming text through the optional delegate and then, once the shared
   text processor reports state 1, through that processor. */
public final class FilteredTransformationMethod implements TransformationMethod {

    /**
     * May be null; then the input goes straight to the processor check and focus events are
     * dropped.
     */
    public final TransformationMethod delegate;

    public FilteredTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence input, View view) {
        // In edit mode the input comes back untouched, so neither the delegate nor the processor
        // runs.
        if (view.isInEditMode()) {
            return input;
        }
        if (delegate != null) {
            input = this.delegate.getTransformation(input, view);
        }

        // A null result from the delegate is returned as null, and the processor is asked to cover
        // the whole text, from 0 to its length.
        if (input != null && TextProcessor.getInstance().getState() == 1) {
            return TextProcessor.getInstance().process(0, input.length(), 0, input);
        }
        return input;
    }

    @Override
    public final void onFocusChanged(
            View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
