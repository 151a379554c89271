package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A dialog title by kind: kind 8 the group identity dialog's (ConnectionScreenKt.groupIdentityDialog),
 * naming the group. The (kind, flag) form, kind 10, is the keys screen's SSH identity editor's title:
 * an edit of an identity that has a name, else a new one (KeyRowPartsKt.IdentityEditorTitle).
 */
public final class TitleLambda implements Function2 {
    public final byte kind;
    public final String name;
    public final boolean flag;

    public TitleLambda(String name, byte kind) {
        this.kind = kind;
        this.name = name;
        this.flag = false;
    }

    public TitleLambda(byte kind, boolean flag) {
        this.kind = kind;
        this.name = null;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.kind == 10) {
                KeyRowPartsKt.IdentityEditorTitle(this.flag, composer, 0);
            } else {
                GroupHeaderPartsKt.groupIdentityTitle(name, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
