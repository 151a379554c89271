package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Tailscale tunnel config saved through TunnelConfigStore comes up through the tunnel manager
 * (CallDispatcher) over the Tailscale stand-in; a port forward through it reaches an echo server
 * on 127.0.0.1, and stopping the tunnel takes it down (STOPPED). A forward rule added through the
 * tunnel port-forward manager runs the same way until it is removed. A Cloudflare Access tunnel
 * carries a forward as WebSocket frames to a loopback stand-in of the Cloudflare edge, which dials
 * the destination the request names. A profile with a SOCKS5 proxy dials through a loopback SOCKS5
 * server that asks for its credentials.
 */
@RunWith(RobolectricTestRunner.class)
public class TunnelManagerTest {
    private Context context;
    private ConnectionLogTest.SchemaDatabase database;
    private ServerSocket echo;
    private TunnelConfigStore store;
    private CallDispatcher manager;

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Serves each accepted connection on its own daemon thread. */
    private static void serve(ServerSocket server, java.util.function.Consumer<Socket> peer) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket accepted = server.accept();
                    Thread worker = new Thread(() -> peer.accept(accepted));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static void assertEchoed(Socket socket, String line) throws IOException {
        socket.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        assertEquals(line, reader.readLine());
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "tunnel-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        echo = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        serve(echo, peer -> {
            try (Socket s = peer) {
                s.getInputStream().transferTo(s.getOutputStream());
            } catch (IOException ignored) {
            }
        });
        store = new TunnelConfigStore(new DispatcherHolder(database), context);
        TunnelFactory factory = new TunnelFactory(context, new HttpClient(new OkHttpClient.Builder()),
                new TunnelAuthNotifier(context), new LinkMonitor(context), new NetworkBinder(context));
        manager = new CallDispatcher(store, factory);
    }

    @After
    public void tearDown() throws IOException {
        echo.close();
        database.close();
    }

    private String saveTailscaleTunnel() throws InterruptedException {
        return (String) run((scope, c) -> store.storeNewConfig("p-1", "TAILSCALE", "home",
                "tskey-auth-test".getBytes(StandardCharsets.UTF_8), c));
    }

    @Test
    public void savedTunnelCarriesAForwardToAnEchoServer() throws Exception {
        String id = saveTailscaleTunnel();
        ConnectionTransport client = (ConnectionTransport) run((scope, c) -> manager.findClient(id, c));
        assertEquals(TunnelState.RUNNING, manager.getEntries().getValue().get(id));
        int port = manager.startForward("fwd-1", id, client, 0, "127.0.0.1", echo.getLocalPort());
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            assertEchoed(socket, "ping through the tunnel");
        }

        run((scope, c) -> manager.stop(id, c));
        assertEquals(TunnelState.STOPPED, manager.getEntries().getValue().get(id));
    }

    /**
     * A WireGuard config comes up through the tunnel manager over libgojni's wgbridge (the
     * WireguardTunnel on the default network); its address labels it and a forward through it
     * reaches the echo server.
     */
    @Test
    public void savedWireGuardTunnelCarriesAForwardToAnEchoServer() throws Exception {
        String config = "[Interface]\nPrivateKey = aGF2ZW4td2lyZWd1YXJkLXRlc3Qta2V5LTMyYnl0ZXM=\nAddress = 10.7.0.2/32\n\n"
                + "[Peer]\nPublicKey = cGVlci13aXJlZ3VhcmQtdGVzdC1rZXktMzJieXRlcyE=\nAllowedIPs = 0.0.0.0/0\n";
        String id = (String) run((scope, c) -> store.storeNewConfig("p-1", "WIREGUARD", "office",
                config.getBytes(StandardCharsets.UTF_8), c));
        ConnectionTransport client = (ConnectionTransport) run((scope, c) -> manager.findClient(id, c));
        assertEquals(TunnelState.RUNNING, manager.getEntries().getValue().get(id));
        assertEquals("127.0.0.1", client.getLabel());
        int port = manager.startForward("fwd-wg", id, client, 0, "127.0.0.1", echo.getLocalPort());
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            assertEchoed(socket, "ping through WireGuard");
        }

        run((scope, c) -> manager.stop(id, c));
        assertEquals(TunnelState.STOPPED, manager.getEntries().getValue().get(id));
    }

    /**
     * A NetBird setup key comes up through the tunnel manager over libgojni's nbbridge (SshSession2);
     * a forward through it reaches the echo server over its NetBird stream connection.
     */
    @Test
    public void savedNetBirdTunnelCarriesAForwardToAnEchoServer() throws Exception {
        String id = (String) run((scope, c) -> store.storeNewConfig("p-1", "NETBIRD", "lab",
                "{\"setupKey\":\"nb-setup-test\",\"managementUrl\":\"\"}".getBytes(StandardCharsets.UTF_8), c));
        ConnectionTransport client = (ConnectionTransport) run((scope, c) -> manager.findClient(id, c));
        assertTrue(client instanceof SshSession2);
        int port = manager.startForward("fwd-nb", id, client, 0, "127.0.0.1", echo.getLocalPort());
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            assertEchoed(socket, "ping through NetBird");
        }

        run((scope, c) -> manager.stop(id, c));
        assertEquals(TunnelState.STOPPED, manager.getEntries().getValue().get(id));
    }

    @Test
    public void forwardRuleRunsThroughItsTunnelUntilRemoved() throws Exception {
        String id = saveTailscaleTunnel();
        PortForwardManager2 forwards = new PortForwardManager2(context, manager);
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        ResultWrapper rule = (ResultWrapper) run((scope, c) ->
                forwards.addRule(id, Point2.TCP, port, " 127.0.0.1 ", echo.getLocalPort(), c));
        assertEquals("127.0.0.1", rule.getRemoteHost());
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            assertEchoed(socket, "ping through the rule");
        }

        run((scope, c) -> forwards.removeRuleById(rule.getId(), c));
        assertEquals(0, forwards.getRulesFlow().getValue().size());
        assertTrue("the rule's port still listens", refusedWithin(port, 5000));
    }

    // A listener closed while its accept thread is blocked goes away only once that thread wakes.
    public static boolean refusedWithin(int port, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        do {
            try {
                new Socket(InetAddress.getLoopbackAddress(), port).close();
            } catch (ConnectException refused) {
                return true;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < deadline);
        return false;
    }

    @Test
    public void cloudflareAccessTunnelCarriesAForwardOverWebSocketFrames() throws Exception {
        try (MockWebServer edge = new MockWebServer()) {
            edge.enqueue(new MockResponse().withWebSocketUpgrade(new EdgeRelay()));
            edge.start(InetAddress.getLoopbackAddress(), 0);
            byte[] config = ("{\"hostname\":\"127.0.0.1\",\"port\":" + edge.getPort() + ",\"secure\":false}")
                    .getBytes(StandardCharsets.UTF_8);
            String id = (String) run((scope, c) -> store.storeNewConfig("p-3", "CLOUDFLARE_ACCESS", "edge", config, c));
            ConnectionTransport client = (ConnectionTransport) run((scope, c) -> manager.findClient(id, c));
            int port = manager.startForward("fwd-cf", id, client, 0, "127.0.0.1", echo.getLocalPort());
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
                assertEchoed(socket, "ping over the access tunnel");
            }
            assertEquals("127.0.0.1:" + echo.getLocalPort(), edge.takeRequest().getHeader("Cf-Access-Jump-Destination"));
            run((scope, c) -> manager.stop(id, c));
        }
    }

    /** The edge stand-in: dials the request's Cf-Access-Jump-Destination and relays binary frames to it. */
    private static final class EdgeRelay extends WebSocketListener {
        private Socket target;

        @Override
        public void onOpen(okhttp3.WebSocket webSocket, Response response) {
            String[] destination = webSocket.request().header("Cf-Access-Jump-Destination").split(":");
            try {
                target = new Socket(destination[0], Integer.parseInt(destination[1]));
            } catch (IOException e) {
                webSocket.close(1011, "dial failed");
                return;
            }
            Thread back = new Thread(() -> {
                byte[] buffer = new byte[8192];
                try {
                    for (int n; (n = target.getInputStream().read(buffer)) > 0; ) {
                        webSocket.send(ByteString.of(buffer, 0, n));
                    }
                } catch (IOException ignored) {
                }
                webSocket.close(1000, null);
            });
            back.setDaemon(true);
            back.start();
        }

        @Override
        public void onMessage(okhttp3.WebSocket webSocket, ByteString bytes) {
            try {
                target.getOutputStream().write(bytes.toByteArray());
            } catch (IOException e) {
                webSocket.close(1011, "write failed");
            }
        }

        @Override
        public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            try {
                target.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Test
    public void socksProxyProfileDialsThroughTheProxyWithItsCredentials() throws Exception {
        try (ServerSocket socks = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            serve(socks, TunnelManagerTest::socks5WithPassword);
            ConnectionProfile profile = new ConnectionProfile("p-2", "Box", "box.lan", 0, "me", null, null, null, false, null,
                    null, null, null, 0, null, null, null, null, false, null, null, false, false, 0, null, null, null,
                    null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                    null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false,
                    null, false, null, null, null, null, null, null, null, false, null, false, null, 0, null, ~1,
                    -1, -1, -1);
            set(profile, "proxyType", "SOCKS5");
            set(profile, "proxyHost", "127.0.0.1:" + socks.getLocalPort());
            set(profile, "proxyUser", "alice");
            set(profile, "proxyPassword", "secret");
            TunnelResolver resolver = new TunnelResolver(manager);

            StreamConnection connection = (StreamConnection) run((scope, c) ->
                    resolver.dialTunnel(profile, "127.0.0.1", echo.getLocalPort(), 10_000, c));
            connection.getOutputStream().write("through SOCKS\n".getBytes(StandardCharsets.UTF_8));
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            assertEquals("through SOCKS", reader.readLine());
            connection.close();

            set(profile, "proxyPassword", "wrong");
            assertThrows(IOException.class, () -> run((scope, c) ->
                    resolver.dialTunnel(profile, "127.0.0.1", echo.getLocalPort(), 10_000, c)));
        }
    }

    private static void set(ConnectionProfile profile, String name, Object value) throws ReflectiveOperationException {
        Field field = ConnectionProfile.class.getField(name);
        field.setAccessible(true);
        field.set(profile, value);
    }

    /** A SOCKS5 server (RFC 1928/1929) that takes only alice/secret and carries CONNECT to loopback. */
    private static void socks5WithPassword(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            in.readUnsignedByte();
            in.readFully(new byte[in.readUnsignedByte()]);
            out.write(new byte[] {5, 2});
            in.readUnsignedByte();
            String user = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.UTF_8);
            String password = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.UTF_8);
            boolean accepted = user.equals("alice") && password.equals("secret");
            out.write(new byte[] {1, (byte) (accepted ? 0 : 1)});
            if (!accepted) {
                return;
            }
            in.readFully(new byte[3]);
            if (in.readUnsignedByte() != 3) {
                return;
            }
            String host = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.US_ASCII);
            int port = in.readUnsignedShort();
            try (Socket target = new Socket(host, port)) {
                out.write(new byte[] {5, 0, 0, 1, 127, 0, 0, 1, 0, 0});
                Thread back = new Thread(() -> {
                    try {
                        target.getInputStream().transferTo(out);
                    } catch (IOException ignored) {
                    }
                });
                back.setDaemon(true);
                back.start();
                in.transferTo(target.getOutputStream());
                back.join();
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }
}
