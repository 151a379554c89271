package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** UiUtils.NotificationPanel's restart block: recomposes it with the same arguments. */
public final class NotificationPanelRestart implements Function2 {
    private final String title;
    private final List items;
    private final String description;
    private final String subtitle;
    private final Lambda1 onConfirm;
    private final Lambda1 onItemChange;
    private final Lambda0 onClose;
    private final List extraItems;
    private final String selectedLabel;
    private final Lambda1 onSelectionChange;
    private final boolean showToggle;
    private final boolean expanded;
    private final String positiveLabel;
    private final String negativeLabel;
    private final Lambda1 onToggle;
    private final Lambda2 onDialogConfirm;
    private final String hint;
    private final String footer;
    private final Lambda0 onFooterClick;
    private final String closeLabel;
    private final DialogRenderer dialogContent;
    private final int changed;
    private final int defaults;

    public NotificationPanelRestart(String title, List items, String description, String subtitle, Lambda1 onConfirm, Lambda1 onItemChange,
            Lambda0 onClose, List extraItems, String selectedLabel, Lambda1 onSelectionChange, boolean showToggle, boolean expanded,
            String positiveLabel, String negativeLabel, Lambda1 onToggle, Lambda2 onDialogConfirm, String hint, String footer, Lambda0 onFooterClick,
            String closeLabel, DialogRenderer dialogContent, int changed, int defaults) {
        this.title = title;
        this.items = items;
        this.description = description;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onItemChange = onItemChange;
        this.onClose = onClose;
        this.extraItems = extraItems;
        this.selectedLabel = selectedLabel;
        this.onSelectionChange = onSelectionChange;
        this.showToggle = showToggle;
        this.expanded = expanded;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.onToggle = onToggle;
        this.onDialogConfirm = onDialogConfirm;
        this.hint = hint;
        this.footer = footer;
        this.onFooterClick = onFooterClick;
        this.closeLabel = closeLabel;
        this.dialogContent = dialogContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiUtils.NotificationPanel(title, items, description, subtitle, onConfirm, onItemChange, onClose, extraItems, selectedLabel, onSelectionChange,
                showToggle, expanded, positiveLabel, negativeLabel, onToggle, onDialogConfirm, hint, footer, onFooterClick, closeLabel, dialogContent,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
