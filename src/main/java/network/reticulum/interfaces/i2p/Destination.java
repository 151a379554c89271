/*
 * Represents an I2P destination as raw public bytes, their base64 text and, for a private
 * destination, a PrivateKey over the full input bytes. Both constructor families cut a private
 * input down to its public part with Companion.extractPublicDest before storing it. The base32
 * name is the SHA-256 of the public bytes, Base32-encoded and lowercased.
 */
package network.reticulum.interfaces.i2p;

import java.security.MessageDigest;
import java.util.Locale;

import unnamed.ByteArrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DispatchTask;
import unnamed.LazyClient;
import unnamed.Provider3;

public final class Destination {

    private static final int SIGNKEY_SIZE = 128;
    private static final int PUBKEY_SIZE = 256;

    public static final int ECDSA_SHA256_P256 = 1;
    public static final int ECDSA_SHA384_P384 = 2;
    public static final int ECDSA_SHA512_P521 = 3;
    public static final int EdDSA_SHA512_Ed25519 = 7;

    public static final Companion Companion = new Companion(null);

    private final byte[] data;
    private final String base64;
    private final PrivateKey privateKey;
    private final LazyClient base32$delegate;

    public static String computeBase32(Destination dest) {
        return base32_delegate$lambda$0(dest);
    }

    private static final String base32_delegate$lambda$0(Destination dest) {
        try {
            // A SHA-256 digest is 32 bytes, or 256 bits, which encode to 52 characters (51 full
            // groups plus one padded group), so the substring keeps the whole encoding.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(dest.data);
            return I2PSamClientKt.base32Encode(digest).substring(0, 52).toLowerCase(Locale.ROOT);
        } catch (Throwable e) {
            // Rethrows checked errors such as NoSuchAlgorithmException from
            // MessageDigest.getInstance without declaring them.
            throw sneakyThrow(e);
        }
    }

    /**
     * When bit 2 of mask is set, isPrivate becomes false and the bytes are treated as a public
     * destination.
     */
    public Destination(byte[] data, boolean isPrivate, int mask, DefaultConstructorMarker marker) {
        this(data, (mask & 2) != 0 ? false : isPrivate);
    }

    /**
     * For private input, extractPublicDest runs twice, once for data and once for the base64 text,
     * while the PrivateKey keeps the full input.
     */
    public Destination(byte[] data, boolean isPrivate) {
        this(isPrivate ? Companion.extractPublicDest(data) : data,
                I2PSamClient.INSTANCE.i2pB64Encode(isPrivate ? Companion.extractPublicDest(data) : data),
                isPrivate ? new PrivateKey(data) : null);
    }

    public Destination(String base64, boolean isPrivate, int mask, DefaultConstructorMarker marker) {
        this(base64, (mask & 2) != 0 ? false : isPrivate);
    }

    /**
     * A public string is kept as given; a private one is decoded, cut to its public part and
     * re-encoded, so base64 matches the stored public bytes.
     */
    public Destination(String base64, boolean isPrivate) {
        this(isPrivate
                        ? Companion.extractPublicDest(I2PSamClient.INSTANCE.i2pB64Decode(base64))
                        : I2PSamClient.INSTANCE.i2pB64Decode(base64),
                isPrivate
                        ? I2PSamClient.INSTANCE.i2pB64Encode(Companion.extractPublicDest(I2PSamClient.INSTANCE.i2pB64Decode(base64)))
                        : base64,
                isPrivate ? new PrivateKey(I2PSamClient.INSTANCE.i2pB64Decode(base64)) : null);
    }

    private Destination(byte[] data, String base64, PrivateKey privateKey) {
        this.data = data;
        this.base64 = base64;
        this.privateKey = privateKey;
        // The base32 provider is built here around this instance, and getBase32 reads its value.
        DispatchTask initializer = new DispatchTask(this, (byte) 0);
        base32$delegate = new Provider3(initializer);
    }

    public final String getBase32() {
        return (String) base32$delegate.getValue();
    }

    public final String getBase64() {
        return base64;
    }

    public final byte[] getData() {
        return data;
    }

    public final PrivateKey getPrivateKey() {
        return privateKey;
    }

    @Override
    public String toString() {
        return "<Destination: " + getBase32() + ">";
    }

    /**
     * Generics erase T, so the cast does nothing at runtime and the original throwable propagates;
     * the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        // The certificate length is stored big-endian at offsets 385-386; the public part
        // ends after the 387-byte header plus the certificate.
        private final byte[] extractPublicDest(byte[] privateDest) {
            // For bytes 0x00 and 0x07 at offsets 385-386, the certificate is 7 bytes long and the
            // first 394 bytes are kept; input shorter than 387 bytes fails on the index reads.
            return ByteArrays.copyOfRange(privateDest, 0,
                    ((privateDest[385] & 0xff) << 8 | privateDest[386] & 0xff) + 387);
        }
    }
}
