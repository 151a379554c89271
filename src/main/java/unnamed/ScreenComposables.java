package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The main content's effect keyed by the pending open request (Compose's LaunchedEffect). */
public final class ScreenComposables {
    private ScreenComposables() {
    }

    public static void renderTitled(Composer composer, Function2 block, Object key) {
        Effects.launchedEffect(composer, block, key);
    }
}
