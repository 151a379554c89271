package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Composable content chosen by kind. Kind 3: an SSH identity row's headline, the identity's name. */
public final class DetailsLambda implements Function2 {
    public final SshIdentity identity;
    public final byte kind;

    public DetailsLambda(SshIdentity identity, byte kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("DetailsLambda kind " + kind + " is not in the build");
        }
        this.identity = identity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyRowPartsKt.RowHeadline(this.identity.name, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
