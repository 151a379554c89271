package unnamed;

/** Nothing was posted because the user has turned notifications off for the app. */
public final class Skipped implements LoadResult {
    public static final Skipped INSTANCE = new Skipped();

    private Skipped() {
    }

    @Override
    public String toString() {
        return "Skipped";
    }
}
