package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a composable whose only argument is its changed flags: it runs the composable
 * again with those flags (ChangedFlags.update). Kind 18: the desktop screen's empty state.
 */
public final class IntArgRestarter implements Function2 {
    private final int changed;
    private final byte kind;

    public IntArgRestarter(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        switch (kind) {
            case 18:
                ResultsScreens.showEmptyState((Composer) composer, ChangedFlags.update(changed | 1));
                break;
            default:
                Unreachable.fail();
        }
        return Unit.INSTANCE;
    }
}
