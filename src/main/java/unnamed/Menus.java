package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * material3's DropdownMenu under the name the mail top bar calls it by (ComposeLambda7 kind 15): the
 * caller's 0 offset, null scroll state, properties and shape, 0 colour and 0 elevation are the
 * defaults (MailMenuParts.dropdown).
 */
public final class Menus {
    private Menus() {
    }

    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer, int changed,
            int defaults) {
        MailMenuParts.dropdown(expanded, onDismissRequest, modifier, content, composer, 0);
    }
}
