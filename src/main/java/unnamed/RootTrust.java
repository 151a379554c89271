package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust for the first download of a step-ca root bundle (HttpFetcher.fetchRoots): no root is
 * known yet, so the server's chain is accepted as it is.
 */
public final class RootTrust {
    public static final X509TrustManager manager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    private RootTrust() {
    }
}
