package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A menu row's label: the composable text content a dropdown item gets (the first commit builds
 * this class nowhere). Kind 17 is the plain text of NetworkUtils.ProxyDialog's rows (ItemListLambda
 * kind 6); the kinds other callers build join it when they come in.
 */
public final class LabelLambda implements Function2 {
    public final Object value;
    public final byte kind;

    public LabelLambda(String text, byte kind) {
        this.value = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Skipped only when the caller reports no change and no forced run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            gj8.b((String) this.value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
