package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ConnectionScreenKt.groupHeader's restart lambda: draws the header again with the same arguments. */
public final class ServerListContent implements Function2 {
    public final ConnectionGroup group;
    public final int memberCount;
    public final boolean connecting;
    public final String progress;
    public final List identities;
    public final ValueProducer onToggle;
    public final Function1 onRename;
    public final ValueProducer onDelete;
    public final Function1 onIdentitySelected;
    public final ValueProducer onConnectAll;
    public final ValueProducer onMoveUp;
    public final ValueProducer onMoveDown;
    public final int changed;

    public ServerListContent(ConnectionGroup group, int memberCount, boolean connecting, String progress, List identities, ValueProducer onToggle, Function1 onRename, ValueProducer onDelete, Function1 onIdentitySelected, ValueProducer onConnectAll, ValueProducer onMoveUp, ValueProducer onMoveDown, int changed) {
        this.group = group;
        this.memberCount = memberCount;
        this.connecting = connecting;
        this.progress = progress;
        this.identities = identities;
        this.onToggle = onToggle;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.onIdentitySelected = onIdentitySelected;
        this.onConnectAll = onConnectAll;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        ConnectionScreenKt.groupHeader(group, memberCount, connecting, progress, identities, onToggle, onRename, onDelete, onIdentitySelected, onConnectAll, onMoveUp, onMoveDown,
                (Composer) composer, AnimationDefaults.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
