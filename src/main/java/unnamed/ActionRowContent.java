package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * The app pack list's action row (a FlowRow's content): kind 0 draws a button for each of the three actions the
 * list is handed (PackListParts.actionButtons).
 */
public final class ActionRowContent implements TriFunction {
    public final ValueProducer leading;
    public final ValueProducer trailing;
    public final ValueProducer footer;
    public final byte kind;

    public ActionRowContent(ValueProducer leading, ValueProducer trailing, ValueProducer footer, byte kind) {
        this.leading = leading;
        this.trailing = trailing;
        this.footer = footer;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            PackListParts.actionButtons(this.leading, this.trailing, this.footer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
