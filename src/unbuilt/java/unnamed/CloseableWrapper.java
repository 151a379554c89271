package unnamed;

import java.io.Closeable;

/**
 * Lets a SuspendHandler be used where a Closeable is required, such as try-with-resources.
 */
public final class CloseableWrapper implements Closeable {

    public final SuspendHandler delegate;

    @Override
    public final void close() {
        this.delegate.close();
    }

    public CloseableWrapper(SuspendHandler suspendHandler) {
        this.delegate = suspendHandler;
    }
}
