package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A composition local under another of the names the callers give it; the app's locals are
 * CompositionKey, which extends this.
 */
public abstract class LocalKey extends CompositionLocalKey {
    protected LocalKey(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
