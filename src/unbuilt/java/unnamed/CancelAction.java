/*
 * Routes a cancellation signal to one of two targets chosen by kind: kind 0 cancels a
 * ReportingErrorHandler with a null argument, and any other kind cancels the pending and then the
 * active work of a text selection manager's layout holder.
 */
package unnamed;

import android.os.CancellationSignal;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class CancelAction implements CancellationSignal.OnCancelListener {

    public final byte kind;
    public final Object target;

    public CancelAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((ReportingErrorHandler) target).cancel(null);
                return;
            }
            default: {
                // A null target is ignored; layoutHolder is read again before the second call, so
                // a holder set to null by cancelPending skips cancelActive.
                TextFieldSelectionManager mapState = (TextFieldSelectionManager) target;
                if (mapState != null) {
                    TextLayoutHolder holder = mapState.layoutHolder;
                    if (holder != null) {
                        holder.cancelPending(SelectionEquality.CANCELLED);
                    }
                    TextLayoutHolder holder1 = mapState.layoutHolder;
                    if (holder1 != null) {
                        holder1.cancelActive(SelectionEquality.CANCELLED);
                    }
                }
                return;
            }
        }
    }
}
