package unnamed;

/** How a keystore-backed keyset failure is classified: worth a retry, or the stored key material is unusable. */
public enum ErrorKind {
    TRANSIENT,
    PERMANENT
}
