package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose's composables that TerminalScreenUtils.kt calls with its composer in hand, under the names
 * it calls them by (Kotlin cannot pass a composer to a composable; Java can).
 */
public final class TerminalScreenCalls {
    private TerminalScreenCalls() {
    }

    /** StateFlow.collectAsState(). */
    public static State collectAsState(StateFlow flow, Composer composer, int changed) {
        return StateCollectors.collectAsState(flow, composer, changed & 0xe);
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); content a remembered composable lambda. */
    public static void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Object content, Composer composer, int changed, int defaults) {
        VisibilityKt.animatedVisibility(visible, modifier, enter, exit, label, (ComposableLambda) content, composer, changed, defaults);
    }

    /** SideEffect(effect): runs the effect after each pass that composes. */
    public static void SideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** CompositionLocalProvider(value, content); content a remembered composable lambda. */
    public static void CompositionLocalProvider(ProvidedValue value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed & 0x70);
    }

    /** BoxScope's align(modifier, alignment) inside a Box (foundation's BoxScopeInstance). */
    public static Modifier alignInBox(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /** The notice banner's content (TerminalPaneParts.noticeBanner). */
    public static void noticeBanner(String message, Function0 onClick, Composer composer, int changed) {
        TerminalPaneParts.noticeBanner(message, onClick, composer, changed);
    }

    /** The inline-image dialog's buttons (TerminalPaneParts.imageDialogButtons). */
    public static void imageDialogButtons(Function0 onShow, Function0 onAlways, Composer composer, int changed) {
        TerminalPaneParts.imageDialogButtons(onShow, onAlways, composer, changed);
    }

    /** The inline-image dialog's text (TerminalPaneParts.imageDialogText). */
    public static void imageDialogText(String protocol, Composer composer, int changed) {
        TerminalPaneParts.imageDialogText(protocol, composer, changed);
    }

    /** material3's AlertDialog over composable lambdas (TerminalPaneParts.alertDialog). */
    public static void alertDialog(Function0 onDismiss, ComposableLambda confirm, ComposableLambda dismiss, ComposableLambda title,
            ComposableLambda text, Composer composer, int changed) {
        TerminalPaneParts.alertDialog(onDismiss, confirm, dismiss, title, text, composer, changed);
    }

    /** material3's TextButton with a plain label (TerminalScreenParts.textButton). */
    public static void textButton(String label, boolean enabled, Function0 onClick, Composer composer, int changed) {
        TerminalScreenParts.textButton(label, enabled, onClick, composer, changed);
    }

    /** The rename dialog's name field (TerminalScreenParts.nameField). */
    public static void nameField(androidx.compose.runtime.MutableState nameState, boolean isTaken, Composer composer, int changed) {
        TerminalScreenParts.nameField(nameState, isTaken, composer, changed);
    }

    /** material3's Surface over a composable lambda (TerminalScreenParts.surface). */
    public static void surface(Modifier modifier, float tonalElevation, Object content, Composer composer, int changed) {
        TerminalScreenParts.surface(modifier, tonalElevation, content, composer, changed);
    }

    /** The key-bar toggle's content (TerminalScreenParts.toggleBarContent). */
    public static void toggleBarContent(String label, Function0 onToggle, Composer composer, int changed) {
        TerminalScreenParts.toggleBarContent(label, onToggle, composer, changed);
    }
}
