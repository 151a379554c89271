package unnamed;

import androidx.compose.material3.ChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/** The desktop setup card's failure chip (ProotSetupScreen): material3's AssistChip (ProotSetupFields.chip). */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    /** The chip labelled [label] in [colors]; the other arguments are the defaults its mask marks. */
    public static void show(NullaryFunction onClick, ComposableLambda label, Modifier modifier, boolean enabled, Object leadingIcon,
                            Object trailingIcon, Object shape, ChipColors colors, Object elevation, Object border,
                            Composer composer, int changed, int defaults) {
        ProotSetupFields.chip(onClick, label, colors, composer, 0);
    }
}
