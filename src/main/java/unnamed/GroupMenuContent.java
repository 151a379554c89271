package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function3;

/**
 * The group header's menu (ConnectionScreenKt.groupHeader's drop-down content) under the name the
 * header builds it by: the same eight arguments as SettingsScreenContent kind 2, which draws it.
 */
public final class GroupMenuContent implements Function3 {
    public final ValueProducer onConnectAll;
    public final ValueProducer onMoveUp;
    public final ValueProducer onMoveDown;
    public final List identities;
    public final ValueProducer onDelete;
    public final MutableState menuState;
    public final MutableState renameDialogState;
    public final MutableState identityDialogState;

    public GroupMenuContent(ValueProducer onConnectAll, ValueProducer onMoveUp, ValueProducer onMoveDown, List identities, ValueProducer onDelete, MutableState menuState, MutableState renameDialogState, MutableState identityDialogState) {
        this.onConnectAll = onConnectAll;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.identities = identities;
        this.onDelete = onDelete;
        this.menuState = menuState;
        this.renameDialogState = renameDialogState;
        this.identityDialogState = identityDialogState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        return new SettingsScreenContent(onConnectAll, onMoveUp, onMoveDown, identities, onDelete, menuState, renameDialogState,
                identityDialogState).invoke(scope, composerArg, changedArg);
    }
}
