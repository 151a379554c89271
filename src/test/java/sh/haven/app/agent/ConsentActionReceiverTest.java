package sh.haven.app.agent;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConsentManager;
import unnamed.EgressDecision;
import unnamed.EgressRequest;

/**
 * An egress notification's action answers its prompt (a tool call's Allow and Deny: McpAgentTest, from
 * the notification).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentActionReceiverTest {

    @Test
    public void anEgressActionAnswersItsPrompt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConsentManager consent = new ConsentManager();
        ConsentActionReceiver receiver = new ConsentActionReceiver();
        receiver.consentManager = consent;

        CompletableFuture<Object> egress = CompletableFuture.supplyAsync(() -> run((scope, c) -> consent.requestEgressConsent(
                new EgressRequest("sbx", "https", "example.org", 443, "fetch"), "agent", 10_000L, c)));
        while (consent.getPrompts().getValue().isEmpty()) Thread.sleep(10);
        receiver.onReceive(context, new Intent("sh.haven.app.agent.CONSENT_EGRESS_SESSION")
                .putExtra("consent_notif_id", 3)
                .putExtra("consent_egress_request_id", consent.getPrompts().getValue().get(0).id));
        assertEquals(EgressDecision.SESSION, egress.get(10, TimeUnit.SECONDS));
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
