package unnamed;

import java.io.Closeable;

/** Kotlin's closeFinally under the name the stream server and the jobs give it. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    /** Closes [closeable], keeping [cause] as the failure when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
