package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ShowPointerMode's restart block: composes it again with the same arguments; kind 0 is the one
 * registered on the early return for a null mode setter, kind 1 the normal one (both the same call).
 */
public final class PointerModeRestart implements Function2 {
    public final String mode;
    public final ResultCallback3 onModeChange;
    public final ResultCallback3 onScale;
    public final ValueProducer onScaleDialog;
    public final boolean column;
    public final boolean touchscreenAvailable;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public PointerModeRestart(String mode, ResultCallback3 onModeChange, ResultCallback3 onScale, ValueProducer onScaleDialog,
            boolean column, boolean touchscreenAvailable, int changed, int defaults, byte kind) {
        this.mode = mode;
        this.onModeChange = onModeChange;
        this.onScale = onScale;
        this.onScaleDialog = onScaleDialog;
        this.column = column;
        this.touchscreenAvailable = touchscreenAvailable;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ConnectionStatusKt.ShowPointerMode(mode, onModeChange, onScale, onScaleDialog, column, touchscreenAvailable,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
