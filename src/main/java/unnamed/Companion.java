package unnamed;

import androidx.compose.ui.Modifier;

/**
 * The empty Modifier (Modifier.Companion) under the holder name the composables read it from without
 * importing ui's Modifier.Companion; files that import it read the library's companion instead.
 */
public final class Companion {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
    public static final Modifier.Companion Default = Modifier.Companion;
    public static final Modifier.Companion a = Modifier.Companion;
    public static final Modifier.Companion emptyModifier = Modifier.Companion;

    private Companion() {
    }
}
