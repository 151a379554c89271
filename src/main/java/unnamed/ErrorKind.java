package unnamed;

/** KeystoreStatus's failure values under the name TlsAeadProvider compares with. */
public final class ErrorKind {
    public static final KeystoreStatus TRANSIENT = KeystoreStatus.TRANSIENT;
    public static final KeystoreStatus PERMANENT = KeystoreStatus.PERMANENT;

    private ErrorKind() {
    }
}
