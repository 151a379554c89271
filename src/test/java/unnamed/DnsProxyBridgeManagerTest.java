package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A PRoot guest's DNS query handed to a bridge goes through a loopback SOCKS5 proxy to a loopback
 * DNS-over-TCP responder the test runs (upstreams given explicitly), and the answer comes back.
 */
public class DnsProxyBridgeManagerTest {
    /** A query for example.org, type A, id 0x1234. */
    private static final byte[] QUERY = {
        0x12, 0x34, 0x01, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x07, 'e', 'x', 'a', 'm', 'p', 'l', 'e', 0x03, 'o', 'r', 'g', 0x00, 0x00, 0x01, 0x00, 0x01};

    private final List<String> proxied = new CopyOnWriteArrayList<>();
    private final List<byte[]> asked = new CopyOnWriteArrayList<>();
    private ServerSocket proxy;
    private ServerSocket resolver;
    private ProxyEndpoint endpoint;
    private DnsProxyBridgeManager manager;

    @Before
    public void setUp() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        proxy = new ServerSocket(0, 50, loopback);
        resolver = new ServerSocket(0, 50, loopback);
        serve(proxy, this::socks5);
        serve(resolver, this::answer);
        endpoint = new ProxyEndpoint("127.0.0.1", proxy.getLocalPort());
        manager = new DnsProxyBridgeManager();
    }

    @After
    public void tearDown() throws IOException {
        manager.close();
        proxy.close();
        resolver.close();
    }

    @Test
    public void aDatagramQueryIsAnsweredThroughTheProxy() throws IOException {
        BridgeAddress address = manager.acquireBridge(endpoint, upstreams(resolver.getLocalPort()));

        try (DatagramSocket guest = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            guest.setSoTimeout(10_000);
            guest.send(new DatagramPacket(QUERY, QUERY.length, InetAddress.getByName(address.host), address.udpPort));
            DatagramPacket reply = new DatagramPacket(new byte[512], 512);
            guest.receive(reply);

            assertEquals(QUERY.length, reply.getLength());
            assertEquals((byte) 0x81, reply.getData()[2]);
        }
        assertArrayEquals(QUERY, asked.get(0));
        assertEquals(List.of("127.0.0.1:" + resolver.getLocalPort()), proxied);
    }

    @Test
    public void aStreamWithTheHeaderFallsBackToTheNextUpstream() throws IOException {
        int deadPort;
        try (ServerSocket dead = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            deadPort = dead.getLocalPort();
        }
        BridgeAddress address = manager.acquireBridge(endpoint, upstreams(deadPort, resolver.getLocalPort()));

        try (Socket guest = new Socket(address.host, address.tcpPort)) {
            guest.setSoTimeout(10_000);
            DataOutputStream out = new DataOutputStream(guest.getOutputStream());
            out.write("HVNDNS01".getBytes(StandardCharsets.US_ASCII));
            out.writeShort(QUERY.length);
            out.write(QUERY);
            out.flush();
            DataInputStream in = new DataInputStream(guest.getInputStream());
            byte[] answer = new byte[in.readUnsignedShort()];
            in.readFully(answer);

            assertEquals(0x12, answer[0]);
            assertEquals((byte) 0x81, answer[2]);
        }
        assertEquals(List.of("127.0.0.1:" + deadPort, "127.0.0.1:" + resolver.getLocalPort()), proxied);
    }

    @Test
    public void oneBridgePerUpstreamListAndAClosedManagerRefuses() throws IOException {
        BridgeAddress first = manager.acquireBridge(endpoint, upstreams(resolver.getLocalPort()));
        assertEquals(first, manager.acquireBridge(endpoint, upstreams(resolver.getLocalPort())));
        assertNotEquals(first, manager.acquireBridge(endpoint, upstreams(resolver.getLocalPort(), 5353)));

        manager.close();

        assertThrows(IllegalStateException.class, () -> manager.acquireBridge(endpoint, upstreams(resolver.getLocalPort())));
    }

    private static ArrayList upstreams(int... ports) {
        ArrayList list = new ArrayList();
        for (int port : ports) {
            list.add(new DnsEndpoint("127.0.0.1", port));
        }
        return list;
    }

    private static void serve(ServerSocket server, Consumer<Socket> peer) {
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

    /** DNS over TCP: answers each query with itself, marked as a response with no error. */
    private void answer(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            byte[] query = new byte[in.readUnsignedShort()];
            in.readFully(query);
            asked.add(query.clone());
            query[2] = (byte) 0x81;
            query[3] = (byte) 0x80;
            DataOutputStream out = new DataOutputStream(c.getOutputStream());
            out.writeShort(query.length);
            out.write(query);
            out.flush();
        } catch (IOException ignored) {
        }
    }

    /** A SOCKS5 server (RFC 1928, no authentication) that records and carries CONNECT to loopback. */
    private void socks5(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            in.readUnsignedByte();
            in.readFully(new byte[in.readUnsignedByte()]);
            out.write(new byte[] {5, 0});
            in.readFully(new byte[3]);
            if (in.readUnsignedByte() != 3) {
                return;
            }
            String host = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.US_ASCII);
            int port = in.readUnsignedShort();
            proxied.add(host + ":" + port);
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
