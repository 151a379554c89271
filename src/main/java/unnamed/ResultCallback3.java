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

    /** The connections screen's permission, connect-confirmation and notice dialogs' titles and texts, and the session picker's icon. */
    ComposableLambda PERMISSION_TITLE = ComposableLambdaKt.composableLambdaInstance(-1735564042, false, new ConnectionDialogTitle(R.string.connections_permission_title));
    ComposableLambda CONFIRMATION_TITLE = ComposableLambdaKt.composableLambdaInstance(-1950843558, false, new ConnectionDialogTitle(R.string.connections_confirm_title));
    ComposableLambda FIRST_NOTICE_TITLE = ComposableLambdaKt.composableLambdaInstance(-159278662, false, new ConnectionDialogTitle(R.string.connections_first_notice_title));
    ComposableLambda FIRST_NOTICE_TEXT = ComposableLambdaKt.composableLambdaInstance(-159278663, false, new NoticeTextContent(null, (byte) 0));
    ComposableLambda SECOND_NOTICE_TITLE = ComposableLambdaKt.composableLambdaInstance(434210011, false, new ConnectionDialogTitle(R.string.connections_second_notice_title));
    ComposableLambda SECOND_NOTICE_TEXT = ComposableLambdaKt.composableLambdaInstance(434210012, false, new NoticeTextContent(null, (byte) 1));
    androidx.compose.ui.graphics.vector.ImageVector SERVER_INFO_ICON = ExtraKeysIcons.INSTANCE.placeholder("Sessions");

    Object invoke(Object obj);

    /** The view model's coroutine scope (viewModelScope), as the connections screen's tap rule launches in it. */
    static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
