package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the Proton engine reads an API error: the status and the server's error text pick the exception. */
@RunWith(RobolectricTestRunner.class)
public class ProtonMailStubTest {

    @Test
    public void apiErrorsBecomeTheEngineExceptions() {
        assertTrue(ProtonMailStub.parseApiError(412, "{\"error\":\"2FA code needed\"}") instanceof NetworkException);
        assertTrue(ProtonMailStub.parseApiError(412, "{\"error\":\"mailbox_password missing\"}") instanceof AuthException);
        MailEngineException refused = ProtonMailStub.parseApiError(401, "{\"error\":\"Invalid credentials\"}");
        assertTrue(refused instanceof ProtocolException);
        assertEquals("Invalid credentials", refused.getMessage());
        // A body that is not JSON, or has no error text, is the message itself.
        assertEquals("Bad gateway", ProtonMailStub.parseApiError(502, "Bad gateway").getMessage());
        assertEquals("{}", ProtonMailStub.parseApiError(500, "{}").getMessage());
    }
}
