package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.ViewModel;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.ui.graphics.Shape;

/** The code's name for CoroutineContext.plus. */
public final class ContextsKt {
    private ContextsKt() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /** A view model's coroutine scope (viewModelScope) under the name the desktop actions launch on. */
    public static ModelScope scopeOf(ViewModel viewModel) {
        return CoroutineScopeProvider.scopeOf(viewModel);
    }

    /** The theme row's icon (Filled.ColorLens), built once by the settings screen. */
    public static ImageVector colorLensIcon;

    /** The text width row's icon (Filled.FormatSize), built once by the settings screen. */
    public static ImageVector formatSizeIcon;

    /** material3's OutlinedButton under this holder's name (Buttons.outlinedButton). */
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2,
            Function3 content, Composer composer, int changed, int mask) {
        Buttons.outlinedButton(onClick, modifier, enabled, unused0, unused1, unused2, content, composer, changed, mask);
    }

    /** The same OutlinedButton in the tunnel form's call shape (its Import buttons). */
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2,
            Object unused3, Function3 content, Composer composer, int changed, int mask) {
        outlinedButton(onClick, modifier, enabled, unused0, unused1, unused2, content, composer, changed, mask);
    }

    /** The same OutlinedButton under the other names its callers give it (a tag's action, a confirm). */
    public static void renderContent(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2,
            Function3 content, Composer composer, int changed, int mask) {
        outlinedButton(onClick, modifier, enabled, unused0, unused1, unused2, content, composer, changed, mask);
    }

    public static void ConsentDialog(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2,
            Function3 content, Composer composer, int changed, int mask) {
        outlinedButton(onClick, modifier, enabled, unused0, unused1, unused2, content, composer, changed, mask);
    }

    /** material3's TextButton under the name the Files bars call it by (ContextUtils.secondaryButton). */
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ContextUtils.secondaryButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** material3's Button (button) under the name the tunnel form's Save calls it by. */
    public static void filledButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2,
            Object unused3, Object unused4, Function3 content, Composer composer, int changed, int mask) {
        button(onClick, modifier, enabled, unused0, unused1, unused2, unused3, unused4, content, composer, changed, mask);
    }

    /** material3's Button under this holder's name (Buttons.button). */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2,
            Object unused3, Object unused4, Function3 content, Composer composer, int changed, int mask) {
        Buttons.button(onClick, modifier, enabled, unused0, unused1, unused2, unused3, unused4, content, composer, changed, mask);
    }

    /**
     * The terminal composable the terminal pane's content calls (in no file under this name): the
     * written terminal view, TerminalPaneParts.terminal.
     */
    public static void terminal(org.talrelix.terminal.TerminalEmulator vt, Modifier modifier, android.graphics.Typeface typeface,
            org.talrelix.terminal.AmbiwidthMode mode, long fontSize, long minFontSize, long maxFontSize, long background, long foreground,
            float opacity, boolean focused, boolean cursorVisible, int cursorStyle, org.talrelix.terminal.ScrollController focusHandle,
            ValueProducer onFocus, ValueProducer onTap, Object forcedSize, org.talrelix.terminal.ModifierManager manager,
            ResultCallback3 onSelectionController, ResultCallback3 onLink, ResultCallback3 onComposeController, ResultCallback3 onMessage,
            org.talrelix.terminal.TerminalGestureCallback gestures, float scale, ValueProducer onLongPress, ValueProducer onPaste,
            GestureConfig gestureConfig, boolean vibrate, ResultCallback3 onScrollController, ResultCallback3 onGestureInjector,
            boolean selectionVisible, boolean cursorOnPress, Composer composer, int changed) {
        TerminalPaneParts.terminal(vt, modifier, typeface, mode, fontSize, minFontSize, maxFontSize, background, foreground, opacity,
                focused, cursorVisible, cursorStyle, focusHandle, onFocus, onTap, forcedSize, manager, onSelectionController, onLink,
                onComposeController, onMessage, gestures, scale, onLongPress, onPaste, gestureConfig, vibrate, onScrollController,
                onGestureInjector, selectionVisible, cursorOnPress, composer, changed, 0, 0, 0);
    }

    /** material3's TextButton under the name the keys screen's dialog buttons call it by (ContextUtils.secondaryButton). */
    public static void Surface(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ContextUtils.secondaryButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** The settings screen's view mode icon (SettingsScreenLambda kind 17); no file holds its path: a placeholder. */
    public static ImageVector currentContext() {
        return SettingsScreenIcons.named("ViewList");
    }

    /** The Linux VM setup card's and the desktop entry's buttons: material3's TextButton. */
    public static void ActionButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ContextUtils.secondaryButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** A list row with a switch, a title and three actions (RemoteAccessSetupContent mode 2 restarts it). */
    public static void ListRow(String title, ResultCallback3 onCheckedChange, ValueProducer onClick, boolean checked, ValueProducer first,
            ValueProducer second, ValueProducer third, Composer composer, int changed) {
        RemoteAccessParts.listRow(title, onCheckedChange, onClick, checked, first, second, third, composer, 0);
    }

    /** material3's TextButton (Buttons.textButton), as the text editor's search row's Previous and Next call it. */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2,
            Function3 content, Composer composer, int changed, int mask) {
        Buttons.textButton(onClick, modifier, enabled, unused0, unused1, unused2, content, composer, changed, mask);
    }
}
