package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: UiUtils.SettingsItem's restart block; recomposes it with the same arguments. */
public final class SettingsItemRestart implements Function2 {
    public final String text;
    public final String confirmLabel;
    public final Lambda1 onConfirm;
    public final int changed;
    public final byte kind;

    public SettingsItemRestart(String text, String confirmLabel, Lambda1 onConfirm, int changed, byte kind) {
        this.text = text;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiUtils.SettingsItem(text, confirmLabel, onConfirm, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
