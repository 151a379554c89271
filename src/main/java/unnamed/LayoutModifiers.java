package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import kotlin.jvm.functions.Function1;

/** Chains a modifier after another (Modifier.then), as the lazy list attaches its item animator's. */
public final class LayoutModifiers {
    public static Modifier attach(Modifier modifier, Modifier other) {
        return modifier.then(other);
    }

    /** ui's Modifier.onSizeChanged (the session canvas records its size in pixels). */
    public static Modifier withSizeHandler(Modifier modifier, Function1 onSizeChanged) {
        return OnRemeasuredModifierKt.onSizeChanged(modifier, onSizeChanged);
    }

    /**
     * ui's Modifier.onPreviewKeyEvent: the desktop screen's hardware keys reach its handler before the
     * key input field under it would type them.
     */
    public static Modifier withKeyHandler(Modifier modifier, Function1 onPreviewKeyEvent) {
        return KeyInputModifierKt.onPreviewKeyEvent(modifier, onPreviewKeyEvent);
    }

    private LayoutModifiers() {
    }
}
