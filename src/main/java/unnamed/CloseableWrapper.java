/*
 * Adapts a ktor Socket to java.io.Closeable so it can be closed through try-with-resources, and
 * close forwards straight to the socket.
 */
package unnamed;

import io.ktor.network.sockets.Socket;
import java.io.Closeable;
import java.io.IOException;

public final class CloseableWrapper implements Closeable {

    public final Socket delegate;

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    public CloseableWrapper(Socket suspendHandler) {
        this.delegate = suspendHandler;
    }
}
