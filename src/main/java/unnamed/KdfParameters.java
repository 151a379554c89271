/*
 * Value holder that pairs a salt with an iteration count. Equality and hashing use the salt's
 * contents rather than the identity of the array.
 */
package unnamed;

import java.util.Arrays;

public final class KdfParameters {
    public final int iterations;
    public final byte[] salt;

    /**
     * The salt array is stored as passed, so changing its bytes later also changes the results of
     * equals and hashCode.
     */
    public KdfParameters(byte[] salt, int iterations) {
        this.salt = salt;
        this.iterations = iterations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KdfParameters) {
                KdfParameters kdfParameters = (KdfParameters) obj;
                if (Arrays.equals(this.salt, kdfParameters.salt) && this.iterations == kdfParameters.iterations) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: 1000 iterations with a null salt hash to 1000, because Arrays.hashCode(null) is
        // 0 and 0 times 31 adds nothing.
        return Integer.hashCode(this.iterations) + (Arrays.hashCode(this.salt) * 31);
    }

    @Override
    public final String toString() {
        String saltText = Arrays.toString(this.salt);
        return Formats.concatWithInt(this.iterations, "KdfParameters(salt=", saltText, ", iterations=", ")");
    }
}
