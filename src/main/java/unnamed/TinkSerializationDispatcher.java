/*
 * One class serves as six Tink callback types: template supplier, parameters serializer and
 * parser, key serializer and parser, and primitive constructor, for HMAC, HMAC-PRF, HPKE, ECIES
 * and legacy hybrid keys. The byte kind chosen at construction picks the branch in whichever
 * method is called. Each method switches on kind separately, and any kind it does not list falls
 * to its default branch. For example, kind 4 parses HMAC-PRF parameters, but used as a key parser
 * it takes the HPKE private-key path. The static helpers raise checked exceptions without
 * declaring them, through rethrow.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeDecrypt;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridDecrypt;
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridEncrypt;
import com.google.crypto.tink.hybrid.subtle.EciesDecrypt;
import com.google.crypto.tink.hybrid.subtle.EciesEncrypt;
import com.google.crypto.tink.hybrid.subtle.HpkeProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.prf.internal.HmacPrfProtoSerialization;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.bouncycastle.crypto.InvalidCipherTextException;

public final class TinkSerializationDispatcher implements TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction {
    /**
     * Read on every call and never changed after construction, so the branch an instance takes is
     * fixed when it is built.
     */
    public final byte kind;

    public TinkSerializationDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Appends statusCode to template to form the message, so template "status " with 503 gives
     * "status 503". The method never returns normally.
     */
    public static void throwIoException(int statusCode, String template) {
        try {
            String msg = template + statusCode;
            throw new IOException(msg);
        } catch (Throwable t) {
            // The catch sees only the exception thrown just above. It hands that exception to
            // rethrow, so the IOException leaves the method as itself rather than wrapped, even
            // though the method declares no checked exception.
            throw rethrow(t);
        }
    }

    /**
     * Raises the BouncyCastle InvalidCipherTextException unwrapped, in the same way as
     * throwIoException.
     */
    public static void throwCipherTextException(String message) {
        try {
            throw new InvalidCipherTextException(message);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unlike the two helpers above, this wraps the cause in a RuntimeException, so a caller
     * catching the cause's own type will not catch it.
     */
    public static void throwUnchecked(Throwable t) {
        throw new RuntimeException(t);
    }

    /**
     * Kind 0 gives the HMAC MAC template and kind 1 the HMAC-PRF SHA-512 one; every other kind
     * yields the HMAC-PRF SHA-256 template.
     */
    @Override
    public Object get() throws InvalidAlgorithmParameterException {
        switch (kind) {
            case 0:
                return HmacKeyManager.hmacSha512Template();
            case 1:
                return HmacPrfKeyManager.hmacSha512Template();
            default:
                return HmacPrfKeyManager.hmacSha256Template();
        }
    }

    /**
     * Every kind other than 4 and 8, including those meant for other methods, parses the
     * serialization as HPKE parameters.
     */
    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        switch (kind) {
            case 4:
                return HmacPrfProtoSerialization.parseParameters(serialization);
            case 8:
                return HmacProtoSerialization.parseParameters(serialization);
            default:
                return HpkeProtoSerialization.parseParameters(serialization);
        }
    }

    /**
     * Kind 16 parses an HPKE public key; the default branch parses an HPKE private key and passes
     * along the SecretKeyAccess it is given.
     */
    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        switch (kind) {
            case 6:
                return HmacPrfProtoSerialization.parseKey(serialization, access);
            case 10:
                return HmacProtoSerialization.parseKey(serialization, access);
            case 16:
                return HpkeProtoSerialization.parsePublicKey(serialization, access);
            default:
                return HpkeProtoSerialization.parsePrivateKey(serialization, access);
        }
    }

    /**
     * The casts throw ClassCastException when the parameters do not match the kind, for example
     * HmacParameters given to an instance of kind 3.
     */
    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (kind) {
            case 3:
                return HmacPrfProtoSerialization.serializeParameters((HmacPrfParameters) parameters);
            case 7:
                return HmacProtoSerialization.serializeParameters((HmacParameters) parameters);
            default:
                return HpkeProtoSerialization.serializeParameters((HpkeParameters) parameters);
        }
    }

    /**
     * As with parameters, a key whose class does not match the kind fails at the cast. Kind 15
     * serializes HPKE public keys, and every unlisted kind serializes HPKE private keys.
     */
    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        switch (kind) {
            case 5:
                return HmacPrfProtoSerialization.serializeKey((HmacPrfKey) key, access);
            case 9:
                return HmacProtoSerialization.serializeKey((HmacKey) key, access);
            case 15:
                return HpkeProtoSerialization.serializePublicKey((HpkePublicKey) key, access);
            default:
                return HpkeProtoSerialization.serializePrivateKey((HpkePrivateKey) key, access);
        }
    }

    /**
     * Kinds 11 and 12 build from the internal HPKE classes, and 23 and 24 from the subtle classes
     * of the same names. Kinds 21 and 22 build ECIES. Kind 25 builds legacy full hybrid decrypt,
     * and every unlisted kind builds legacy full hybrid encrypt, both from a LegacyProtoKey.
     */
    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (kind) {
            case 11:
                return HpkeDecrypt.create((HpkePrivateKey) key);
            case 12:
                return HpkeEncrypt.create((HpkePublicKey) key);
            case 21:
                return EciesDecrypt.create((EciesPrivateKey) key);
            case 22:
                return EciesEncrypt.create((EciesPublicKey) key);
            case 23:
                return com.google.crypto.tink.hybrid.subtle.HpkeDecrypt.create((HpkePrivateKey) key);
            case 24:
                return com.google.crypto.tink.hybrid.subtle.HpkeEncrypt.create((HpkePublicKey) key);
            case 25:
                return LegacyFullHybridDecrypt.create((LegacyProtoKey) key);
            default:
                return LegacyFullHybridEncrypt.create((LegacyProtoKey) key);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased at run time, so the original
        // Throwable is thrown unchanged. The declared RuntimeException return type exists only so
        // callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
