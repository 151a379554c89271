package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The mail rule form's parts under the names the form (SettingsScreenContent3 variant 0) calls: they hand on to RuleFormWidgets. */
public final class ScreenWidgets {
    private ScreenWidgets() {
    }

    public static void dropdown(int changed, Composer composer, Function1 onSelect, String selected, List options) {
        RuleFormWidgets.accountDropdown(selected, options, onSelect, composer, changed);
    }

    public static void sectionTitle(String text, Composer composer, int changed) {
        RuleFormWidgets.sectionTitle(text, composer, changed);
    }

    public static void filterItem(ConditionItem item, ValueProducer onRemove, Composer composer, int changed) {
        RuleFormWidgets.filterItem(item, onRemove, composer, changed);
    }

    public static void actionEntry(RuleActionRow item, ValueProducer onRemove, Composer composer, int changed) {
        RuleFormWidgets.actionEntry(item, onRemove, composer, changed);
    }

    public static void toggleRow(String label, boolean checked, Function1 onChange, Composer composer, int changed) {
        RuleFormWidgets.toggleRow(label, checked, onChange, composer, changed);
    }

    /** The message draft form's attachment remove button: an icon button around content (MailDraftParts.iconButton). */
    public static void actionCard(ValueProducer onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object colors,
            Object interactionSource, kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        MailDraftParts.iconButton(onClick, content, composer, 0);
    }
}
