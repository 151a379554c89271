/*
 * Implements a finite-field Diffie-Hellman exchange over a fixed prime and generator.
 * generatePublicKey draws and stores a private exponent and returns the generator raised to it.
 * computeSharedSecret combines that exponent with the peer's value. Calls must come in that order,
 * because computeSharedSecret uses and then clears the stored exponent, and reset discards it.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class ClientKeyExchange implements KexAlgorithm {
    public final String name;
    public final BigInteger prime;
    public final BigInteger generator;
    public static final SecureRandom random = new SecureRandom();
    /**
     * Holds the private exponent between the two calls. It is null before generatePublicKey, after
     * a successful computeSharedSecret and after reset.
     */
    public BigInteger privateKey;

    public ClientKeyExchange(String name, BigInteger prime, BigInteger generator) {
        // These dereferences make a null prime or generator fail with NullPointerException at
        // construction; the name is not checked.
        prime.getClass();
        generator.getClass();
        this.name = name;
        this.prime = prime;
        this.generator = generator;
    }

    @Override // unnamed.KeyExchange
    public final byte[] generatePublicKey() {
        // Draws a random number with as many bits as the prime, reduces it mod p-1 and adds one,
        // so the exponent lies in 1..p-1. For p = 23 the draw is 0..31, the remainder is 0..21 and
        // the key is 1..22.
        BigInteger bigInteger = new BigInteger(this.prime.bitLength(), random);
        BigInteger bigInteger2 = BigInteger.ONE;
        bigInteger2.getClass();
        BigInteger subtract = this.prime.subtract(bigInteger2);
        subtract.getClass();
        BigInteger mod = bigInteger.mod(subtract);
        mod.getClass();
        BigInteger add = mod.add(bigInteger2);
        add.getClass();
        this.privateKey = add;
        // The public value is g^x mod p as BigInteger.toByteArray, which is big-endian two's
        // complement and may carry a leading zero byte.
        byte[] byteArray = this.generator.modPow(add, this.prime).toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    @Override // unnamed.KeyExchange
    public final String getName() {
        return this.name;
    }

    @Override // unnamed.KeyExchange
    public final byte[] computeSharedSecret(byte[] bArr) {
        bArr.getClass();
        BigInteger bigInteger = this.privateKey;
        if (bigInteger != null) {
            // Reads the peer value as unsigned big-endian, so a high first byte does not make it
            // negative.
            BigInteger bigInteger2 = new BigInteger(1, bArr);
            BigInteger bigInteger3 = BigInteger.ONE;
            // Accepts only 1 < y < p-1, rejecting 0, 1, p-1 and anything at or above p.
            if (bigInteger2.compareTo(bigInteger3) > 0) {
                bigInteger3.getClass();
                BigInteger bigInteger4 = this.prime;
                BigInteger subtract = bigInteger4.subtract(bigInteger3);
                subtract.getClass();
                if (bigInteger2.compareTo(subtract) < 0) {
                    byte[] byteArray = bigInteger2.modPow(bigInteger, bigInteger4).toByteArray();
                    byteArray.getClass();
                    byte[] sshMpint = ClipboardHelper.toSshMpint(byteArray);
                    // The exponent is cleared after one use, so a second call without a new
                    // generatePublicKey goes to the missing-key report.
                    this.privateKey = null;
                    return sshMpint;
                }
            }
            ErrorReporter.report("Invalid server public key", null);
            return null;
        }
        ErrorReporter.report("Client keys not generated; call generateClientKeys() first", null);
        return null;
    }

    @Override // unnamed.KeyExchange
    public final void reset() {
        this.privateKey = null;
    }
}
