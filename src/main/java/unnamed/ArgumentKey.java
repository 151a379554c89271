package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * A delegated property's reflection handle (Kotlin's KProperty as the generated
 * {@code $$delegatedProperties} arrays hold it), handed on to the Kotlin runtime.
 */
public class ArgumentKey extends PropertyReference1Impl {
    public ArgumentKey(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
