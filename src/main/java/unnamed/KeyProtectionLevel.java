package unnamed;

/**
 * Protection requirements a stored key can carry.
 */
public enum KeyProtectionLevel {
    /**
     * Declaration order sets ordinal() and compareTo, so reordering changes both.
     */
    HARDWARE_BACKED,

    REQUIRES_PASSPHRASE,

    REQUIRES_USER_PRESENCE,

    REQUIRES_USER_VERIFICATION,

    BIOMETRIC_PROTECTED,
}
