/*
 * Computes HMAC tags with one keyed Mac per key object. The Mac is built once in the constructor
 * and reset before each use. A tag covers either a 32-bit sequence number followed by raw data, or
 * one block that PayloadEncoder builds from a counter, an index and a payload. The two delegating
 * methods choose between these by packet order, and destroy zeroes the stored key bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.Destroyable;

/**
 * Reusable HMAC key holding one keyed {@link Mac} instance.
 * The variant selects the algorithm: 1 = HMAC-SHA256, 2 = HMAC-SHA512,
 * anything else = HMAC-SHA1.
 */
public final class HmacKey2 implements Destroyable {
    public final byte variant;
    /**
     * The caller's array itself is stored, not a copy, so destroy also clears the array that was
     * passed to the constructor.
     */
    public final byte[] key;
    /**
     * One shared Mac. Every MAC method resets it first, so a tag never includes bytes left over
     * from an earlier call.
     */
    public final Mac mac;

    /**
     * Each branch stores the key, obtains the Mac and checks the key length before init, so a key
     * of the wrong size never reaches Mac.init. For example, a 16-byte key with variant 1 is
     * rejected with an exception at the 32-byte check.
     */
    public HmacKey2(byte[] key, byte variant) {
        try {
            this.variant = variant;
            switch (variant) {
                case 1:
                    {
                        this.key = key;
                        Mac instance = Mac.getInstance("HmacSHA256");
                        this.mac = instance;
                        SecretKeySpec spec = new SecretKeySpec(key, "HmacSHA256");
                        if (key.length != 32) {
                            Failures.illegalArgument("HMAC-SHA256 key must be 32 bytes, got " + key.length);
                            throw null;
                        }
                        instance.init(spec);
                        return;
                    }
                case 2:
                    {
                        this.key = key;
                        Mac instance = Mac.getInstance("HmacSHA512");
                        this.mac = instance;
                        SecretKeySpec spec = new SecretKeySpec(key, "HmacSHA512");
                        if (key.length != 64) {
                            Failures.illegalArgument("HMAC-SHA512 key must be 64 bytes, got " + key.length);
                            throw null;
                        }
                        instance.init(spec);
                        return;
                    }
                default:
                    {
                        this.key = key;
                        Mac instance = Mac.getInstance("HmacSHA1");
                        this.mac = instance;
                        SecretKeySpec spec = new SecretKeySpec(key, "HmacSHA1");
                        if (key.length != 20) {
                            Failures.illegalArgument("HMAC-SHA1 key must be 20 bytes, got " + key.length);
                            throw null;
                        }
                        instance.init(spec);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Every exception, including checked ones from getInstance and init, leaves the
            // constructor unwrapped. sneakyThrow rethrows it as it is, and its return type only
            // lets this line be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void destroy() {
        byte variant = this.variant;
        byte[] key = this.key;
        // All branches do the same thing: they overwrite every key byte with zero in place.
        switch (variant) {
            case 0:
                Arrays.fill(key, 0, key.length, (byte) 0);
                return;
            case 1:
                Arrays.fill(key, 0, key.length, (byte) 0);
                return;
            default:
                Arrays.fill(key, 0, key.length, (byte) 0);
                return;
        }
    }

    /** MAC over the sequence number as a big-endian 32-bit int followed by the data. */
    public final byte[] macWithSequence(long sequence, byte[] data) {
        byte variant = this.variant;
        Mac mac = this.mac;
        switch (variant) {
            case 0:
                {
                    mac.reset();
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    // ByteBuffer writes big-endian by default, and the cast keeps only the low 32
                    // bits. For example, sequence 4294967297 (2^32 + 1) is written as 00 00 00 01.
                    buffer.putInt((int) sequence);
                    mac.update(buffer.array());
                    mac.update(data);
                    return mac.doFinal();
                }
            case 1:
                {
                    mac.reset();
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    buffer.putInt((int) sequence);
                    mac.update(buffer.array());
                    mac.update(data);
                    return mac.doFinal();
                }
            default:
                {
                    mac.reset();
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    buffer.putInt((int) sequence);
                    mac.update(buffer.array());
                    mac.update(data);
                    return mac.doFinal();
                }
        }
    }

    /** MAC over the encoded form of counter, index and payload. */
    public final byte[] macEncoded(long counter, int index, byte[] payload) {
        byte variant = this.variant;
        Mac mac = this.mac;
        switch (variant) {
            case 0:
                {
                    mac.reset();
                    // Every branch builds the same MacInput with enabled set to true. The Mac
                    // receives only the encoded form of that input, in a single update.
                    MacInput input = new MacInput(null);
                    input.counter = counter;
                    input.index = index;
                    input.enabled = true;
                    input.payload = payload;
                    mac.update(PayloadEncoder.encode(input, 16384L));
                    return mac.doFinal();
                }
            case 1:
                {
                    mac.reset();
                    MacInput input = new MacInput(null);
                    input.counter = counter;
                    input.index = index;
                    input.enabled = true;
                    input.payload = payload;
                    mac.update(PayloadEncoder.encode(input, 16384L));
                    return mac.doFinal();
                }
            default:
                {
                    mac.reset();
                    MacInput input = new MacInput(null);
                    input.counter = counter;
                    input.index = index;
                    input.enabled = true;
                    input.payload = payload;
                    mac.update(PayloadEncoder.encode(input, 16384L));
                    return mac.doFinal();
                }
        }
    }

    public final int macLength() {
        switch (variant) {
            case 0:
                return 20;
            case 1:
                return 32;
            default:
                return 64;
        }
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    /**
     * Because the cast to T is erased, the original Throwable is thrown without wrapping, whether
     * checked or not, and the caller needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** MAC of a packet in MAC-then-encrypt order: sequence number, then the plain packet. */
    public final byte[] macWithCounter(long sequence, byte[] packet) {
        // Produces the same bytes as macWithSequence: the low 32 bits of the sequence, then the
        // packet.
        return macWithSequence(sequence, packet);
    }

    /** MAC of a packet in encrypt-then-MAC order: sequence number, packet length, ciphertext. */
    public final byte[] macOfStream(long sequence, int packetLength, byte[] ciphertext) {
        // packetLength is passed on as the index field of the encoded input.
        return macEncoded(sequence, packetLength, ciphertext);
    }

    /** Length in bytes of the MAC on the wire. */
    public final int keyLength() {
        return macLength();
    }
}
