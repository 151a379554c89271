package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * UiUtils.NotificationPanel's dialog text (UiUtilsSlots.panelContent) over the panel's arguments; in
 * its second form MaterialUiKt.AnimatedPanelContent's content, the desktop screen's key input field
 * (KeyInputField).
 */
public final class PanelContentLambda implements Function2 {
    private final String hint;
    private final List extras;
    private final String selectedLabel;
    private final Lambda1 onSelectionChange;
    private final List items;
    private final String description;
    private final String subtitle;
    private final Lambda1 onItemChange;
    private final Lambda0 onFooterClick;
    private final String footer;
    private final Lambda1 onConfirm;
    private final boolean expanded;
    private final boolean showToggle;
    private final Lambda1 onToggle;
    private final MutableState dialogState;
    private final String negativeLabel;
    private final String positiveLabel;
    private RegistryHolder keymap;
    private MutableState modifiersLatched;
    private MutableState onAction;
    private MutableState onKeyDown;
    private MutableState onKeyUp;
    private MutableState releaseModifiers;
    private Modifier modifier;
    private MutableState textState;

    public PanelContentLambda(String hint, List extras, String selectedLabel, Lambda1 onSelectionChange, List items, String description,
            String subtitle, Lambda1 onItemChange, Lambda0 onFooterClick, String footer, Lambda1 onConfirm, boolean expanded, boolean showToggle,
            Lambda1 onToggle, MutableState dialogState, String negativeLabel, String positiveLabel) {
        this.hint = hint;
        this.extras = extras;
        this.selectedLabel = selectedLabel;
        this.onSelectionChange = onSelectionChange;
        this.items = items;
        this.description = description;
        this.subtitle = subtitle;
        this.onItemChange = onItemChange;
        this.onFooterClick = onFooterClick;
        this.footer = footer;
        this.onConfirm = onConfirm;
        this.expanded = expanded;
        this.showToggle = showToggle;
        this.onToggle = onToggle;
        this.dialogState = dialogState;
        this.negativeLabel = negativeLabel;
        this.positiveLabel = positiveLabel;
    }

    public PanelContentLambda(RegistryHolder keymap, MutableState modifiersLatched, MutableState onAction, MutableState onKeyDown,
            MutableState onKeyUp, MutableState releaseModifiers, Modifier modifier, MutableState textState) {
        this(null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null);
        this.keymap = keymap;
        this.modifiersLatched = modifiersLatched;
        this.onAction = onAction;
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.releaseModifiers = releaseModifiers;
        this.modifier = modifier;
        this.textState = textState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (keymap != null) {
            if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
                KeyInputField.render(modifiersLatched, onAction, onKeyDown, onKeyUp, releaseModifiers, modifier, textState, c, 0);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            UiUtilsSlots.panelContent(hint, extras, selectedLabel, onSelectionChange, items, description, subtitle, onItemChange, onFooterClick,
                    footer, onConfirm, expanded, showToggle, onToggle, dialogState, negativeLabel, positiveLabel, c, 0, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
