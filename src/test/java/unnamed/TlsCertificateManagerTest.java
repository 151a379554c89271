package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MCP server's TLS certificate: a local CA signs a leaf, both kept encrypted and read back later. */
@RunWith(RobolectricTestRunner.class)
public class TlsCertificateManagerTest {
    @Test
    public void localCaLeafIsMadeOnceAndKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CertSummary first = new TlsCertificateManager(context).activeCert();
        assertEquals(CertSource.LOCAL_CA, first.mode);
        assertNotEquals(first.caSha256Fingerprint, first.leafSha256Fingerprint);
        CertSummary again = new TlsCertificateManager(context).activeCert();
        assertEquals(first.caSha256Fingerprint, again.caSha256Fingerprint);
        assertEquals(first.leafSha256Fingerprint, again.leafSha256Fingerprint);
    }
}
