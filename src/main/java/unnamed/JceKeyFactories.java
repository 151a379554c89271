/*
 * Turns key specs into JCE public keys, private keys and key pairs. The three provider-loop
 * methods walk the list from providersFor and return the first provider's result that succeeds. If
 * none succeeds, they throw InvalidKeySpecException with the last failure as its cause; that cause
 * is null when the list is empty. generatePublicKey and createKeyPair route every throwable
 * through sneakyThrow, so checked exceptions leave them undeclared. createKeyPair alone uses the
 * default KeyFactory lookup instead of the provider list.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.talrelix.sshlib.crypto.ed25519.Ed25519Provider;

/**
 * Converts raw key material into JCE keys by trying every installed provider in turn,
 * remembering the last failure for the final exception.
 */
public final class JceKeyFactories {

    /**
     * Holder for the bundled Ed25519 provider; providersFor reads its value only for the Ed25519
     * algorithm name when no provider with the bundled name is installed.
     */
    public static final Provider3 ed25519Provider = new Provider3(new ProviderSupplier((byte) 18));

    /**
     * The catch below also catches the InvalidKeySpecException thrown after the loop and rethrows
     * it unchanged, so callers still receive it even though it is not declared.
     */
    public static PublicKey generatePublicKey(String name, KeySpec publicKeySpec) {
        try {
            Iterator iterator = providersFor(name).iterator();
            // Stays null when no provider is tried, leaving the final exception without a cause.
            GeneralSecurityException lastFailure = null;
            while (iterator.hasNext()) {
                Provider provider = (Provider) iterator.next();
                try {
                    // NoSuchAlgorithmException from getInstance is a GeneralSecurityException, so
                    // a provider that lacks the algorithm is skipped just like one that rejects
                    // the spec.
                    return KeyFactory.getInstance(name, provider).generatePublic(publicKeySpec);
                } catch (GeneralSecurityException e) {
                    lastFailure = e;
                }
            }
            throw new InvalidKeySpecException(Strings.A("No JCE provider could convert raw ", name, " key material"), lastFailure);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** A key pair of the named algorithm from its public and private key specs. */
    public static KeyPair createKeyPair(String name, KeySpec publicKeySpec, KeySpec privateKeySpec) {
        try {
            // The default lookup picks the first registered provider supporting the name and
            // ignores providersFor, so the bundled Ed25519 provider is not used here unless it is
            // installed.
            KeyFactory keyFactory = KeyFactory.getInstance(name);
            return new KeyPair(keyFactory.generatePublic(publicKeySpec), keyFactory.generatePrivate(privateKeySpec));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static PrivateKey generatePrivateKey(String name, PKCS8EncodedKeySpec keySpec) throws InvalidKeySpecException {
        // Same loop as generatePublicKey, but failures are declared instead of being rethrown
        // through sneakyThrow.
        Iterator iterator = providersFor(name).iterator();
        GeneralSecurityException lastFailure = null;
        while (iterator.hasNext()) {
            Provider provider = (Provider) iterator.next();
            try {
                return KeyFactory.getInstance(name, provider).generatePrivate(keySpec);
            } catch (GeneralSecurityException e) {
                lastFailure = e;
            }
        }
        throw new InvalidKeySpecException(Strings.A("No JCE provider could convert raw ", name, " key material"), lastFailure);
    }

    public static KeyPair generateKeyPair(String name, KeySpec publicKeySpec, KeySpec privateKeySpec) throws InvalidKeySpecException {
        Iterator iterator = providersFor(name).iterator();
        GeneralSecurityException lastFailure = null;
        while (iterator.hasNext()) {
            Provider provider = (Provider) iterator.next();
            try {
                // Both keys must come from the same provider: if the private key fails after the
                // public key succeeded, the public key is discarded and the next provider gets
                // both specs.
                KeyFactory keyFactory = KeyFactory.getInstance(name, provider);
                return new KeyPair(keyFactory.generatePublic(publicKeySpec), keyFactory.generatePrivate(privateKeySpec));
            } catch (GeneralSecurityException e) {
                lastFailure = e;
            }
        }
        throw new InvalidKeySpecException(Strings.A("No JCE provider could convert raw ", name, " key material"), lastFailure);
    }

    /**
     * Returns all installed providers; for Ed25519 the bundled provider is appended
     * unless one with its name is already installed.
     */
    public static ArrayList providersFor(String name) {
        Provider[] providers = Security.getProviders();
        // Arrays.asList is fixed-size, so the copy into an ArrayList is what allows the add below.
        ArrayList matches = new ArrayList(Arrays.asList(providers));
        // The comparison ignores case, so "ED25519" also takes the Ed25519 path.
        if (!name.equalsIgnoreCase("Ed25519"))
            return matches;
        if (!matches.isEmpty()) {
            Iterator iterator = matches.iterator();
            while (iterator.hasNext()) {
                if (Objects2.areEqual(((Provider) iterator.next()).getName(), "TalreLix Ed25519 Provider"))
                    return matches;
            }
        }
        // Appended last, so installed providers are always tried before the bundled one.
        matches.add((Ed25519Provider) ed25519Provider.getValue());
        return matches;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable, so no check happens and the original throwable
        // propagates as-is; the method never returns, and its RuntimeException type only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
