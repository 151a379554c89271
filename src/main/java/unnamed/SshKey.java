/*
 * An immutable record of one SSH key: its id, label and type, the private and OpenSSH public key,
 * a fingerprint, an optional certificate with its CA and issue time, and flags for encryption,
 * biometric protection and use in authentication. One constructor takes every value. Another takes
 * a bit mask that swaps chosen arguments for defaults, and copy uses a mask to choose which fields
 * keep their old values. equals and hashCode compare the byte arrays by content.
 */
package unnamed;

import java.util.Arrays;

public final class SshKey {
    public final String caConfigId;
    /**
     * Null when the key has no certificate, as the mask constructor sets it under bit 2048.
     */
    public final Long certIssuedAt;
    /**
     * Null when no certificate is attached; compared and hashed by content.
     */
    public final byte[] certificateBytes;
    public final long createdAt;
    public final boolean enabledForAuth;
    public final String fingerprintSha256;
    public final String id;
    public final boolean isEncrypted;
    public final boolean biometricProtected;
    public final String keyType;
    public final String label;
    public final byte[] privateKeyBytes;
    public final String publicKeyOpenSsh;
    /**
     * Left null by the mask constructor; only the full constructor and copy set it.
     */
    public final String passphraseEncrypted;
    public final String hardwareAlias;
    // The same values under the field names the keys screen (KeyScreensKt) reads them by; transient,
    // so that the backup's JSON keeps only the named fields.
    public final transient String a;
    public final transient String b;
    public final transient String c;
    public final transient String f;
    public final transient long g;
    public final transient String k;
    public final transient Long l;
    public final transient String o;
    /** The label under the name the keys screen's removal dialog reads it by. */
    public final transient String name;

    /**
     * Each set bit in defaultMask swaps one argument for a default: 1 a new id, 64 the current
     * time, 128 and 256 false, 512, 1024, 2048 and 16384 null, 4096 true. Bits 2 through 32 are
     * never checked, so label, type and key material must always be passed. passphraseEncrypted is
     * always null here. Example: mask 65 (1 + 64) gives a fresh id and a creation time of now.
     */
    public SshKey(String id, String label, String keyType, byte[] privateKeyBytes, String publicKeyOpenSsh, String fingerprintSha256, long createdAt, boolean isEncrypted, boolean biometricProtected, byte[] certificateBytes, String caConfigId, Long certIssuedAt, boolean enabledForAuth, String hardwareAlias, int defaultMask) {
        this((defaultMask & 1) != 0 ? StringFormatter.newId() : id, label, keyType, privateKeyBytes, publicKeyOpenSsh, fingerprintSha256, (defaultMask & 64) != 0 ? System.currentTimeMillis() : createdAt, (defaultMask & 128) != 0 ? false : isEncrypted, (defaultMask & 256) != 0 ? false : biometricProtected, (defaultMask & 512) != 0 ? null : certificateBytes, (defaultMask & 1024) != 0 ? null : caConfigId, (defaultMask & 2048) != 0 ? null : certIssuedAt, (defaultMask & 4096) != 0 ? true : enabledForAuth, (String) null, (defaultMask & 16384) != 0 ? null : hardwareAlias);
    }

