package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** Compose's effects under the name the screens call them by. */
public final class ComposerScope {
    private ComposerScope() {
    }

    /** LaunchedEffect(key) running the block. */
    public static void launchedEffect(Composer composer, EffectBlock block, Object key) {
        Effects.launchedEffect(composer, block, key);
    }

    /** DisposableEffect(key) with the effect. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        Effects.disposableEffect(key, effect, composer);
    }

    /** rememberCoroutineScope's remembered value: a scope tied to the composition. */
    public static CoroutineScope rememberScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }
}
