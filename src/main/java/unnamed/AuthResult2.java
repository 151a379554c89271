package unnamed;

/**
 * Outcome of an authentication gate (PermissionBroker, the biometric app lock): allowed, declined
 * or timed out, or no activity was there to show the prompt.
 */
public enum AuthResult2 {
    ALLOW,
    DENY,
    NO_ACTIVITY
}
