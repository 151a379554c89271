package unnamed;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.reticulum.Reticulum;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Reticulum socket relay against the far instance of RnshLoopbackTest: a loopback connection's
// bytes reach the command run over rnsh as its stdin, and its output comes back into the connection.
@RunWith(RobolectricTestRunner.class)
public class PortForwardManagerTest {
    private Class<?> listener;

    @After
    public void tearDown() throws Exception {
        Reticulum.stop();
        if (listener != null) listener.getMethod("stop").invoke(null);
    }

    @Test
    public void relayCarriesConnectionThroughRemoteCommand() throws Exception {
        listener = new RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RnshLoopbackListener");
        int port = (Integer) listener.getMethod("start", String.class).invoke(null, (Object) null);
        String hash = (String) listener.getMethod("destinationHash").invoke(null);
        Reticulum.start();
        NativeReticulumTransport.Companion.addTcpInterface(new GatewaySpec("127.0.0.1", port, null), null, null);
        PortForwardManager manager = new PortForwardManager(new NativeReticulumTransport());

        try (ServerSocket local = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), local.getLocalPort())) {
            Socket accepted = local.accept();
            Thread relay = new Thread(() -> {
                try {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, continuation) -> manager.relay(hash, "tr a-z A-Z", local.getLocalPort(), accepted, continuation));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            relay.start();
            client.setSoTimeout(30_000);
            client.getOutputStream().write("hello relay\n".getBytes(StandardCharsets.UTF_8));
            client.shutdownOutput();
            assertEquals("HELLO RELAY\n", new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            relay.join(10_000);
        }
    }
}
