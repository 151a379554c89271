/*
 * Builds a java.security.Signature for a key alias by calling the static
 * HardwareSshKeys.getSignature. The factory also keeps a HardwareSshKeys and a PermissionBroker.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public final class SignatureFactory {
    public final HardwareSshKeys keyStore;
    public final PermissionBroker keyConfig;

    public SignatureFactory(HardwareSshKeys keyStore, PermissionBroker keyConfig) {
        this.keyStore = keyStore;
        this.keyConfig = keyConfig;
    }

    /**
     * The alias goes straight to the static lookup; key store, certificate, key-recovery and
     * algorithm failures reach the caller as the declared checked exceptions.
     */
    public final Signature createSignature(String alias) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        return HardwareSshKeys.getSignature(alias);
    }
}
