package unnamed;

import androidx.compose.ui.Modifier;

/** Chains a modifier after another (Modifier.then), as the lazy list attaches its item animator's. */
public final class LayoutModifiers {
    public static Modifier attach(Modifier modifier, Modifier other) {
        return modifier.then(other);
    }

    /** ui's Modifier.onSizeChanged (the session canvas records its size in pixels). */
    public static Modifier withSizeHandler(Modifier modifier, kotlin.jvm.functions.Function1 onSizeChanged) {
        return androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(modifier, onSizeChanged);
    }

    private LayoutModifiers() {
    }
}
