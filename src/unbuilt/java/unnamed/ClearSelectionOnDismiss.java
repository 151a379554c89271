/*
 * Clears a selection state when a dialog is dismissed, but only if the state still holds the exact
 * item captured when the listener was built.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.DialogInterface;

public final class ClearSelectionOnDismiss implements DialogInterface.OnDismissListener {
    public final SelectionItem selected;
    public final MutableState selectedState;

    public ClearSelectionOnDismiss(SelectionItem selectionItem, MutableState mutableState) {
        this.selected = selectionItem;
        this.selectedState = mutableState;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MutableState mutableState = this.selectedState;
        // This is a reference comparison, so an equal but different item chosen later stays
        // selected.
        if ((SelectionItem) mutableState.getValue() == this.selected) {
            mutableState.setValue(null);
        }
    }
}
