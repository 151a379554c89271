package unnamed;

import kotlin.jvm.functions.Function0;

import org.talrelix.sshlib.crypto.ed25519.Ed25519Provider;

/**
 * Builds a JCA provider on first use, chosen by kind: 18 is the bundled Ed25519 provider.
 */
public final class ProviderSupplier implements Function0 {
    public final byte kind;

    public ProviderSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 18) {
            return new Ed25519Provider();
        }
        throw new IllegalArgumentException("Unknown provider kind " + kind);
    }
}
