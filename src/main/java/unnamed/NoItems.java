package unnamed;

/** The empty, read-only list (EmptyList) under the name the view models start their lists with. */
public final class NoItems extends EmptyList {
    public static final NoItems INSTANCE = new NoItems();

    private NoItems() {
    }
}
