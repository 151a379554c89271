package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The message draft form's sender dropdown as LayoutHelpers.accountDropdown hands it on: MailDraftParts.fromDropdown. */
public final class MailDraftWidgets {
    private MailDraftWidgets() {
    }

    public static void fromDropdown(String selected, List accounts, Function1 onSelect, Composer composer, int changed) {
        MailDraftParts.fromDropdown(selected, accounts, onSelect, composer, 0);
    }
}
