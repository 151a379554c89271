package unnamed;

/**
 * What the connections screen's password prompt asks for (ConnectionScreenKt picks it): a password
 * only, a password or the profile's assigned key, a password or any stored key, or the assigned
 * encrypted key's passphrase. The host authentication form (HostAuthScreenContent kind 0) shows
 * the passphrase note and the save label for the last, and the key hint for the third.
 */
public enum AuthPromptMode {
    PASSWORD_ONLY,
    PASSWORD_OR_ASSIGNED_KEY,
    PASSWORD_OR_UNASSIGNED_KEY,
    ASSIGNED_ENCRYPTED_KEY_PASSPHRASE
}
