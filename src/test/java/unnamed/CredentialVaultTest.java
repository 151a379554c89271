package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialVaultTest {
    @Test
    public void secretIsSealedAndOpensAgain() {
        // A keyset cached by an earlier test belongs to that test's application.
        CertificateStore.cachedKeyset = null;
        Context context = RuntimeEnvironment.getApplication();
        String sealed = CertificateStore.INSTANCE.encrypt(context, "JBSWY3DPEHPK3PXP");
        assertTrue(CertificateStore.INSTANCE.isHardwareBacked(sealed));
        assertNotEquals("JBSWY3DPEHPK3PXP", sealed);
        CertificateStore.cachedKeyset = null;
        assertEquals("JBSWY3DPEHPK3PXP", CertificateStore.INSTANCE.decrypt(context, sealed));
    }
}
