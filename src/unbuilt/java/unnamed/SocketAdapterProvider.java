/*
 * Says whether an SSL socket is supported and opens an adapter for it; opening may throw
 * NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterProvider {
    boolean isSupported(SSLSocket socket);

    SslSocketAdapter openAdapter(SSLSocket socket) throws NoSuchMethodException;
}
