package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 4: the panel's close button (a text button with the close label calling onClose). */
public final class TopBarLambda implements Function2 {
    public final Lambda0 onClose;
    public final String label;
    public final byte kind;

    public TopBarLambda(Lambda0 onClose, String label, byte kind) {
        this.onClose = onClose;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            UiUtilsSlots.closeButton(onClose, label, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
