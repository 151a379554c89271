/*
 * Immutable record of a key alias, its OpenSSH-format public key text, a fingerprint string and a
 * StrongBox flag, with value equality over all four fields.
 */
package unnamed;

public final class HardwareKeyInfo {
    public final String alias;
    public final String fingerprintSha256;
    public final String publicKeyOpenSsh;
    public final boolean strongBoxBacked;

    /**
     * The argument order is alias, public key, fingerprint, flag, which differs from the field
     * declaration order, and swapping the two middle strings still compiles.
     */
    public HardwareKeyInfo(String alias, String publicKeyOpenSsh, String fingerprintSha256, boolean strongBoxBacked) {
        this.alias = alias;
        this.publicKeyOpenSsh = publicKeyOpenSsh;
        this.fingerprintSha256 = fingerprintSha256;
        this.strongBoxBacked = strongBoxBacked;
    }

    /** SshKeyRepository's name for the fingerprint. */
    public String getFingerprint() {
        return fingerprintSha256;
    }

    @Override
    public final boolean equals(Object obj) {
        // All three strings are dereferenced on this side, so a null alias, key or fingerprint
        // here throws; the flag is compared by value.
        return this == obj || (obj instanceof HardwareKeyInfo && this.alias.equals(((HardwareKeyInfo) obj).alias) && this.publicKeyOpenSsh.equals(((HardwareKeyInfo) obj).publicKeyOpenSsh) && this.fingerprintSha256.equals(((HardwareKeyInfo) obj).fingerprintSha256) && this.strongBoxBacked == ((HardwareKeyInfo) obj).strongBoxBacked);
    }

    @Override
    public final int hashCode() {
        // Folds the alias, public key and fingerprint through HashCombiner.hashWith with
        // multiplier 31, starting from the alias hash times 31, then adds the flag's
        // Boolean.hashCode, so equal records hash equal.
        return Boolean.hashCode(this.strongBoxBacked) + HashCombiner.hashWith(HashCombiner.hashWith(this.alias.hashCode() * 31, 31, this.publicKeyOpenSsh), 31, this.fingerprintSha256);
    }

    @Override
    public final String toString() {
        return TextBuilders.start("HardwareKeyInfo(alias=", this.alias, ", publicKeyOpenSsh=", this.publicKeyOpenSsh, ", fingerprintSha256=").append(this.fingerprintSha256)
                .append(", strongBoxBacked=").append(this.strongBoxBacked).append(")").toString();
    }
}
