package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A security-key (SK) key as stored in a key row's private bytes: its key type name, public key,
 * comment, key handle and flags byte (0x01 user presence, 0x04 user verification). UiUtils
 * writes and reads the blob, which starts with MAGIC.
 */
public final class ConnectResult2 {
    /** The blob's header; SshKeyRepository2 tells SK rows from others by it. */
    public static final byte[] MAGIC = "SK-BLOB1".getBytes(StandardCharsets.US_ASCII);

    public final String name;
    public final byte[] publicKey;
    public final String comment;
    public final byte[] privateKey;
    public final byte flags;
    /** The public key's wire blob, the value a discovered credential's hash is taken over. */
    public final byte[] value;

    public ConnectResult2(String name, byte[] publicKey, String comment, byte[] privateKey, byte flags) {
        this.name = name;
        this.publicKey = publicKey;
        this.comment = comment;
        this.privateKey = privateKey;
        this.flags = flags;
        this.value = publicKey;
    }

    /** The public key's SSH wire blob (key type, key, application), whose SHA-256 is its fingerprint. */
    public byte[] getKeyBlob() {
        return publicKey;
    }

    /** The key type, as the list shows it in place of the stored one. */
    public String getKeyType() {
        return name;
    }
}
