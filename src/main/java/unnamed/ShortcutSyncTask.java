package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The step HavenApp's shortcut flow runs on each (profiles, workspaces) pair from ListTransform:
 * the launcher's dynamic shortcuts are published again from both lists.
 */
public final class ShortcutSyncTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final LauncherShortcutManager shortcuts;
    public final byte kind;

    public ShortcutSyncTask(LauncherShortcutManager shortcuts, Continuation<?> continuation, byte kind) {
        this.shortcuts = shortcuts;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value, Continuation<? super Unit> continuation) {
        Pair<?, ?> lists = (Pair<?, ?>) value;
        shortcuts.publish((List<ConnectionProfile>) lists.getFirst(), (List<WorkspaceProfile>) lists.getSecond());
        return Unit.INSTANCE;
    }
}
