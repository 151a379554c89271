package unnamed;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose's LocalContext (the Android Context of the composition) under the names callers use. */
public final class LocalContext {
    public static final ProvidableCompositionLocal<Context> key = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<Context> KEY = key;
    public static final ProvidableCompositionLocal<Context> current = key;
    public static final ProvidableCompositionLocal<Context> compositionKey = key;
    public static final ProvidableCompositionLocal<Context> contextKey = key;

    private LocalContext() {
    }
}
