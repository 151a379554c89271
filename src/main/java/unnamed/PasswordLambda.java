package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The keys screen's (KeyScreensKt) slots over a vault entry: kind 0 the title of the shown entry's
 * delete confirmation, kind 1 the entry row's delete button's icon.
 */
public final class PasswordLambda implements Function2 {
    public final PasswordEntry entry;
    public final byte kind;

    public PasswordLambda(PasswordEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 0) {
            TextComposable.render("Delete \u201c" + entry.label + "\u201d?", null, 0, 0, null, null, 0, null, null, 0, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            TextLabelComponents.a(CommonUtilsKt.deleteIcon(), "Delete " + entry.label, Modifier.Companion, 0L, composer, 0, 8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
