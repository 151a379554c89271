/*
 * Pooled task that closes a timed-out socket when recycled, and builds timeout exceptions. Close
 * failures are logged at WARNING instead of thrown, except AssertionErrors that SocketSupport does
 * not treat as ignorable.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutTask extends PoolableTask {

    public final Socket socket;

    public SocketTimeoutTask(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void onRecycle() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e2) {
            // Only assertions that SocketSupport.isIgnorableAssertion accepts are logged; any
            // other propagates to the caller.
            if (!SocketSupport.isIgnorableAssertion(e2)) {
                throw e2;
            }
            SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
        }
    }

    public final IOException wrapTimeout(IOException e) {
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        // With null input the result is a bare "timeout" exception; otherwise the original is kept
        // as its cause.
        if (e != null) {
            timeoutException.initCause(e);
        }
        return timeoutException;
    }
}
