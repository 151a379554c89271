package unnamed;

/**
 * Two credential kinds; reordering the constants changes their ordinal values.
 */
public enum CredentialType {
    PASSWORD,
    KEY
}
