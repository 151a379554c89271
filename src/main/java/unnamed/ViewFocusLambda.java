package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;
import kotlin.Unit;

/** A long press on the toolbar's keyboard key (ExtraKeys.ItemKey, kind 0): a haptic tick, then the text-input dialog. */
public final class ViewFocusLambda implements ValueProducer {
    private final View view;
    private final CompositionLocalsHolder holder;
    private final byte kind;

    public ViewFocusLambda(View view, CompositionLocalsHolder holder, byte kind) {
        this.view = view;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        holder.openTextDialog.invoke();
        return Unit.INSTANCE;
    }
}
