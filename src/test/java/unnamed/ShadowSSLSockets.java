package unnamed;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's TLS sockets are the Conscrypt library's (org.conscrypt), not the platform's copy
 * that SSLSockets checks for: this shadow hands the exporter on to the library's Conscrypt.
 */
@Implements(SSLSockets.class)
public class ShadowSSLSockets {
    @Implementation
    protected static byte[] exportKeyingMaterial(SSLSocket socket, String label, byte[] context, int length) throws SSLException {
        return Conscrypt.exportKeyingMaterial(socket, label, context, length);
    }
}
