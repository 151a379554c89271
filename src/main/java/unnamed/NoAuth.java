package unnamed;

/** A server that needs no login: requests carry no credentials. */
public final class NoAuth implements AuthToken {
    public static final NoAuth INSTANCE = new NoAuth();

    private NoAuth() {
    }
}
