package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 4: the icon of the text editor toolbar's last item (ToolbarItemContent's content action: Close, back to the
 * folder). compact is the toolbar's flag as its caller gives it.
 */
public final class Content11 implements Function2 {
    public final byte kind;
    public final boolean compact;

    public Content11(byte kind, boolean compact) {
        this.kind = kind;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ToolbarComposables.closeIcon(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
