package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The group header's menu (ConnectionScreenKt.groupHeader's drop-down content): bulk connect,
 * move up and down where given, the identity and rename dialogs, delete.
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

    private static Function0 run(ValueProducer action) {
        if (action == null) {
            return null;
        }
        return () -> {
            action.invoke();
            return Unit.INSTANCE;
        };
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            GroupHeaderPartsKt.groupMenuItems(run(onConnectAll), run(onMoveUp), run(onMoveDown), !identities.isEmpty(), run(onDelete),
                    menuState, renameDialogState, identityDialogState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
