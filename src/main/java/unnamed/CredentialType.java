package unnamed;

/**
 * Two credential kinds; reordering the constants changes their ordinal values.
 */
public enum CredentialType {
    PASSWORD,
    KEY;

    // CredentialExporter's names for the vault sections it keys its providers by.
    public static final SecretSection SSH_KEYS = SecretSection.SSH_KEYS;
    public static final SecretSection PROFILE_CREDENTIALS = SecretSection.PROFILE_CREDENTIALS;
    public static final SecretSection TOTP_SECRETS = SecretSection.TOTP_SECRETS;
    public static final SecretSection AGE_IDENTITIES = SecretSection.AGE_IDENTITIES;
}
