package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A fixed button label (a material3 Button's RowScope content) for ComposableSingletons: the text as the
 * toolbar's keys draw theirs (ExtraKeys.TextLabel).
 */
public final class FixedButtonLabel implements Function3 {
    public final String label;

    public FixedButtonLabel(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ExtraKeys.TextLabel(label, false, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
