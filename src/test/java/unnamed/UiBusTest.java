package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

public class UiBusTest {

    @Test
    public void postedRequestReachesACollector() throws Exception {
        UiBus bus = new UiBus();
        boolean[] accepted = new boolean[1];
        Object received = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            Deferred<Object> first = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (inner, innerContinuation) -> FlowKt.first(bus.getEvents(), (Continuation) innerContinuation));
            accepted[0] = bus.post(new OpenInEditor("p1", "/etc/hosts"));
            return first.await((Continuation) continuation);
        });
        assertTrue(accepted[0]);
        assertEquals(new OpenInEditor("p1", "/etc/hosts"), received);
    }
}
