package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A one-argument callback. MapBuildingAction passes it the finished id-to-label map.
 */
public interface ResultCallback3 extends Callable2, Function1 {
    /** The connections screen's dialog titles: renaming, the row's delete confirm and its second confirm, a new group. */
    ComposableLambda RENAME_GROUP_TITLE = ComposableLambdaKt.composableLambdaInstance(1902513384, false, new ConnectionDialogTitle(R.string.connection_row_rename));
    ComposableLambda FIRST_CONFIRM_TITLE = ComposableLambdaKt.composableLambdaInstance(-1228735131, false, new ConnectionDialogTitle(R.string.connection_row_delete_title));
    ComposableLambda NEW_GROUP_TITLE = ComposableLambdaKt.composableLambdaInstance(-1458112214, false, new ConnectionDialogTitle(R.string.new_group_title));
    ComposableLambda SECOND_CONFIRM_TITLE = ComposableLambdaKt.composableLambdaInstance(-1803411996, false, new ConnectionDialogTitle(R.string.connection_row_confirm));

    /**
     * The group identity dialog's confirm slot: it draws nothing, since a pick in the dialog's list
     * confirms (the slot is a constant and holds no callback).
     */
    ComposableLambda GROUP_DIALOG_CONFIRM = ComposableLambdaKt.composableLambdaInstance(-1962330158, false, (Function2) (composer, changed) -> Unit.INSTANCE);

    Object invoke(Object obj);

    /** The view model's coroutine scope (viewModelScope), as the connections screen's tap rule launches in it. */
    static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
