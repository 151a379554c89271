package network.reticulum.common;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

/**
 * AES-CBC mode. [keySize] is the raw AES key length in bytes.
 */
public enum AesMode {
    /**
     * keySize is in bytes, not bits: 16 bytes is 128 bits and 32 bytes is 256 bits.
     */
    AES_128_CBC(16),
    AES_256_CBC(32);

    private static final EnumEntries<AesMode> $ENTRIES = AndroidHelpers.enumEntries(values());
    private final int keySize;

    public static EnumEntries<AesMode> getEntries() {
        return $ENTRIES;
    }

    AesMode(int keySize) {
        this.keySize = keySize;
    }

    public final int getKeySize() {
        return keySize;
    }
}
