package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** TLS settings for a step-ca request: the socket factory that carries the CA's trust. */
public final class TlsConfig {
    public final SSLSocketFactory socketFactory;

    public TlsConfig(SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    /** Trusts exactly the certificates of a PEM bundle (a step-CA's roots). */
    public static TlsConfig fromPem(String pem) throws java.io.IOException, GeneralSecurityException {
        KeyStore roots = KeyStore.getInstance(KeyStore.getDefaultType());
        roots.load(null, null);
        int i = 0;
        for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)))) {
            roots.setCertificateEntry("root" + i++, certificate);
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(roots);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        return new TlsConfig(context.getSocketFactory());
    }
}
