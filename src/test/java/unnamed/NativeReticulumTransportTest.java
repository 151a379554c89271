package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.reticulum.Reticulum;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The transport against the far instance of RnshLoopbackTest (its own class loader): a gateway TCP
// interface on loopback, then runTransport resolves the destination, hears its announce and links.
@RunWith(RobolectricTestRunner.class)
public class NativeReticulumTransportTest {
    private Class<?> listener;

    @After
    public void tearDown() throws Exception {
        Reticulum.stop();
        if (listener != null) listener.getMethod("stop").invoke(null);
    }

    @Test
    public void runTransportResolvesHeardDestinationAndLinks() throws Exception {
        listener = new RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RnshLoopbackListener");
        int port = (Integer) listener.getMethod("start", String.class).invoke(null, "echo hi");
        String hash = (String) listener.getMethod("destinationHash").invoke(null);

        Reticulum.start();
        NativeReticulumTransport.Companion.addTcpInterface(new GatewaySpec("127.0.0.1", port, null), null, null);
        NativeReticulumTransport transport = new NativeReticulumTransport();
        Object opened = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> transport.runTransport(hash, List.of("echo", "hi"), continuation));

        assertTrue(((PacketChannel) opened).getLink().isActive());
        List<?> heard = transport.getFlow().getValue();
        assertEquals(1, heard.size());
        assertEquals(hash, ((AnnounceEntry) heard.get(0)).hexHash);
        assertEquals(1, ((AnnounceEntry) heard.get(0)).hops);
    }
}
