package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The connections screen's new-group dialog's create callback (kind 24): stores a group under the
 * typed name through the view model and closes the dialog.
 */
public final class NewGroupCallback implements Function1 {
    public final ConnectionsViewModel viewModel;
    public final MutableState dialogState;
    public final byte kind;

    public NewGroupCallback(ConnectionsViewModel viewModel, MutableState dialogState, byte kind) {
        this.viewModel = viewModel;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        viewModel.createGroup((String) name);
        dialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
