/*
 * Bundles several Tink and JSch callback interfaces into one class, with the kind byte choosing
 * how each callback behaves. Each callback tests kind against its own single value and treats
 * every other value as its XChaCha20Poly1305 branch, or as WindowsSSHAgentConnector.b in the case
 * of open. So one kind sends only one callback to its alternate branch: kind 14, for example,
 * builds an XAesGcm primitive yet parses keys as XChaCha20Poly1305. Static helpers throw a chosen
 * exception type, and checked exceptions pass through rethrow.
 */
package unnamed;

import android.view.WindowInsets;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.XAesGcm;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.jcraft.jsch.FileChannelFactory;
import com.jcraft.jsch.WindowsSSHAgentConnector;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.cert.CertificateParsingException;

import org.bouncycastle.crypto.DataLengthException;

public final class TinkKeyFunctions2 implements TinkFunctionSet, FileChannelFactory, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier {
    /**
     * Selector compared by each callback; the values 8 and 14 to 19 each reach the alternate
     * branch of exactly one callback.
     */
    public final byte kind;

    public TinkKeyFunctions2(byte kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind and returns the shared WindowInsets.CONSUMED constant.
     */
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * value.toString() runs first, so a null value yields NullPointerException rather than
     * RuntimeException.
     */
    public static void throwRuntime(Object value) {
        throw new RuntimeException(value.toString());
    }

    /**
     * The message is message followed by value, so "bad entry " and 7 give "bad entry 7"; the
     * checked exception escapes through rethrow with no throws clause.
     */
    public static void throwCertificateParsing(Object value, String message) {
        try {
            throw new CertificateParsingException(new StringBuilder(message).append(value).toString());
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public static void throwDataLength(String message) {
        throw new DataLengthException(message);
    }

    /**
     * Builds its message the same way as throwCertificateParsing; StringBuilder.append renders a
     * null value as "null".
     */
    public static void throwSecurity(Object value, String message) {
        throw new SecurityException(new StringBuilder(message).append(value).toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * InvalidKeyException is checked, so rethrow lets it escape this void method without being
     * declared.
     */
    public static void throwInvalidKey(String message) {
        try {
            throw new InvalidKeyException(message);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Kind 14 casts key to XAesGcmKey and every other kind casts to XChaCha20Poly1305Key, so a key
     * of the other type fails with ClassCastException.
     */
    @Override
    public Object constructPrimitive(Key key) {
        switch (kind) {
            case 14:
                // Any checked exception from XAesGcm.create passes on through rethrow without
                // being declared.
                try {
                    return XAesGcm.create((XAesGcmKey) key);
                } catch (Throwable exception) {
                    throw rethrow(exception);
                }
            default:
                return XChaCha20Poly1305KeyManager.b((XChaCha20Poly1305Key) key);
        }
    }

    /**
     * Ignores kind; wraps the text with an identity offset mapping, so positions map to
     * themselves.
     */
    @Override
    public TransformedText createWrapper(AnnotatedText text) {
        return new TransformedText(text, IdentityOffsetMapping.INSTANCE);
    }

    @Override
    public Object get() {
        // Kind 19 calls a; every other kind calls c.
        switch (kind) {
            case 19:
                return XChaCha20Poly1305KeyManager.a();
            default:
                return XChaCha20Poly1305KeyManager.c();
        }
    }

    @Override
    public FileChannel open(String path) throws FileNotFoundException {
        // Kind 8 opens the path with a and every other kind with b; either may throw the declared
        // FileNotFoundException.
        switch (kind) {
            case 8:
                return WindowsSSHAgentConnector.a(path);
            default:
                return WindowsSSHAgentConnector.b(path);
        }
    }

    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        // Only kind 18 parses XAesGcm keys, while serializeKey needs kind 17, so parsing and
        // serializing one key type take two instances.
        switch (kind) {
            case 18:
                return XAesGcmProtoSerialization.parseKey(serialization, access);
            default:
                return XChaCha20Poly1305ProtoSerialization.parseKey(serialization, access);
        }
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        // Kind 16 parses XAesGcm parameters and kind 15 serializes them, so each direction needs
        // its own instance.
        switch (kind) {
            case 16:
                return XAesGcmProtoSerialization.parseParameters(serialization);
            default:
                return XChaCha20Poly1305ProtoSerialization.parseParameters(serialization);
        }
    }

    /**
     * Casts as constructPrimitive does: the key must match the branch that kind 17 selects, or the
     * cast throws ClassCastException.
     */
    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        switch (kind) {
            case 17:
                return XAesGcmProtoSerialization.serializeKey((XAesGcmKey) key, access);
            default:
                return XChaCha20Poly1305ProtoSerialization.serializeKey((XChaCha20Poly1305Key) key, access);
        }
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (kind) {
            case 15:
                return XAesGcmProtoSerialization.serializeParameters((XAesGcmParameters) parameters);
            default:
                return XChaCha20Poly1305ProtoSerialization.serializeParameters((XChaCha20Poly1305Parameters) parameters);
        }
    }

    /**
     * Erases T, so the original throwable propagates unchanged whether it is checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
