/*
 * A ProxySelector that sends every URI straight to its host with no proxy and ignores reports of
 * failed connections.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    /**
     * One shared instance is enough because the selector holds no state.
     */
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return AndroidHelpers.listOf(Proxy.NO_PROXY);
        }
        // A null URI is reported through the argument-error helper with this message.
        Preconditions.throwIllegalArgumentMessage("uri must not be null");
        return null;
    }
}
