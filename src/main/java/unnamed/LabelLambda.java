package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A menu row's label: the composable text content a dropdown item gets (the first commit builds
 * this class nowhere). Kind 17 is the plain text of NetworkUtils.ProxyDialog's rows (ItemListLambda
 * kind 6); the kinds other callers build join it when they come in. Kind 3 (built over a list) is
 * an SSH identity row's supporting line, its parts joined (KeyRowPartsKt.RowParts).
 */
public final class LabelLambda implements Function2 {
    public final Object value;
    public final byte kind;

    public LabelLambda(String text, byte kind) {
        this.value = text;
        this.kind = kind;
    }

    public LabelLambda(byte kind, List parts) {
        this.value = parts;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Skipped only when the caller reports no change and no forced run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.kind == 3) {
                KeyRowPartsKt.RowParts((List) this.value, composer, 0);
                return Unit.INSTANCE;
            }
            MaterialTextCalls.text((String) this.value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
