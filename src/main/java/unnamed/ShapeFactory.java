package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/**
 * Partial: foundation's vertical scroll under the names the forms use (the first commit builds
 * them nowhere). The first commit's whole ShapeFactory waits in src/unbuilt.
 */
public abstract class ShapeFactory {
    /**
     * The label of the settings drop-down row's field (SettingsRowContent kind 1); nothing names
     * its text, so it is the plain role.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda defaultShape =
            CoroutineLauncher.createLambda(-1751898661, new LabelComposable("Option", (byte) 4));

    /** The mail rules screen's first two tabs' labels (DialogContentLambda variant 2): Rules and Activity. */
    public static final Function2 firstOptionLabel = SelectableChips.rulesTab;
    public static final Function2 secondOptionLabel = SelectableChips.activityTab;

    /** foundation's rememberScrollState() (initial 0). */
    public static ScrollState rememberScroll(Composer composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }

    /** foundation's Modifier.verticalScroll(state, enabled). */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollModifiers.verticalScroll(modifier, state, enabled);
    }

    /** ui's Modifier.pointerInput(key, handler): the handler restarts when key changes (a connection row's drag handle). */
    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler);
    }

    /** ui's Modifier.zIndex(holder's value), then offset(x, y) in dp: a dragged connection row drawn above the others and moved by the drag. */
    public static Modifier build(FloatHolder zIndex, float x, float y) {
        return RowDragModifiers.offset(RowDragModifiers.zIndex(Modifier.Companion, zIndex.scale), x, y);
    }

    /** foundation's Modifier.verticalScroll(state, enabled), as the challenge body scrolls. */
    public static Modifier scroll(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollModifiers.verticalScroll(modifier, state, enabled);
    }

    /** foundation's rememberScrollState() (initial 0), as the Keys screen's add sheet remembers it. */
    public static ScrollState rememberController(Composer composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }

    /** foundation's Modifier.verticalScroll(state, enabled), as the Keys screen's add sheet scrolls. */
    public static Modifier withController(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollModifiers.verticalScroll(modifier, state, enabled);
    }

    /** material3's AlertDialog (ScaffoldViews.scaffold), as the certificate-authority editor and its delete prompt show it. */
    @SuppressWarnings("rawtypes")
    public static void alertDialog(kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function2 confirmButton, Modifier modifier,
            kotlin.jvm.functions.Function2 dismissButton, kotlin.jvm.functions.Function2 icon, kotlin.jvm.functions.Function2 title,
            kotlin.jvm.functions.Function2 text, androidx.compose.ui.graphics.Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, androidx.compose.ui.window.DialogProperties properties, Composer composer,
            int changed, int changed1, int defaults) {
        ScaffoldViews.scaffold(onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, properties, composer, changed, changed1, defaults);
    }

    /** foundation's rememberScrollState() (initial 0), as the keys screen's removal dialog text remembers it. */
    public static ScrollState themeOf(Composer composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }

    /** foundation's Modifier.verticalScroll(state, enabled), as the keys screen's removal dialog text scrolls. */
    public static Modifier modifierWithTheme(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollModifiers.verticalScroll(modifier, state, enabled);
    }

    /** The Linux VM setup card's scroll state and vertical scroll (rememberScrollState, verticalScroll). */
    public static ScrollState currentShapes(Composer composer) {
        return rememberScroll(composer);
    }

    /** The terminal colour scheme choices' scroll state (rememberScrollState), which clipWithShape scrolls. */
    public static ScrollState rememberShape(Composer composer) {
        return rememberScroll(composer);
    }

    public static Modifier clipWithShape(Modifier modifier, ScrollState state, boolean enabled) {
        return verticalScroll(modifier, state, enabled);
    }
}
