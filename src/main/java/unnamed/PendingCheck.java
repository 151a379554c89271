package unnamed;

/** The authority's check has not finished yet. */
public final class PendingCheck implements CertFailure {
    public static final PendingCheck INSTANCE = new PendingCheck();

    private PendingCheck() {
    }

    @Override
    public String toString() {
        return "PendingCheck";
    }
}
