package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Composable content chosen by kind. Kind 1: a TOTP row's headline, the entry's label. */
public final class EntryHeadlineLambda implements Function2 {
    public final TotpEntry entry;
    public final byte kind;

    public EntryHeadlineLambda(TotpEntry entry, byte kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("EntryHeadlineLambda kind " + kind + " is not in the build");
        }
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyRowPartsKt.RowHeadline(this.entry.label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
