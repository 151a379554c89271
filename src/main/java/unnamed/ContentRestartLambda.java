package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 5: a toolbar key's surface content (ExtraKeys.KeyButton): the key's label on its face (KeyFace).
 * Kind 4: ExtraKeys.NavKeyCell's restart: the navigation cell drawn again around its content.
 */
public final class ContentRestartLambda implements Function2 {
    public final ComposableLambda content;
    public final byte kind;
    public final int changed;

    public ContentRestartLambda(ComposableLambda content, byte kind) {
        this.content = content;
        this.kind = kind;
        this.changed = 0;
    }

    public ContentRestartLambda(ComposableLambda content, int changed, byte kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 4) {
            ExtraKeys.NavKeyCell(content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyFaceKt.KeyFace((Function2) content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
