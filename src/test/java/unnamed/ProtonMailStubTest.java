package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /**
     * A Proton sign-in through the start graph's mail sessions (binding 68): the Proton engine
     * behind the mail bridge (libgojni over its stand-in) refuses it, the refusal reaches the
     * caller as the engine's exception, and the session is marked ERROR with its text.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRefusedProtonSignInMarksTheSessionError() {
        HavenAppComponent graph = (HavenAppComponent) ((HavenBaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        MailSessionManager sessions = (MailSessionManager) graph.scoped(68).get();
        String id = sessions.createSession("profile-p", "Proton mail", EngineKey.PROTON);
        MailSettings params = new MailSettings("", 0, "", 0, "alice@proton.test", "secret", null, null);

        ProtocolException refused = assertThrows(ProtocolException.class, () -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (Function2) (scope, c) -> sessions.login(id, params, (kotlin.coroutines.Continuation) c)));

        assertEquals("Proton mail engine not available: login", refused.getMessage());
        MailSession session = sessions.getSessionsState().getValue().get(id);
        assertEquals(SessionStatus.ERROR, session.status);
        assertEquals(refused.getMessage(), session.error);
    }
}
