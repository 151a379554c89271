package unnamed;

/** Another name the code gives kotlin.io's closeFinally. */
public final class CloseHelpers {
    private CloseHelpers() {
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        Broadcast.closeFinally(closeable, cause);
    }
}
