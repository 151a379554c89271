package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class PermissionBrokerTest {

    private static AuthResult2 request(PermissionBroker broker, long durationMs) throws InterruptedException {
        return (AuthResult2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> broker.requestPermission("Unlock key", "SHA256:abc", durationMs, null, false, cont));
    }

    @Test
    public void grantedPromptAllowsAndOpensTheGraceWindow() throws Exception {
        PermissionBroker broker = new PermissionBroker();
        assertEquals(AuthResult2.NO_ACTIVITY, request(broker, 1000L));

        broker.ready = true;
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            Future<AuthResult2> asked = thread.submit(() -> request(broker, 5000L));
            List<SignedRequest> shown = broker.getRequests().getValue();
            for (int i = 0; i < 200 && shown.isEmpty(); i++) {
                Thread.sleep(10);
                shown = broker.getRequests().getValue();
            }
            assertEquals("Unlock key", shown.get(0).label);
            long id = shown.get(0).requestId;
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> broker.completeRequest(id, AuthResult2.ALLOW, cont));

            assertEquals(AuthResult2.ALLOW, asked.get(5, TimeUnit.SECONDS));
            assertTrue(broker.getRequests().getValue().isEmpty());
            // Within 30 s of a grant an unsigned request is allowed without a prompt.
            assertEquals(AuthResult2.ALLOW, request(broker, 1L));
        } finally {
            thread.shutdownNow();
        }
    }

    @Test
    public void unansweredPromptIsDeniedWhenItTimesOut() throws Exception {
        PermissionBroker broker = new PermissionBroker();
        broker.ready = true;
        assertEquals(AuthResult2.DENY, request(broker, 50L));
        assertTrue(broker.getRequests().getValue().isEmpty());
    }
}
