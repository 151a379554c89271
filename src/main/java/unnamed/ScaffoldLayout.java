package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ScrollState;

/**
 * material3's AlertDialog under the name the connections screen's dialogs call (the rename dialog,
 * a row's two confirmations): the shape of {@link ScaffoldViews#scaffold}, to which it hands on.
 */
public final class ScaffoldLayout {
    private ScaffoldLayout() {
    }

    public static void alertDialog(ValueProducer onDismiss, Object confirmButton, Modifier modifier, Object dismissButton, Object icon, Object title, Object text, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, DialogProperties properties, Composer composer, int changed, int changed1, int defaults) {
        ScaffoldViews.scaffold(onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconColor, titleColor, textColor, properties, composer, changed, changed1, defaults);
    }

    /** The same AlertDialog under the name the keys screen's dialogs call it by. */
    public static void a(ValueProducer onDismiss, Object confirmButton, Modifier modifier, Object dismissButton, Object icon, Object title, Object text, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, DialogProperties properties, Composer composer, int changed, int changed1, int defaults) {
        alertDialog(onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconColor, titleColor, textColor, properties, composer, changed, changed1, defaults);
    }

    /**
     * The keys screen's sort menu's check mark (a Check icon; the first commit holds no path data for
     * it: a placeholder).
     */
    public static ImageVector currentContext() {
        return ExtraKeysIcons.INSTANCE.placeholder("Check");
    }

    /** material3's TextButton (ContextUtils.secondaryButton), as the keys screen's vault-entry dialog's Delete calls it. */
    public static void ActionButton(ValueProducer onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ContextUtils.secondaryButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** The mail rule form's field labels and buttons' texts. */
    public static final Function2 NAME_FIELD_LABEL = (Function2) RuleFormLabels.name;
    public static final Function2 VALUE_FIELD_LABEL = (Function2) RuleFormLabels.folder;
    public static final Function2 ALL_LABEL = (Function2) RuleFormLabels.all;
    public static final Function2 ANY_LABEL = (Function2) RuleFormLabels.any;
    public static final Function3 ADD_FILTER_LABEL = (Function3) RuleFormLabels.addCondition;
    public static final Function3 ADD_ACTION_LABEL = (Function3) RuleFormLabels.addAction;

    /** The mail rule form's scroll state, remembered (the form scrolls as one column). */
    public static ScrollState outlineColor(Composer composer) {
        return RuleFormLayout.rememberScroll(composer, 0);
    }

    /** The form's column scrolling vertically over state (enabled: whether it scrolls). */
    public static Modifier applyOutline(Modifier modifier, ScrollState state, boolean enabled) {
        return RuleFormLayout.scroll(modifier, state, enabled);
    }
}
