package unnamed;

import java.io.Closeable;
import java.util.concurrent.CompletableFuture;

/** A session the Shizuku user service keeps under an id: its exit code future, and close to end it. */
public abstract class PtySession implements Closeable {
    public abstract CompletableFuture getExitFuture();

    @Override
    public abstract void close();
}
