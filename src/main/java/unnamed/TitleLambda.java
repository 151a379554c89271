package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A dialog title by kind: kind 8 the group identity dialog's (ConnectionScreenKt.groupIdentityDialog),
 * naming the group. The waiting connections screen also builds a (kind, flag) form, kind 10; it joins
 * this one when that screen comes in.
 */
public final class TitleLambda implements Function2 {
    public final byte kind;
    public final String name;

    public TitleLambda(String name, byte kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GroupHeaderPartsKt.groupIdentityTitle(name, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
