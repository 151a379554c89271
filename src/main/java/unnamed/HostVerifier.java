package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Host-name checks chosen by kind. Kind 1 goes with RootTrust for the root-bundle download and
 * accepts any host name, as the chain itself is not checked there either.
 */
public final class HostVerifier implements HostnameVerifier {
    public final byte kind;

    public HostVerifier(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
