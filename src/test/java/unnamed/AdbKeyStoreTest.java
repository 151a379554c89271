package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.security.cert.X509Certificate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The wireless ADB bridge's TLS identity: the stored key under one certificate, made once. */
public class AdbKeyStoreTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void theCertificateIsMadeOnceFromTheStoredKeyAndReused() throws Exception {
        AdbKeyStore store = new AdbKeyStore(dir.getRoot());
        assertNotNull(store.sslContext());
        X509Certificate first = store.certificate;

        assertNotNull(store.sslContext());

        assertSame(first, store.certificate);
        assertEquals(store.getKeyPair().getPublic(), first.getPublicKey());
        assertEquals("SHA256withRSA", first.getSigAlgName());
    }
}
