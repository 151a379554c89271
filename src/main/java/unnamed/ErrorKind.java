package unnamed;

/** How a keyset failure is taken: PERMANENT when the stored keyset can no longer be opened and must be made anew. */
public enum ErrorKind {
    TRANSIENT,
    PERMANENT
}
