package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModelProvider;

/** Compose's materializeModifier under its shrunk name (Q), as the inlined layouts call it. */
public final class f50 {
    private f50() {
    }

    public static Modifier Q(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * The view-model factory a composable's view-model lookup uses (Z): the store owner's default
     * factory, which for the app's activities is Hilt's (DefaultViewModelFactories).
     */
    /** Kotlin's closeFinally under its shrunk name (r): closes [closeable], [cause] (if any) keeping a close failure as suppressed. */
    public static void r(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static ViewModelProvider.Factory Z(ViewModelProvider.Factory delegateFactory, Composer composer) {
        return delegateFactory;
    }
}
