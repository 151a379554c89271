package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

/**
 * A composition local under one of the names the callers give it (runtime's ProvidableCompositionLocal);
 * the app's locals are CompositionKey, which extends this.
 */
public abstract class CompositionLocalKey extends ProvidableCompositionLocal {
    protected CompositionLocalKey(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
