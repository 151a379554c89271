package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Text of one element for a joined log line; the kind picks the form.
 * Kind 7: a KeyFactory algorithm and the provider an unpinned lookup of it lands on ("RSA=BC").
 */
public final class ProviderNameTransform implements Function1 {
    public final byte kind;

    public ProviderNameTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object element) {
        switch (this.kind) {
            case 7:
                return element + "=" + KeyProviderRegistry.INSTANCE.providerFor((String) element);
            default:
                throw new IllegalStateException("ProviderNameTransform kind " + this.kind + " is not in the build");
        }
    }
}
