package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * foundation's Modifier.clickable and combinedClickable under the holder name two rows call them
 * from, in the shrunk forms ClickableModifiers.clickable and ClickableFactory.combinedClickable take
 * (the long-press action before the click, the library's default mask last).
 */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String label, Object role, Function0 onClick, int mask) {
        return ClickableModifiers.clickable(modifier, enabled, label, role, onClick, mask);
    }

    public static Modifier combinedClickable(Modifier modifier, Function0 onLongClick, Function0 onClick, int mask) {
        return ClickableFactory.combinedClickable(modifier, onLongClick, onClick, mask);
    }
}
