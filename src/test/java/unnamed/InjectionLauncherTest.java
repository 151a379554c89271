package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The consent view model answers the egress prompt an agent's call waits on (tool prompts: ConsentSheetTest). */
@RunWith(RobolectricTestRunner.class)
public class InjectionLauncherTest {
    private final ConsentManager consent = new ConsentManager();
    private final InjectionLauncher launcher = new InjectionLauncher(consent, new WindowTouchInjector(consent));

    @Test
    public void answeringAnEgressPromptGrantsItOnce() throws Exception {
        Deferred<Object> call = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, c) -> consent.requestEgressConsent(new EgressRequest(null, "https", "localhost", 443, "fetch"), "agent",
                        10_000L, c));
        launcher.dispatchGesture(pendingId(), EgressDecision.ONCE);
        assertEquals(EgressDecision.ONCE, await(call));
    }

    private long pendingId() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (consent.getPrompts().getValue().isEmpty()) {
            assertFalse("no consent prompt", System.currentTimeMillis() > deadline);
            Thread.sleep(20);
        }
        return consent.getPrompts().getValue().get(0).id;
    }

    /** The call's answer, the main looper (the view model's scope) run until it comes. */
    private static Object await(Deferred<Object> call) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!call.isCompleted() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.await(c));
    }
}
