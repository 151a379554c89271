package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.reticulum.Reticulum;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sh.haven.app.HavenApp;

// The start graph's Reticulum session manager against the far instance of RnshLoopbackTest: a
// session's shell runs what is typed, its output reaches the session's sink, and its end marks the
// session DISCONNECTED.
@RunWith(RobolectricTestRunner.class)
public class ConnectionRegistryTest {
    private Class<?> listener;

    @After
    public void tearDown() throws Exception {
        Reticulum.stop();
        if (listener != null) listener.getMethod("stop").invoke(null);
    }

    @Test
    public void sessionRunsInputAndEndsDisconnected() throws Exception {
        listener = new RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RnshLoopbackListener");
        int port = (Integer) listener.getMethod("start", String.class).invoke(null, (Object) null);
        String hash = (String) listener.getMethod("destinationHash").invoke(null);
        Reticulum.start();
        NativeReticulumTransport.Companion.addTcpInterface(new GatewaySpec("127.0.0.1", port, null), null, null);
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        ConnectionRegistry registry = (ConnectionRegistry) ((HavenAppComponent) app.generatedComponent()).connectionRegistryProvider.get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        String id = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                registry.connect("profile-1", "rns", hash, new ConfigLoader(new ByteSink(out, (byte) 1), (byte) 20), c));
        SessionState session = registry.getSessions().getValue().get(id);
        assertEquals(ConnectionState.CONNECTED, session.status);
        session.reticulumSession.sendInput("echo hello-$((6*7))\nexit\n".getBytes(StandardCharsets.UTF_8));

        long deadline = System.currentTimeMillis() + 30_000;
        while (registry.getSessions().getValue().get(id).status != ConnectionState.DISCONNECTED
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(ConnectionState.DISCONNECTED, registry.getSessions().getValue().get(id).status);
        assertTrue(out.toString(StandardCharsets.UTF_8), out.toString(StandardCharsets.UTF_8).contains("hello-42"));
    }
}
