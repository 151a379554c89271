/*
 * Holds one provided value together with how it was provided: a lazy flag, a state policy, a
 * change callback and a cache-skip flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProvidedLocalValue {
    public final ValueResolver source;
    public final boolean isLazy;
    public final StatePolicy state;
    public final Function1 onChange;
    public final boolean skipCache;
    public final Object value;
    public boolean isValid;

    public ProvidedLocalValue(ValueResolver source, Object value, boolean isLazy, StatePolicy state, Function1 onChange, boolean skipCache) {
        this.source = source;
        this.isLazy = isLazy;
        this.state = state;
        this.onChange = onChange;
        this.skipCache = skipCache;
        this.value = value;
        // isValid starts true for every instance.
        this.isValid = true;
    }

    public final Object getValue() {
        // A lazy provision yields null here, whatever value holds.
        if (this.isLazy) {
            return null;
        }
        Object value = this.value;
        if (value != null) {
            return value;
        }
        // A non-lazy provision with a null value is reported as an internal error.
        ComposeInternalsKt.internalErrorValue("Unexpected form of a provided value");
        PrimitiveConfigFactory.throwUnsupported();
        return null;
    }
}
