package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The group header's trailing part (ConnectionScreenKt.groupHeader): the group's bulk-connect
 * progress while it runs, else the button that starts it, and the arrow that toggles the group.
 */
public final class ComposeBlockLambda3 implements Function2 {
    public final boolean connecting;
    public final String progress;
    public final ValueProducer onConnectAll;
    public final ValueProducer onToggle;
    public final ConnectionGroup group;

    public ComposeBlockLambda3(boolean connecting, String progress, ValueProducer onConnectAll, ValueProducer onToggle, ConnectionGroup group) {
        this.connecting = connecting;
        this.progress = progress;
        this.onConnectAll = onConnectAll;
        this.onToggle = onToggle;
        this.group = group;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GroupHeaderPartsKt.groupTrailing(connecting, progress, () -> {
                onConnectAll.invoke();
                return Unit.INSTANCE;
            }, group.collapsed, () -> {
                onToggle.invoke();
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
