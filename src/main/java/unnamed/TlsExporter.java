package unnamed;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

/**
 * Exports TLS keying material (RFC 5705 / TLS 1.3 exporter) from a connected socket.
 */
public interface TlsExporter {
    byte[] exportKeyingMaterial(SSLSocket socket) throws SSLException;
}
