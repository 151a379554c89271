package unnamed;

import androidx.compose.ui.Modifier;

/** Chains a modifier after another (Modifier.then), as the lazy list attaches its item animator's. */
public final class LayoutModifiers {
    public static Modifier attach(Modifier modifier, Modifier other) {
        return modifier.then(other);
    }

    private LayoutModifiers() {
    }
}
