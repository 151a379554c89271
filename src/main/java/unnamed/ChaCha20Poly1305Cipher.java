/*
 * Encrypts and authenticates packets with the JCA "ChaCha20" stream cipher and a MAC held in
 * counterState. The 64-byte key splits into encKeySpec (first 32 bytes), used for payloads, and
 * macKeySpec (last 32 bytes), used by the two four-byte header transforms. Each encrypt or decrypt
 * derives a fresh MAC key from keystream block 0 under the current nonce, then runs the payload
 * from block 1. setCounter writes a packet number into the shared nonce; encrypt, decrypt and the
 * header methods all read it. Every call rewrites the same nonce, key and tag buffers, so calls on
 * one instance must not overlap.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public final class ChaCha20Poly1305Cipher implements AeadCipher {
    /**
     * Holds the caller's array itself, not a copy, so destroy zeroes the caller's bytes too.
     */
    public final byte[] key;
    /**
     * Only bytes 8 to 11 are written in this class (by setCounter); every cipher init reads all
     * 12.
     */
    public final byte[] nonce = new byte[12];
    /**
     * Never written in this class; its 32 bytes are run through block 0 of the keystream to fill
     * polyKey.
     */
    public final byte[] polyKeyBlock = new byte[32];
    /**
     * One-time MAC key. Each encrypt or decrypt fills it and zeroes it again before returning or
     * throwing on a bad tag.
     */
    public final byte[] polyKey = new byte[32];
    /**
     * Receives the tag computed during decrypt and is zeroed right after the comparison.
     */
    public final byte[] tagBuffer = new byte[16];
    /**
     * Scratch sink for the 32 keystream bytes skipped in the single-stream path, so the payload
     * starts exactly at block 1.
     */
    public final byte[] keystreamBuffer = new byte[64];
    /**
     * MAC state, re-keyed with initKey at the start of every encrypt and decrypt.
     */
    public final BiometricAuthenticator2 counterState = new BiometricAuthenticator2((byte) 5);
    public final SecretKeySpec encKeySpec;
    public final SecretKeySpec macKeySpec;
    /**
     * Encrypts payloads, and in the single-stream path also derives polyKey from the same running
     * stream.
     */
    public final Cipher encryptCipher;
    /**
     * Used only by the header methods, always with macKeySpec.
     */
    public final Cipher decryptCipher;
    /**
     * Derives polyKey from block 0 when ChaCha20Support.chaCha20Available is set.
     */
    public final Cipher keyCipher;

    /**
     * Requires exactly 64 bytes of key material. Any other length throws IllegalArgumentException
     * from Preconditions, because that helper always throws.
     */
    public ChaCha20Poly1305Cipher(byte[] key) {
        super();
        try {
            this.key = key;
            if (key.length != 64) {
                Preconditions.throwIllegalArgumentMessage("ChaCha20-Poly1305 requires 64 bytes of key material");
                throw null;
            }
            this.encKeySpec = new SecretKeySpec(key, 0, 32, "ChaCha20");
            this.macKeySpec = new SecretKeySpec(key, 32, 32, "ChaCha20");
            // Three separate Cipher objects keep their own init state, so deriving the MAC key
            // does not disturb the payload cipher.
            Cipher cipher = Cipher.getInstance("ChaCha20/None/NoPadding");
            this.decryptCipher = cipher;
            Cipher cipher2 = Cipher.getInstance("ChaCha20/None/NoPadding");
            this.keyCipher = cipher2;
            Cipher cipher3 = Cipher.getInstance("ChaCha20/None/NoPadding");
            this.encryptCipher = cipher3;
        } catch (Throwable e) {
            // Rethrows checked exceptions such as NoSuchAlgorithmException without wrapping them
            // or declaring them.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean hasKey() {
        return true;
    }

    @Override
    public final void destroy() {
        byte[] bytes = this.key;
        Arrays.fill(bytes, 0, bytes.length, (byte) 0);
        byte[] bytes2 = this.nonce;
        Arrays.fill(bytes2, 0, bytes2.length, (byte) 0);
    }

    /**
     * Returns the ciphertext (same length as the plaintext) and a separate 16-byte tag. The tag
     * covers the aad and then the ciphertext, so the MAC is computed over encrypted bytes.
     */
    @Override
    public final CipherResult encrypt(byte[] aad, byte[] plaintext) throws CloneNotSupportedException,
            IllegalAccessException, InstantiationException, InvocationTargetException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            ShortBufferException {
        // Throws NullPointerException on a null aad before any cipher work starts.
        aad.getClass();
        int length = plaintext.length;
        byte[] bytes = new byte[length];
        byte[] bytes2 = new byte[16];
        try {
            // Both branches produce the same bytes. The MAC key comes from the first 32 bytes of
            // block 0, and the payload is XORed with the keystream from block 1 on.
            if (ChaCha20Support.chaCha20Available) {
                Cipher cipher = this.keyCipher;
                byte[] bytes3 = this.nonce;
                // Mode 1 is Cipher.ENCRYPT_MODE. The first argument of createParameterSpec is the
                // starting block, so 0 here and 1 on the payload init.
                cipher.init(1, this.encKeySpec, ChaCha20Support.createParameterSpec(0, bytes3));
                byte[] bytes4 = this.polyKeyBlock;
                cipher.doFinal(bytes4, 0, 32, this.polyKey, 0);
                this.encryptCipher.init(1, this.encKeySpec, ChaCha20Support.createParameterSpec(1, bytes3));
                this.encryptCipher.doFinal(plaintext, 0, plaintext.length, bytes, 0);
            } else {
                // One stream: the first block yields the Poly1305 key, the rest of that block is skipped
                this.encryptCipher.init(1, this.encKeySpec, ChaCha20Support.createParameterSpec(0, this.nonce));
                this.encryptCipher.update(this.polyKeyBlock, 0, 32, this.polyKey, 0);
                // 32 bytes for the MAC key plus these 32 skipped bytes make one full 64-byte
                // block, so the plaintext below meets block 1.
                this.encryptCipher.update(this.keystreamBuffer, 0, 32, this.keystreamBuffer, 0);
                this.encryptCipher.doFinal(plaintext, 0, plaintext.length, bytes, 0);
            }
            BiometricAuthenticator2 biometricAuthenticator2 = this.counterState;
            biometricAuthenticator2.initKey(this.polyKey);
            biometricAuthenticator2.updateRange(4, aad);
            biometricAuthenticator2.updateRange(length, bytes);
            // Writes the 16-byte tag into bytes2, which is returned alongside the ciphertext.
            biometricAuthenticator2.update(bytes2);
            byte[] bytes5 = this.polyKey;
            // The one-time MAC key is wiped as soon as the tag exists.
            Arrays.fill(bytes5, 0, bytes5.length, (byte) 0);
            return new CipherResult(bytes, bytes2);
        } catch (Throwable e2) {
            throw sneakyThrow(e2);
        }
    }

    /**
     * Expects the ciphertext body followed by its 16-byte tag. It verifies the tag before
     * decrypting anything, so a bad packet yields no plaintext.
     */
    @Override
    public final byte[] decrypt(byte[] aad, byte[] ciphertext) throws CloneNotSupportedException,
            IllegalAccessException, InstantiationException, InvocationTargetException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            ShortBufferException, SocketException2 {
        aad.getClass();
        // For example, a 20-byte input gives a 4-byte body at 0..3 and a tag at 4..19; anything
        // under 16 bytes cannot hold a tag.
        if (ciphertext.length < 16) {
            throw new SocketException2("Truncated ChaCha20-Poly1305 packet", null);
        }
        int length = ciphertext.length - 16;
        // Offset of the received tag inside ciphertext.
        int i2 = length + 0;
        try {
            // Only the MAC key is derived here. In the single-stream path encryptCipher is left 32
            // bytes into block 0, and decryption below continues from that point.
            if (ChaCha20Support.chaCha20Available) {
                Cipher cipher = this.keyCipher;
                byte[] bytes = this.nonce;
                cipher.init(1, this.encKeySpec, ChaCha20Support.createParameterSpec(0, bytes));
                cipher.doFinal(this.polyKeyBlock, 0, 32, this.polyKey, 0);
            } else {
                this.encryptCipher.init(1, this.encKeySpec, ChaCha20Support.createParameterSpec(0, this.nonce));
                this.encryptCipher.update(this.polyKeyBlock, 0, 32, this.polyKey, 0);
            }
            BiometricAuthenticator2 biometricAuthenticator2 = this.counterState;
            biometricAuthenticator2.initKey(this.polyKey);
            biometricAuthenticator2.updateRange(4, aad);
            // The MAC covers only the body bytes, as in encrypt, not the trailing tag.
            biometricAuthenticator2.updateRange(length, ciphertext);
            biometricAuthenticator2.update(this.tagBuffer);
            byte[] bytes2 = this.tagBuffer;
            // Constant-time comparison of the received tag with the computed one
            boolean authenticated = ciphertext.length - i2 == bytes2.length;
            if (authenticated) {
                int length2 = bytes2.length;
                int resultVal = 0;
                for (int i4 = 0; i4 < length2; i4++) {
                    // Every tag byte is visited. Any differing bit leaves resultVal nonzero, and
                    // the loop never exits early.
                    resultVal |= ciphertext[i2 + i4] ^ bytes2[0 + i4];
                }
                authenticated = resultVal == 0;
            }
            // The computed tag and MAC key are wiped before the possible throw, so a failure does
            // not leave them behind.
            Arrays.fill(bytes2, 0, bytes2.length, (byte) 0);
            byte[] bytes3 = this.polyKey;
            Arrays.fill(bytes3, 0, bytes3.length, (byte) 0);
            if (!authenticated) {
                throw new SocketException2("ChaCha20-Poly1305 authentication failed", null);
            }
            byte[] bytes4 = new byte[length];
            // Mode 1 suffices for decryption because ChaCha20 applies the same XOR in both
            // directions.
            if (ChaCha20Support.chaCha20Available) {
                this.encryptCipher.init(1, this.encKeySpec, ChaCha20Support.createParameterSpec(1, this.nonce));
                this.encryptCipher.doFinal(ciphertext, 0, length, bytes4, 0);
            } else {
                // Relies on encryptCipher still being mid-stream from the MAC-key update above.
                // Skipping 32 more bytes reaches block 1.
                this.encryptCipher.update(this.keystreamBuffer, 0, 32, this.keystreamBuffer, 0);
                this.encryptCipher.doFinal(ciphertext, 0, length, bytes4, 0);
            }
            return bytes4;
        } catch (Throwable e2) {
            throw sneakyThrow(e2);
        }
    }

    /**
     * Sets the counter, then transforms the first 4 bytes of input with the macKeySpec keystream
     * at block 0, in DECRYPT_MODE (2). The input needs at least 4 bytes.
     */
    @Override
    public final byte[] generateKeystream(long counter, byte[] input) throws CloneNotSupportedException,
            IllegalAccessException, InstantiationException, InvocationTargetException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            ShortBufferException {
        setCounter(counter);
        this.decryptCipher.init(2, this.macKeySpec, ChaCha20Support.createParameterSpec(0, this.nonce));
        byte[] bytes = new byte[4];
        this.decryptCipher.doFinal(input, 0, 4, bytes, 0);
        return bytes;
    }

    /**
     * Same transform as generateKeystream but in ENCRYPT_MODE (1); for ChaCha20 both XOR the same
     * keystream.
     */
    @Override
    public final byte[] encryptHeader(long counter, byte[] input) throws CloneNotSupportedException,
            IllegalAccessException, InstantiationException, InvocationTargetException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            ShortBufferException {
        setCounter(counter);
        this.decryptCipher.init(1, this.macKeySpec, ChaCha20Support.createParameterSpec(0, this.nonce));
        byte[] bytes = new byte[4];
        this.decryptCipher.doFinal(input, 0, 4, bytes, 0);
        return bytes;
    }

    // Writes the low 32 bits of the counter big-endian into the last four nonce bytes
    public final void setCounter(long counter) {
        byte[] bytes = this.nonce;
        // For example, counter 0x1_0000_0102 writes 00 00 01 02; bits above the low 32 are
        // dropped.
        bytes[8] = (byte) (counter >>> 24);
        bytes[9] = (byte) (counter >>> 16);
        bytes[10] = (byte) (counter >>> 8);
        bytes[11] = (byte) counter;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
