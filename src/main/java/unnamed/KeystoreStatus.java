package unnamed;

/**
 * How the keystore-backed keyset fared: no failure, a failure worth a retry, or stored key
 * material that can no longer be used (ErrorKind and FailureKind name these same values).
 */
public enum KeystoreStatus {
    NONE,
    TRANSIENT,
    PERMANENT
}
