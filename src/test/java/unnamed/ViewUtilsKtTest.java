package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule a Tailscale tunnel's saved config rests on (ViewUtilsKt.parseAuthConfig): a JSON config
 * names the auth key and a control server; JSON without an auth key is taken whole as the key.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsKtTest {

    @Test
    public void jsonConfigGivesKeyAndControlServerElseTheTextIsTheKey() {
        TailscaleConfig json = ViewUtilsKt.parseAuthConfig(
                " {\"authKey\":\" tskey-1 \",\"controlUrl\":\"http://127.0.0.1:8080\"}\n".getBytes(StandardCharsets.US_ASCII));
        assertEquals(Arrays.asList("tskey-1", "http://127.0.0.1:8080"), Arrays.asList(json.authKey, json.controlUrl));
        String noKey = "{\"controlUrl\":\"http://127.0.0.1:8080\"}";
        TailscaleConfig whole = ViewUtilsKt.parseAuthConfig(noKey.getBytes(StandardCharsets.US_ASCII));
        assertEquals(Arrays.asList(noKey, ""), Arrays.asList(whole.authKey, whole.controlUrl));
    }

    /** newLoader's timeout: not counting until marked active, then fires once the time has run out. */
    @Test
    public void timeoutFiresOnlyAfterItIsMarkedActiveAndTheTimeRunsOut() throws Exception {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        CountDownLatch fired = new CountDownLatch(1);
        ActivityTimeout timeout = ViewUtilsKt.newLoader(scope, "write", 100L, completion -> {
            fired.countDown();
            return Unit.INSTANCE;
        });
        try {
            assertFalse(fired.await(400, TimeUnit.MILLISECONDS));
            timeout.markActive();
            assertTrue(fired.await(5, TimeUnit.SECONDS));
        } finally {
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
