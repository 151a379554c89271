package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

/**
 * material3's HorizontalDivider under the name the group header calls (Dividers hands on to it), and
 * ui's Modifier.focusRequester under the name the desktop screen's key input field calls.
 */
public final class SizeConvertKt {
    /**
     * The label and the supporting text of the settings drop-down row's field (SettingsRowContent
     * kind 2); nothing names their texts, so they are the plain roles.
     */
    public static final ComposableLambda ICON_START_NULLABLE = CoroutineLauncher.createLambda(220747015, new LabelComposable("Option", (byte) 4));
    public static final ComposableLambda ICON_END = CoroutineLauncher.createLambda(220747016, new LabelComposable("Choose an option", (byte) 4));

    private SizeConvertKt() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        Dividers.divider(modifier, thickness, color, composer, changed, mask);
    }

    public static Modifier clip(Modifier modifier, FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    /** The navigation grid's blank cell contents, where a line's key stands in no row. */
    public static final ComposableLambda missingHomeEndKey = new ComposableLambdaImpl(-1141784406, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> Unit.INSTANCE);
    public static final ComposableLambda missingArrowPageKey = new ComposableLambdaImpl(-54415053, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> Unit.INSTANCE);
}
