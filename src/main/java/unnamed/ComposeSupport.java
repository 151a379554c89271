package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

/**
 * Compose's helpers under the holder name two settings screens call them from: updateChangedFlags
 * (the changed flags handed on to a restart) and a remembered composable lambda
 * (CoroutineLauncher.composableLambda).
 */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return CoroutineLauncher.composableLambda(key, block, composer);
    }

    /** A floating action button over onClick showing content (FilesFabParts.actionButton). */
    public static void actionButton(ValueProducer onClick, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, Function2 content, Composer composer, int changed, int defaults) {
        FilesFabParts.actionButton(onClick, modifier, shape, containerColor, contentColor, elevation, content, composer, changed, defaults);
    }
}
