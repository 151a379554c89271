/*
 * Gathers several Tink callback roles in one class, chosen per instance by a kind byte. As a
 * primitive constructor it builds a signer or verifier for a signature key type. As a throwing
 * supplier it returns an RSA-SSA-PSS key template. As a key parser and serializer it converts
 * RSA-SSA-PSS keys to and from their proto form. Each interface method reads kind separately and
 * has its own default, so an unlisted kind still returns a result. The static helpers each throw
 * an exception built from their arguments, and the range callback does nothing.
 */
package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.CompositeMlDsaPrivateKey;
import com.google.crypto.tink.signature.CompositeMlDsaPublicKey;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.SlhDsaPrivateKey;
import com.google.crypto.tink.signature.SlhDsaPublicKey;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.signature.subtle.CompositeMlDsaSigner;
import com.google.crypto.tink.signature.subtle.CompositeMlDsaVerifier;
import com.google.crypto.tink.signature.subtle.EcdsaSigner;
import com.google.crypto.tink.signature.subtle.EcdsaVerifier;
import com.google.crypto.tink.signature.subtle.Ed25519Signer;
import com.google.crypto.tink.signature.subtle.Ed25519Verifier;
import com.google.crypto.tink.signature.subtle.MlDsaSigner;
import com.google.crypto.tink.signature.subtle.MlDsaVerifier;
import com.google.crypto.tink.signature.subtle.RsaSsaPkcs1Signer;
import com.google.crypto.tink.signature.subtle.RsaSsaPkcs1Verifier;
import com.google.crypto.tink.signature.subtle.RsaSsaPssSigner;
import com.google.crypto.tink.signature.subtle.RsaSsaPssVerifier;
import com.google.crypto.tink.signature.subtle.SlhDsaSigner;
import com.google.crypto.tink.signature.subtle.SlhDsaVerifier;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;

import java.security.GeneralSecurityException;
import java.util.Optional;

public final class SignatureKeyDispatcher implements KeyParser.KeyParsingFunction, KeySerializer.KeySerializationFunction, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, RangeListener {

    /**
     * Each method uses its own set of values: constructPrimitive uses 4, 5 and 16–28, get uses 3,
     * 6 and 7, and parseKey uses 0. Any other value takes that method's default branch.
     */
    public final byte kind;

    public SignatureKeyDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * MediaStore.Downloads exists only from API level 29, so callers need that level.
     */
    public static Uri getDownloadsUri() {
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The message is the prefix followed by the decimal code: prefix "code " with code 5 gives
     * "code 5".
     */
    public static void throwIllegalStateWithCode(int code, String prefix) {
        String text = new StringBuilder(prefix).append(code).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwRuntime(String text) {
        throw new RuntimeException(text);
    }

    public static void throwWithOptionals(String s1, Optional optional1, String s2, Optional optional2) {
        throw new OptionalsException(s1, optional1, s2, optional2, null);
    }

    /**
     * The value is appended to the caller's builder, so the builder stays changed after the throw.
     */
    public static void throwBuilderState(StringBuilder builder, Object value) {
        builder.append(value);
        String text = builder.toString();
        throw new IllegalStateException(text);
    }

    /**
     * Range updates are ignored; this callback has no effect.
     */
    @Override
    public void onRangeChanged(long length, long value) {
    }

    /**
     * The key is cast to the type the kind expects. A key of any other type fails with
     * ClassCastException before a primitive is built.
     */
    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 4:
                // Kinds 4 and 20 both build RSA-SSA-PSS signers from a private key, one through
                // the JCE class and one through the subtle signer. Kinds 5 and 21 do the same for
                // verifiers.
                return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) key);
            case 22:
                return EcdsaVerifier.create((EcdsaPublicKey) key);
            case 20:
                return RsaSsaPssSigner.create((RsaSsaPssPrivateKey) key);
            case 16:
                return RsaSsaPkcs1Signer.create((RsaSsaPkcs1PrivateKey) key);
            case 19:
                return Ed25519Signer.create((Ed25519PrivateKey) key);
            case 5:
                return RsaSsaPssVerifyJce.create((RsaSsaPssPublicKey) key);
            case 21:
                return RsaSsaPssVerifier.create((RsaSsaPssPublicKey) key);
            case 25:
                return Ed25519Verifier.create((Ed25519PublicKey) key);
            case 18:
                return RsaSsaPkcs1Verifier.create((RsaSsaPkcs1PublicKey) key);
            case 28:
                return MlDsaSigner.create((MlDsaPrivateKey) key);
            case 24:
                return SlhDsaVerifier.create((SlhDsaPublicKey) key);
            case 26:
                return CompositeMlDsaSigner.create((CompositeMlDsaPrivateKey) key);
            case 23:
                return SlhDsaSigner.create((SlhDsaPrivateKey) key);
            case 17:
                return EcdsaSigner.create((EcdsaPrivateKey) key);
            case 27:
                return CompositeMlDsaVerifier.create((CompositeMlDsaPublicKey) key);
            default:
                // Any kind not listed, including 0, lands here and needs an MlDsaPublicKey.
                return MlDsaVerifier.create((MlDsaPublicKey) key);
        }
    }

    /**
     * Supplies a key template. Callers that need a particular template must create the instance
     * with the matching kind.
     */
    @Override
    public Object get() throws GeneralSecurityException {
        // Kinds 3, 7 and 6 give the raw RSA-4096, RSA-4096 and RSA-3072 PSS templates; every other kind the raw RSA-3072 one.
        switch (this.kind) {
            case 3:
                return RsaSsaPssSignKeyManager.rawRsa4096PssSha512F4Template();
            case 7:
                return RsaSsaPssSignKeyManager.rsa4096PssSha512F4Template();
            case 6:
                return RsaSsaPssSignKeyManager.rsa3072PssSha256F4Template();
            default:
                return RsaSsaPssSignKeyManager.rawRsa3072PssSha256F4Template();
        }
    }

    /**
     * Kind 0 parses a public key. Every other kind parses the serialization as a private key.
     */
    @Override
    public Key parseKey(ProtoKeySerialization proto, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.kind) {
            case 0:
                return RsaSsaPssProtoSerialization.parsePublicKey(proto, secretKeyAccess);
            default:
                return RsaSsaPssProtoSerialization.parsePrivateKey(proto, secretKeyAccess);
        }
    }

    /**
     * The key is always treated as an RSA-SSA-PSS private key, whatever the kind. A public key
     * here fails the cast.
     */
    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        return RsaSsaPssProtoSerialization.serializePrivateKey((RsaSsaPssPrivateKey) key, secretKeyAccess);
    }
}
