package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** foundation's Modifier.clickable ({@link Globals#clickable}) under the name the terminal colour scheme choices call. */
public final class GestureModifiers {
    private GestureModifiers() {
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String label, Object role, Function0 onClick, int mask) {
        return Globals.clickable(modifier, enabled, label, role, onClick, mask);
    }
}
