package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A terminal options sheet item's text: kind 3 the name of another tab the sheet offers to show beside the
 * current one. (Kind 4, a saved entry's text, waits with its entry type.)
 */
public final class ItemLabel implements Function2 {
    public final CommandSession session;
    public final byte kind;

    public ItemLabel(CommandSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TerminalSheetNamesKt.sheetItemLabel(this.session.name, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
