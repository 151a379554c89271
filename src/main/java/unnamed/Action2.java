package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Partial: kind 11 only (the restart block of the connections list's empty state, composing it
 * again with the caller's change flags). The first commit names this class in many places and
 * defines it nowhere; its other kinds come in with their callers.
 */
public final class Action2 implements Function2 {
    public final int changed;
    public final byte kind;

    public Action2(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ConnectionScreenKt.emptyState((Composer) composer, ComposerEmptySlot.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
