package unnamed;

/** A failed install, with the reason shown to the user. */
public final class InstallFailure implements InstallResult {
    public final String message;

    public InstallFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
