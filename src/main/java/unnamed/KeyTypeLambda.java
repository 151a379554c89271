package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * The protection level composables' restart block: kind 0 composes KeyTypeMenuItem again, kind 1 KeyTypeLabel, with the same level and the caller's flags.
 */
public final class KeyTypeLambda implements kotlin.jvm.functions.Function2 {
    public final KeyProtectionLevel extra;
    public final int changed;
    public final byte $id;

    public KeyTypeLambda(KeyProtectionLevel extra, int changed, byte id) {
        this.extra = extra;
        this.changed = changed;
        this.$id = id;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (this.$id == 0) {
            KeyScreensKt.KeyTypeMenuItem(this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else {
            KeyScreensKt.KeyTypeLabel(this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
