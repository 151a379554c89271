package unnamed;

import javax.net.ssl.SSLSocketFactory;

/** TLS settings for a step-ca request: the socket factory that carries the CA's trust. */
public final class TlsConfig {
    public final SSLSocketFactory socketFactory;

    public TlsConfig(SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }
}
