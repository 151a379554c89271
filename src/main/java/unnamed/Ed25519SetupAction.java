/*
 * Wraps the Ed25519 provider's setup() call in a PrivilegedAction so it can be run through
 * AccessController.doPrivileged; run() always returns null.
 */
package unnamed;

import java.security.PrivilegedAction;

import org.talrelix.sshlib.crypto.ed25519.Ed25519Provider;

public final class Ed25519SetupAction implements PrivilegedAction {
    public final Ed25519Provider provider;

    public Ed25519SetupAction(Ed25519Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object run() {
        this.provider.setup();
        return null;
    }
}
