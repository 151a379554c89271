package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Tailscale tunnel config saved through TunnelConfigStore comes up through the tunnel manager
 * (CallDispatcher) over the Tailscale stand-in; a port forward through it reaches an echo server
 * on 127.0.0.1, and stopping the tunnel takes it down (STOPPED).
 */
@RunWith(RobolectricTestRunner.class)
public class TunnelManagerTest {
    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void savedTunnelCarriesAForwardToAnEchoServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "tunnel-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        ServerSocket echo = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread echoThread = new Thread(() -> {
            try (Socket peer = echo.accept()) {
                peer.getInputStream().transferTo(peer.getOutputStream());
            } catch (IOException ignored) {
            }
        });
        echoThread.setDaemon(true);
        echoThread.start();
        try {
            TunnelConfigStore store = new TunnelConfigStore(new DispatcherHolder(database), context);
            TunnelFactory factory = new TunnelFactory(context, new HttpClient(new OkHttpClient.Builder()),
                    new TunnelAuthNotifier(context), new LinkMonitor(context), new NetworkBinder(context));
            CallDispatcher manager = new CallDispatcher(store, factory);
            String id = (String) run((scope, c) -> store.storeNewConfig("p-1", "TAILSCALE", "home",
                    "tskey-auth-test".getBytes(StandardCharsets.UTF_8), c));

            ConnectionTransport client = (ConnectionTransport) run((scope, c) -> manager.findClient(id, c));
            assertEquals(TunnelState.RUNNING, manager.getEntries().getValue().get(id));
            int port = manager.startForward("fwd-1", id, client, 0, "127.0.0.1", echo.getLocalPort());
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
                socket.getOutputStream().write("ping through the tunnel\n".getBytes(StandardCharsets.UTF_8));
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                assertEquals("ping through the tunnel", reader.readLine());
            }

            run((scope, c) -> manager.stop(id, c));
            assertEquals(TunnelState.STOPPED, manager.getEntries().getValue().get(id));
        } finally {
            echo.close();
            database.close();
        }
    }
}
