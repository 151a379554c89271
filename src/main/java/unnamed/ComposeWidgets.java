package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composables driven through the composer directly. Each computes changed flags, skips when
 * nothing changed, applies defaults and registers a restart lambda. Only the members whose names
 * are built are here; the first commit's whole class waits in src/unbuilt.
 */
public abstract class ComposeWidgets {

    /**
     * Material3's DropdownMenuItem under the name the menus call (the first commit's copy of it
     * waits): text, click, modifier, leading and trailing icons, enabled, colours and padding, then
     * the composer, change flags and the defaults mask (4 modifier, 8 leading icon, 16 trailing
     * icon, 32 enabled, 64 colours, 128 padding: the default in place of the argument).
     */
    public static final void AlertDialog(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
                                          Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues padding,
                                          Composer composer, int flags, int defaultsFlags) {
        MenuItems.item(text, onClick, (defaultsFlags & 4) != 0 ? Modifier.Companion : modifier,
                (defaultsFlags & 8) != 0 ? null : leadingIcon, (defaultsFlags & 16) != 0 ? null : trailingIcon,
                (defaultsFlags & 32) != 0 || enabled, (defaultsFlags & 64) != 0 ? null : colors,
                (defaultsFlags & 128) != 0 ? null : padding, composer, 0);
    }

    /** The same DropdownMenuItem under the other names the menus call it by. */
    public static final void b(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
                               Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues padding,
                               Composer composer, int flags, int defaultsFlags) {
        AlertDialog(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, padding, composer, flags, defaultsFlags);
    }

    public static final void dropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
                                              Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues padding,
                                              Composer composer, int flags, int defaultsFlags) {
        AlertDialog(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, padding, composer, flags, defaultsFlags);
    }

    public static final void menuItem(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
                                      Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues padding,
                                      Composer composer, int flags, int defaultsFlags) {
        AlertDialog(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, padding, composer, flags, defaultsFlags);
    }

    /** Kotlin's error(message): an IllegalStateException with the message. */
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** material3's DropdownMenu (DropdownMenus.menu) under the name the keys screen's row menu calls it by. */
    public static final void a(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor, float tonalElevation,
            Object content, Composer composer, int changed, int defaults) {
        DropdownMenus.menu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
                tonalElevation, content, composer, changed, defaults);
    }
}
