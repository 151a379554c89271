/*
 * Holds an ML-DSA parameter set with its private key bytes and an optional public key, and gives
 * the holder value semantics. Equality, hashing and the string form all compare arrays by content,
 * so two holders built from separate but equal arrays match. The constructor stores the given
 * arrays by reference, so a caller who later changes them changes this holder too.
 */
package unnamed;

import java.util.Arrays;

public final class KeyParts {
    public final MlDsaParameterSet parameter;
    public final byte[] privateKey;
    public final byte[] publicKey;

    public KeyParts(MlDsaParameterSet parameter, byte[] privateKey, byte[] publicKey) {
        this.parameter = parameter;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyParts)) {
            return false;
        }
        KeyParts keyParts = (KeyParts) obj;
        // privateKey is compared by content here. publicKey may be null.
        return this.parameter == keyParts.parameter && Arrays.equals(this.privateKey, keyParts.privateKey) && Arrays.equals(this.publicKey, keyParts.publicKey);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = ColumnMapHelper.hashWithArray(this.parameter.hashCode() * 31, 31, this.privateKey);
        byte[] publicKeyBytes = this.publicKey;
        // A null public key adds 0, which agrees with equals treating two null public keys as
        // equal.
        return hash + (publicKeyBytes == null ? 0 : Arrays.hashCode(publicKeyBytes));
    }

    @Override // java.lang.Object
    public final String toString() {
        // Arrays.toString lists every byte of both keys, and a null public key prints as "null".
        return "Parts(parameter=" + this.parameter + ", privateKey=" + Arrays.toString(this.privateKey) + ", publicKey=" + Arrays.toString(this.publicKey) + ")";
    }
}
