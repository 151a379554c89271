/*
 * Combines several Tink callback roles, a double mapper and a throwing supplier in one class, and
 * the constructor byte decides which branch each interface method takes. Each method switches on
 * that byte on its own: listed values pick a specific key or parameter type, and every other value
 * falls to that method's default branch. The same byte can therefore pick unrelated branches in
 * different methods; for example, 25 builds a PKCS1 signer in constructPrimitive but returns the
 * raw 4096-bit template from get. The static helpers each build a message by plain string
 * concatenation and throw, never returning normally.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.PrfConfig2026;
import com.google.crypto.tink.prf.internal.LegacyFullPrf;
import com.google.crypto.tink.prf.subtle.HmacPrf;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.internal.LegacyFullSign;
import com.google.crypto.tink.signature.internal.LegacyFullVerify;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.InvalidParameterSpecException;

import org.eclipse.tm4e.core.TMException;

public final class RsaSsaTinkFunctions implements PrimitiveConstructor.PrimitiveConstructionFunction, DoubleMapper, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier {
    /**
     * Fixed at construction; map ignores it, and every other overriding method switches on it.
     */
    public final byte variant;

    public RsaSsaTinkFunctions(byte variant) {
        this.variant = variant;
    }

    /**
     * Never returns; with prefix "index " and value 3 the message is "index 3".
     */
    public static void throwIllegalStateWithIndex(int value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /**
     * The signature declares no checked exception, so a caller that wants to catch this one must
     * catch a supertype such as Exception. The leading throw only satisfies the compiler, because
     * sneakyThrow itself throws and never returns.
     */
    public static void throwInvalidAlgorithmParameter(String message) {
        // thrown without declaring the checked exception
        throw sneakyThrow(new InvalidAlgorithmParameterException(message));
    }

    /**
     * suffixChar is appended as a character, not a number: prefix "x=", value 5 and suffixChar 41
     * give "x=5)".
     */
    public static void throwIllegalArgumentWithChar(String prefix, int suffixChar, Object value) {
        throw new IllegalArgumentException(prefix + value + (char) suffixChar);
    }

    public static void throwIllegalStateWithTwo(String prefix, Object first, Object second) {
        throw new IllegalStateException(prefix + first + second);
    }

    /**
     * Arguments are joined in order with no separators, so any spacing must already be inside the
     * prefix or the values.
     */
    public static void throwIllegalArgumentWithFour(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(prefix + first + second + third + fourth);
    }

    /**
     * The cause is attached to the TMException, and only the prefix and the three values form the
     * message.
     */
    public static void throwTmException(String prefix, Object first, Object second, Object third, Throwable cause) {
        throw new TMException(prefix + first + second + third, cause);
    }

    /**
     * The only helper that declares its checked exception, so callers must catch or declare
     * InvalidParameterSpecException.
     */
    public static void throwInvalidParameterSpec(String message) throws InvalidParameterSpecException {
        throw new InvalidParameterSpecException(message);
    }

    public static void throwIllegalArgumentWithTwo(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(prefix + first + second);
    }

    /**
     * Identity mapping: 2.5 maps to 2.5, and NaN or infinities pass through unchanged.
     */
    @Override
    public final double map(double d) {
        return d;
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.variant) {
            case 0:
                return HmacPrf.create((HmacPrfKey) key);
            case 1:
                return HkdfPrfChecks.create((HkdfPrfKey) key);
            case 3:
                return LegacyFullPrf.create((LegacyProtoKey) key);
            case 5:
                return LegacyFullSign.create((LegacyProtoKey) key);
            case 6:
                return LegacyFullVerify.create((LegacyProtoKey) key);
            case 25:
                return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) key);
            default:
                return RsaSsaPkcs1VerifyJce.create((RsaSsaPkcs1PublicKey) key);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() throws InvalidAlgorithmParameterException {
        switch (this.variant) {
            case 21:
                return RsaSsaPkcs1SignKeyManager.rawRsa3072SsaPkcs1Sha256F4Template();
            case 22:
                return RsaSsaPkcs1SignKeyManager.rsa3072SsaPkcs1Sha256F4Template();
            case 23:
                return RsaSsaPkcs1SignKeyManager.rsa4096SsaPkcs1Sha512F4Template();
            default:
                return RsaSsaPkcs1SignKeyManager.rawRsa4096SsaPkcs1Sha512F4Template();
        }
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(ProtoKeySerialization protoKeySerialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.variant) {
            case 18:
                return RsaSsaPkcs1ProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
            default:
                return RsaSsaPkcs1ProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(ProtoParametersSerialization protoParametersSerialization) throws GeneralSecurityException {
        switch (this.variant) {
            case 16:
                return RsaSsaPkcs1ProtoSerialization.parseParameters(protoParametersSerialization);
            default:
                return RsaSsaPssProtoSerialization.parseParameters(protoParametersSerialization);
        }
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final ProtoKeySerialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.variant) {
            case 17:
                return RsaSsaPkcs1ProtoSerialization.serializePublicKey((RsaSsaPkcs1PublicKey) key, secretKeyAccess);
            case 19:
                return RsaSsaPkcs1ProtoSerialization.serializePrivateKey((RsaSsaPkcs1PrivateKey) key, secretKeyAccess);
            default:
                return RsaSsaPssProtoSerialization.serializePublicKey((RsaSsaPssPublicKey) key, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.variant) {
            case 15:
                return RsaSsaPkcs1ProtoSerialization.serializeParameters((RsaSsaPkcs1Parameters) parameters);
            default:
                return RsaSsaPssProtoSerialization.serializeParameters((RsaSsaPssParameters) parameters);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
