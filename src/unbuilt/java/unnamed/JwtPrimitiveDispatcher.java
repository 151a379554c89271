/*
 * One class implements seven Tink callback interfaces and picks its behaviour from the kind byte.
 * A single instance type can therefore be registered as a primitive constructor, wrap function,
 * supplier, key or parameters parser, or key or parameters serializer. Each method branches on
 * kind, and any kind a method does not list falls to its default branch. So an instance built for
 * one interface still answers the others with their defaults. Static helpers build exceptions and
 * throw them, including checked ones that no throws clause declares.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtConfig2026;
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtEcdsaPrivateKey;
import com.google.crypto.tink.jwt.JwtEcdsaPublicKey;
import com.google.crypto.tink.jwt.JwtHmacKey;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtHmacParameters;
import com.google.crypto.tink.jwt.JwtMlDsaPrivateKey;
import com.google.crypto.tink.jwt.JwtMlDsaPublicKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PublicKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPublicKey;
import com.google.crypto.tink.jwt.internal.JwtEcdsaProtoSerialization;
import com.google.crypto.tink.jwt.subtle.JwtEcdsaPublicKeySign;
import com.google.crypto.tink.jwt.subtle.JwtEcdsaPublicKeyVerify;
import com.google.crypto.tink.jwt.subtle.JwtHmac;
import com.google.crypto.tink.jwt.subtle.JwtHmacProtoSerialization;
import com.google.crypto.tink.jwt.subtle.JwtMlDsaPublicKeySign;
import com.google.crypto.tink.jwt.subtle.JwtMlDsaPublicKeyVerify;
import com.google.crypto.tink.jwt.subtle.JwtRsaSsaPkcs1PublicKeySign;
import com.google.crypto.tink.jwt.subtle.JwtRsaSsaPkcs1PublicKeyVerify;
import com.google.crypto.tink.jwt.subtle.JwtRsaSsaPssPublicKeySign;
import com.google.crypto.tink.jwt.subtle.JwtRsaSsaPssPublicKeyVerify;
import com.jcraft.jsch.JSchException;

import java.security.GeneralSecurityException;

import javax.mail.internet.AddressException;

import sh.haven.core.local.proot.RecipeValidationException;

public final class JwtPrimitiveDispatcher implements ProtoBasedConfigurationBuilder.WrapFunction, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier {
    /**
     * Chooses the branch that each interface method takes; it is fixed at construction and shared
     * by all methods.
     */
    public final byte kind;

    public JwtPrimitiveDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Appends value to message and throws; for example ("size ", 5) gives "size 5". It never
     * returns normally.
     */
    public static void throwInvalidArgument(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * JSchException is checked, so it is routed through sneakyThrow. The outer throw is never
     * reached, and the RuntimeException return type only lets the call sit in a throw statement.
     */
    public static void throwJSchException(String message) {
        throw sneakyThrow(new JSchException(message));
    }

    /**
     * Uses the same route as throwJSchException, passing reason and ref to the AddressException
     * constructor.
     */
    public static void throwAddressException(String reason, String ref) {
        throw sneakyThrow(new AddressException(reason, ref));
    }

    /**
     * This exception is thrown directly, without sneakyThrow.
     */
    public static void throwRecipeValidationException(String message) {
        throw new RecipeValidationException(message);
    }

    /**
     * Each case casts key to the class its constructor needs, and a key of another class throws
     * ClassCastException. Kinds 7 to 13, 16 and 17 are listed. Kind 11 and the default both expect
     * a JwtHmacKey, but 11 calls JwtHmac.create while the default calls JwtHmacKeyManager.a.
     */
    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 7:
                return JwtRsaSsaPkcs1PublicKeyVerify.create((JwtRsaSsaPkcs1PublicKey) key);
            case 8:
                return JwtRsaSsaPssPublicKeySign.create((JwtRsaSsaPssPrivateKey) key);
            case 9:
                return JwtEcdsaPublicKeyVerify.create((JwtEcdsaPublicKey) key);
            case 10:
                return JwtRsaSsaPssPublicKeyVerify.create((JwtRsaSsaPssPublicKey) key);
            case 11:
                return JwtHmac.create((JwtHmacKey) key);
            case 12:
                return JwtMlDsaPublicKeySign.create((JwtMlDsaPrivateKey) key);
            case 13:
                return JwtMlDsaPublicKeyVerify.create((JwtMlDsaPublicKey) key);
            case 16:
                return JwtEcdsaPublicKeySign.create((JwtEcdsaPrivateKey) key);
            case 17:
                return JwtRsaSsaPkcs1PublicKeySign.create((JwtRsaSsaPkcs1PrivateKey) key);
            // Also reached by kinds meant for other interfaces, such as 6 or 24, which then need
            // key to be a JwtHmacKey.
            default:
                return JwtHmacKeyManager.a((JwtHmacKey) key);
        }
    }

    /**
     * Kinds 24 and 25 call JwtHmacKeyManager.c and b respectively; every other kind calls d.
     */
    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        switch (this.kind) {
            case 24:
                return JwtHmacKeyManager.c();
            case 25:
                return JwtHmacKeyManager.b();
            default:
                return JwtHmacKeyManager.d();
        }
    }

    /**
     * Kind 21 parses an ECDSA public key and every other kind parses a private key. The same
     * serialization therefore yields a different key class depending on kind.
     */
    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(ProtoKeySerialization protoKeySerialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        if (this.kind != 21) {
            return JwtEcdsaProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
        }
        return JwtEcdsaProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
    }

    /**
     * Kind 19 parses ECDSA parameters; every other kind parses HMAC parameters.
     */
    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(ProtoParametersSerialization protoParametersSerialization) throws GeneralSecurityException {
        if (this.kind != 19) {
            return JwtHmacProtoSerialization.parseParameters(protoParametersSerialization);
        }
        return JwtEcdsaProtoSerialization.parseParameters(protoParametersSerialization);
    }

    /**
     * Kind 20 serializes an ECDSA public key and every other kind a private one. A key of the
     * other class fails the cast with ClassCastException.
     */
    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        if (this.kind != 20) {
            return JwtEcdsaProtoSerialization.serializePrivateKey((JwtEcdsaPrivateKey) key, secretKeyAccess);
        }
        return JwtEcdsaProtoSerialization.serializePublicKey((JwtEcdsaPublicKey) key, secretKeyAccess);
    }

    /**
     * Kind 18 needs JwtEcdsaParameters and every other kind JwtHmacParameters. A mismatched
     * parameters class fails the cast.
     */
    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        if (this.kind != 18) {
            return JwtHmacProtoSerialization.serializeParameters((JwtHmacParameters) parameters);
        }
        return JwtEcdsaProtoSerialization.serializeParameters((JwtEcdsaParameters) parameters);
    }

    /**
     * Kinds 6 and 14 select JwtConfig2026.c and e; every other kind, including the ones used for
     * construction, selects a.
     */
    @Override // com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder.WrapFunction
    public Object wrap(KeysetHandleInterface keysetHandleInterface, PrimitiveWrapper.PrimitiveFactory primitiveFactory) {
        switch (this.kind) {
            case 6:
                return JwtConfig2026.c(keysetHandleInterface, primitiveFactory);
            case 14:
                return JwtConfig2026.e(keysetHandleInterface, primitiveFactory);
            default:
                return JwtConfig2026.a(keysetHandleInterface, primitiveFactory);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original Throwable leaves unchanged even
        // when it is checked. No value is ever returned.
        throw (T) thrown;
    }
}
