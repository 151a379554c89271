/*
 * Holds one byte, kind, that chooses what each of three interface methods builds.
 * constructPrimitive turns a Tink key into a primitive, wrap combines a keyset's primitives into
 * one wrapped object, and createEmptyContainer returns a fresh collection. Each method switches on
 * the same field and has a default branch, so every kind yields an object from every method, but
 * only the kinds a switch lists get that switch's own result. The static helpers build and throw
 * exceptions, and the ones for checked types pass through sneakyThrow, so their callers need no
 * throws clause.
 */
package unnamed;

import com.google.crypto.tink.signature.internal.RsaSsaPkcs1VerifyConscrypt;
import com.google.crypto.tink.signature.internal.RsaSsaPssSignConscrypt;
import com.google.crypto.tink.signature.internal.RsaSsaPssVerifyConscrypt;
import com.google.gson.internal.LinkedTreeMap;
import android.view.contentcapture.ContentCaptureSession;

import com.google.crypto.tink.ConfigurationFips140v2;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.daead.internal.WrappedDeterministicAead;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.prf.internal.WrappedPrfSet;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.internal.WrappedPublicKeySign;
import com.google.crypto.tink.signature.internal.WrappedPublicKeyVerify;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.EncryptThenAuthenticate;
import com.google.crypto.tink.subtle.PrfMac;
import com.jcraft.jsch.JSchException;

import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.CRLException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.activation.UnsupportedDataTypeException;

import kotlin.KotlinNothingValueException;

public final class PrimitiveConfigFactory implements PrimitiveConstructor.PrimitiveConstructionFunction, ProtoBasedConfigurationBuilder.WrapFunction, PrimitiveProvider {
    /**
     * Fixed at construction. The listed values are 0, 1, 3, 4, 7 and 8 for constructPrimitive; 2,
     * 5 and 6 for wrap; and 11 to 18 for createEmptyContainer. Any other value takes the default
     * branch of whichever switch runs.
     */
    public final byte kind;

    public PrimitiveConfigFactory(byte kind) {
        this.kind = kind;
    }

    /**
     * Plain cast: a null argument comes back as null, and an object of any other type throws
     * ClassCastException.
     */
    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static void throwIllegalDirection() {
        throw new IllegalDirection();
    }

    /**
     * The message is built from both numbers, so j = 10 and j2 = 3 give "DEF length 10 object
     * truncated by 3".
     */
    public static void throwTruncatedLength(long j, long j2) throws EOFException {
        StringBuilder sb = new StringBuilder("DEF length ");
        sb.append(j);
        sb.append(" object truncated by ");
        sb.append(j2);
        throw new EOFException(sb.toString());
    }

    public static void throwInvalidKeySpec(Object obj) {
        // The checked exception is thrown and caught at once so that sneakyThrow can rethrow it
        // without this method declaring it. Its message is obj.toString(), so a null obj fails
        // with NullPointerException first.
        try {
            throw new InvalidKeySpecException(obj.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwDecodeException(Object obj, String str) {
        // The prefix comes first: str = "bad tag " and obj = 7 give "bad tag 7". Neither argument
        // may be null, since concat and toString are called on them.
        throw new DecodeException(str.concat(obj.toString()));
    }

    public static void throwIoException(String str, Throwable th) {
        try {
            throw new IOException(str, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwJschException(Throwable th) {
        try {
            throw new JSchException(th.toString(), th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwCrlException(Object obj, String str) {
        try {
            // Uses string concatenation, so a null obj yields the text "null" rather than an
            // exception.
            throw new CRLException(str + obj);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwUnsupportedDataType(Object obj, String str) throws UnsupportedDataTypeException {
        throw new UnsupportedDataTypeException(str + obj);
    }

    /**
     * throwIo and raiseIo both delegate unchanged to throwIoException, so the two names behave the
     * same.
     */
    public static void throwIo(String str, Throwable th) {
        throwIoException(str, th);
    }

    public static void raiseIo(String str, Throwable th) {
        throwIoException(str, th);
    }

    public static void throwParseError(Object obj, String str) {
        throwDecodeException(obj, str);
    }

    /** Follows a call that never returns normally (Kotlin's Nothing). */
    public static void throwUnsupported() {
        throw new KotlinNothingValueException();
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Each key is cast to the type its kind expects, so a mismatched key throws
        // ClassCastException before any primitive is built. Failures inside the create calls
        // propagate as GeneralSecurityException.
        switch (this.kind) {
            case 0:
                return RsaSsaPkcs1VerifyConscrypt.create((RsaSsaPkcs1PublicKey) key);
            case 1:
                return AesGcmJce.create((AesGcmKey) key);
            case 3:
                return RsaSsaPssSignConscrypt.create((RsaSsaPssPrivateKey) key);
            case 4:
                return RsaSsaPssVerifyConscrypt.create((RsaSsaPssPublicKey) key);
            case 7:
                return EncryptThenAuthenticate.create((AesCtrHmacAeadKey) key);
            case 8:
                return PrfMac.create((HmacKey) key);
            // Every kind not listed above, including the wrap and container kinds, reaches this
            // branch and treats the key as an HmacKey.
            default:
                return new ChunkedHmacImpl((HmacKey) key);
        }
    }

    @Override
    public Object createEmptyContainer() {
        // Makes a new, empty collection on every call, so no two callers share one; kinds outside
        // 11 to 18 get an ArrayDeque.
        switch (this.kind) {
            case 11:
                return new LinkedTreeMap(true);
            case 12:
                return new LinkedHashMap();
            case 13:
                return new TreeMap();
            case 14:
                return new ConcurrentHashMap();
            case 15:
                return new ConcurrentSkipListMap();
            case 16:
                return new ArrayList();
            case 17:
                return new LinkedHashSet();
            case 18:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public Object wrap(KeysetHandleInterface keysetHandle, PrimitiveWrapper.PrimitiveFactory primitiveFactory)
            throws GeneralSecurityException {
        // Each branch hands the keyset and the per-entry primitive factory to a wrapper's create
        // method; kinds other than 2, 5 and 6 produce the deterministic-AEAD wrapper.
        switch (this.kind) {
            case 2:
                return WrappedPrfSet.create(keysetHandle, primitiveFactory);
            case 5:
                return WrappedPublicKeySign.create(keysetHandle, primitiveFactory);
            case 6:
                return WrappedPublicKeyVerify.create(keysetHandle, primitiveFactory);
            default:
                return WrappedDeterministicAead.create(keysetHandle, primitiveFactory);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at run time the original Throwable is rethrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
