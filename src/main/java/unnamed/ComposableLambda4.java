package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Partial of the waiting ComposableLambda4 (the first commit's merged class, whose constructor takes other values):
 * kind 15, the desktop setup card's failure chip label (ProotSetupScreen): the failure's [title].
 */
public final class ComposableLambda4 implements Function2 {
    public final String title;
    public final byte kind;

    public ComposableLambda4(String title, byte kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Text.render(this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
