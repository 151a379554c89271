package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A terminal options sheet item's text: kind 3 the name of another tab the sheet offers to show beside the
 * current one; kind 4 the label of a saved profile the sheet offers to open.
 */
public final class ItemLabel implements Function2 {
    public final CommandSession session;
    public final SavedEntry entry;
    public final byte kind;

    public ItemLabel(CommandSession session, byte kind) {
        this.session = session;
        this.entry = null;
        this.kind = kind;
    }

    public ItemLabel(SavedEntry entry, byte kind) {
        this.session = null;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TerminalSheetNamesKt.sheetItemLabel(this.kind == 4 ? this.entry.label : this.session.getName(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
