package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;

/**
 * ADB's TLS identity store. The peer's certificate is not checked by TLS: ADB pairs keys through
 * SPAKE2 and the device authorizes the paired key, so the trust managers accept any chain.
 */
public final class AdbKeyStore {
    public static final AdbCertificateFactory certificateFactory = new AdbCertificateFactory();
    public static final TrustManager[] trustManagers = {RootTrust.manager};
    public final Object lock = new Object();
    public volatile X509Certificate certificate;
}