    /**
     * The mask works the opposite way to the constructor's: a set bit keeps the old value and a
     * clear bit takes the new argument. The bits checked are 2, 8, 16, 32, 256, 512, 2048, 4096
     * and 8192. id, keyType, createdAt, isEncrypted, caConfigId and hardwareAlias always carry
     * over. Example: mask 15160, which is every checked bit but 2, changes only the label.
     */
    public static SshKey copy(SshKey sshKey, String newLabel, byte[] newPrivateKeyBytes, String newPublicKeyOpenSsh, String newFingerprintSha256, boolean newBiometricProtected, byte[] newCertificateBytes, Long newCertIssuedAt, boolean newEnabledForAuth, String newPassphraseEncrypted, int mask) {
        String id = sshKey.id;
        String label = (mask & 2) != 0 ? sshKey.label : newLabel;
        String keyType = sshKey.keyType;
        byte[] privateKeyBytes = (mask & 8) != 0 ? sshKey.privateKeyBytes : newPrivateKeyBytes;
        String publicKeyOpenSsh = (mask & 16) != 0 ? sshKey.publicKeyOpenSsh : newPublicKeyOpenSsh;
        String fingerprintSha256 = (mask & 32) != 0 ? sshKey.fingerprintSha256 : newFingerprintSha256;
        long createdAt = sshKey.createdAt;
        boolean isEncrypted = sshKey.isEncrypted;
        boolean biometricProtected = (mask & 256) != 0 ? sshKey.biometricProtected : newBiometricProtected;
        byte[] certificateBytes = (mask & 512) != 0 ? sshKey.certificateBytes : newCertificateBytes;
        String caConfigId = sshKey.caConfigId;
        Long certIssuedAt = (mask & 2048) != 0 ? sshKey.certIssuedAt : newCertIssuedAt;
        boolean enabledForAuth = (mask & 4096) != 0 ? sshKey.enabledForAuth : newEnabledForAuth;
        String passphraseEncrypted = (mask & 8192) != 0 ? sshKey.passphraseEncrypted : newPassphraseEncrypted;
        String hardwareAlias = sshKey.hardwareAlias;
        // These checks run after selection, so a new label, key or fingerprint must not be null
        // when its bit is clear; otherwise NullPointerException is thrown before any object is
        // built.
        sshKey.getClass();
        id.getClass();
        label.getClass();
        keyType.getClass();
        privateKeyBytes.getClass();
        publicKeyOpenSsh.getClass();
        fingerprintSha256.getClass();
        return new SshKey(id, label, keyType, privateKeyBytes, publicKeyOpenSsh, fingerprintSha256, createdAt, isEncrypted, biometricProtected, certificateBytes, caConfigId, certIssuedAt, enabledForAuth, passphraseEncrypted, hardwareAlias);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SshKey)) {
            return false;
        }
        SshKey sshKey = (SshKey) obj;
        String otherId = sshKey.id;
        // Arrays.equals compares key and certificate bytes by content, so equal bytes held in
        // separate arrays count as equal. The transient alias fields are not compared, but they
        // mirror fields that are.
        return ObjectChecks.areEqual(this.id, otherId) && ObjectChecks.areEqual(this.label, sshKey.label) && ObjectChecks.areEqual(this.keyType, sshKey.keyType) && Arrays.equals(this.privateKeyBytes, sshKey.privateKeyBytes) && ObjectChecks.areEqual(this.publicKeyOpenSsh, sshKey.publicKeyOpenSsh) && ObjectChecks.areEqual(this.fingerprintSha256, sshKey.fingerprintSha256) && this.createdAt == sshKey.createdAt && this.isEncrypted == sshKey.isEncrypted && this.biometricProtected == sshKey.biometricProtected && Arrays.equals(this.certificateBytes, sshKey.certificateBytes) && ObjectChecks.areEqual(this.caConfigId, sshKey.caConfigId) && ObjectChecks.areEqual(this.certIssuedAt, sshKey.certIssuedAt) && this.enabledForAuth == sshKey.enabledForAuth && ObjectChecks.areEqual(this.passphraseEncrypted, sshKey.passphraseEncrypted) && ObjectChecks.areEqual(this.hardwareAlias, sshKey.hardwareAlias);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order, multiplying by 31 at each step.
        int baseHash = HashUtils.hashBoolean(HashUtils.hashBoolean(HashCombiner.hashLong(HashUtils.hashString(HashUtils.hashString(StringFormatter.hashBytes(HashUtils.hashString(HashUtils.hashString(this.id.hashCode() * 31, 31, this.label), 31, this.keyType), 31, this.privateKeyBytes), 31, this.publicKeyOpenSsh), 31, this.fingerprintSha256), 31, this.createdAt), 31, this.isEncrypted), 31, this.biometricProtected);
        byte[] certificate = this.certificateBytes;
        // From the certificate on, a null field adds 0 before the next ×31, and array content is
        // hashed with Arrays.hashCode to match Arrays.equals.
        int certHash = (baseHash + (certificate != null ? Arrays.hashCode(certificate) : 0)) * 31;
        String caConfig = this.caConfigId;
        int caHash = (certHash + (caConfig != null ? caConfig.hashCode() : 0)) * 31;
        Long issuedAt = this.certIssuedAt;
        int enabledHash = HashUtils.hashBoolean((caHash + (issuedAt != null ? Long.hashCode(issuedAt.longValue()) : 0)) * 31, 31, this.enabledForAuth);
        String passphrase = this.passphraseEncrypted;
        int passphraseHash = (enabledHash + (passphrase != null ? passphrase.hashCode() : 0)) * 31;
        String alias = this.hardwareAlias;
        return passphraseHash + (alias != null ? alias.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each byte, and prints "null" for a missing certificate.
        String privateKeyText = Arrays.toString(this.privateKeyBytes);
        String certificateText = Arrays.toString(this.certificateBytes);
        StringBuilder builder = Concat.newBuilder("SshKey(id=", this.id, ", label=", this.label, ", keyType=");
        Concat.appendFour(builder, this.keyType, ", privateKeyBytes=", privateKeyText, ", publicKeyOpenSsh=");
        Concat.appendFour(builder, this.publicKeyOpenSsh, ", fingerprintSha256=", this.fingerprintSha256, ", createdAt=");
        builder.append(this.createdAt);
        builder.append(", isEncrypted=");
        builder.append(this.isEncrypted);
        builder.append(", biometricProtected=");
        builder.append(this.biometricProtected);
        builder.append(", certificateBytes=");
        builder.append(certificateText);
        builder.append(", caConfigId=");
        builder.append(this.caConfigId);
        builder.append(", certIssuedAt=");
        builder.append(this.certIssuedAt);
        builder.append(", enabledForAuth=");
        builder.append(this.enabledForAuth);
        builder.append(", passphraseEncrypted=");
        builder.append(this.passphraseEncrypted);
        return BuilderFinish.finish(builder, ", hardwareAlias=", this.hardwareAlias, ")");
    }

    public SshKey(String id, String label, String keyType, byte[] privateKeyBytes, String publicKeyOpenSsh, String fingerprintSha256, long createdAt, boolean isEncrypted, boolean biometricProtected, byte[] certificateBytes, String caConfigId, Long certIssuedAt, boolean enabledForAuth, String passphraseEncrypted, String hardwareAlias) {
        // The six required fields throw NullPointerException when null; the certificate, CA, issue
        // time, passphrase and alias may be null.
        id.getClass();
        label.getClass();
        keyType.getClass();
        privateKeyBytes.getClass();
        publicKeyOpenSsh.getClass();
        fingerprintSha256.getClass();
        this.id = id;
        this.label = label;
        this.keyType = keyType;
        this.privateKeyBytes = privateKeyBytes;
        this.publicKeyOpenSsh = publicKeyOpenSsh;
        this.fingerprintSha256 = fingerprintSha256;
        this.createdAt = createdAt;
        this.isEncrypted = isEncrypted;
        this.biometricProtected = biometricProtected;
        this.certificateBytes = certificateBytes;
        this.caConfigId = caConfigId;
        this.certIssuedAt = certIssuedAt;
        this.enabledForAuth = enabledForAuth;
        this.passphraseEncrypted = passphraseEncrypted;
        this.hardwareAlias = hardwareAlias;
        // The aliases take the same arguments and every field is final, so they always equal their
        // named counterparts.
        this.a = id;
        this.b = label;
        this.c = keyType;
        this.f = fingerprintSha256;
        this.g = createdAt;
        this.k = caConfigId;
        this.l = certIssuedAt;
        this.o = hardwareAlias;
        this.name = label;
    }
}
