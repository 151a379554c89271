/*
 * Declares one mapping from an X509Certificate to another X509Certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public abstract interface CertificateResolver {
    public abstract X509Certificate resolve(X509Certificate x509Certificate);
}
