package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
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
}
