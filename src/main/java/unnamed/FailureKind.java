package unnamed;

/** KeystoreStatus's failure values under the name KeysetAeadProvider compares with. */
public final class FailureKind {
    public static final KeystoreStatus TRANSIENT = KeystoreStatus.TRANSIENT;
    public static final KeystoreStatus PERMANENT = KeystoreStatus.PERMANENT;

    private FailureKind() {
    }
}
