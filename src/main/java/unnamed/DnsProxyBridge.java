package unnamed;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One DNS proxy bridge of DnsProxyBridgeManager: listens on loopback for a PRoot guest's DNS
 * queries (plain datagrams on its UDP port; on its TCP port a stream that opens with
 * DnsProxyBridgeManager.HEADER_BYTES, then length-prefixed messages as DNS over TCP) and carries
 * each query through the proxy endpoint as DNS over TCP to the upstreams, in order, until one
 * answers.
 */
public final class DnsProxyBridge implements Closeable {
    private static final int TIMEOUT_MS = 5000;

    public final ProxyEndpoint endpoint;
    public final List upstreams;
    public final AtomicBoolean running = new AtomicBoolean(true);
    public final DatagramSocket udpSocket;
    public final ServerSocket tcpSocket;
    public final BridgeAddress address;

    public DnsProxyBridge(ProxyEndpoint endpoint, List upstreams) throws IOException {
        this.endpoint = endpoint;
        this.upstreams = upstreams;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        this.udpSocket = new DatagramSocket(new InetSocketAddress(loopback, 0));
        try {
            this.tcpSocket = new ServerSocket(0, 50, loopback);
        } catch (IOException e) {
            udpSocket.close();
            throw e;
        }
        this.address = new BridgeAddress(loopback.getHostAddress(), udpSocket.getLocalPort(), tcpSocket.getLocalPort());
        start("dns-bridge-udp", this::serveUdp);
        start("dns-bridge-tcp", this::serveTcp);
    }

    private static void start(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void serveUdp() {
        byte[] buffer = new byte[65535];
        while (running.get()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udpSocket.receive(packet);
            } catch (IOException e) {
                break;
            }
            byte[] query = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
            InetSocketAddress sender = (InetSocketAddress) packet.getSocketAddress();
            start("dns-bridge-query", () -> {
                byte[] answer = resolve(query);
                if (answer != null) {
                    try {
                        udpSocket.send(new DatagramPacket(answer, answer.length, sender));
                    } catch (IOException ignored) {
                        // The guest's socket is gone; it will ask again.
                    }
                }
            });
        }
        close();
    }

    private void serveTcp() {
        while (running.get()) {
            Socket client;
            try {
                client = tcpSocket.accept();
            } catch (IOException e) {
                break;
            }
            start("dns-bridge-stream", () -> serveStream(client));
        }
        close();
    }

    private void serveStream(Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(TIMEOUT_MS * 6);
            DataInputStream in = new DataInputStream(c.getInputStream());
            DataOutputStream out = new DataOutputStream(c.getOutputStream());
            byte[] header = new byte[DnsProxyBridgeManager.HEADER_BYTES.length];
            in.readFully(header);
            if (!Arrays.equals(header, DnsProxyBridgeManager.HEADER_BYTES)) {
                return;
            }
            while (running.get()) {
                byte[] query = new byte[in.readUnsignedShort()];
                in.readFully(query);
                byte[] answer = resolve(query);
                if (answer == null) {
                    return;
                }
                out.writeShort(answer.length);
                out.write(answer);
                out.flush();
            }
        } catch (IOException ignored) {
            // The guest closed the stream or sent a short message.
        }
    }

    /** The first upstream's answer reached through the proxy, or null when none answers. */
    private byte[] resolve(byte[] query) {
        for (Object upstream : upstreams) {
            DnsEndpoint dnsEndpoint = (DnsEndpoint) upstream;
            try (Socket socket = openThroughProxy(dnsEndpoint.ip, dnsEndpoint.port)) {
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeShort(query.length);
                out.write(query);
                out.flush();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] answer = new byte[in.readUnsignedShort()];
                in.readFully(answer);
                return answer;
            } catch (IOException e) {
                // Try the next upstream.
            }
        }
        return null;
    }

    private Socket openThroughProxy(String host, int port) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(endpoint.host, endpoint.port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            if (endpoint.scheme.startsWith("http")) {
                httpConnect(socket, host, port);
            } else {
                socks5Connect(socket, host, port);
            }
            return socket;
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    private boolean hasCredentials() {
        return endpoint.username != null && endpoint.username.length() != 0;
    }

    /** RFC 1928 CONNECT, with RFC 1929 user/password when the endpoint names a user. */
    private void socks5Connect(Socket socket, String host, int port) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        boolean withPassword = hasCredentials();
        out.write(withPassword ? new byte[] {5, 2, 0, 2} : new byte[] {5, 1, 0});
        out.flush();
        if (in.readUnsignedByte() != 5) {
            throw new IOException("Not a SOCKS5 proxy");
        }
        int method = in.readUnsignedByte();
        if (method == 2 && withPassword) {
            byte[] user = endpoint.username.getBytes(StandardCharsets.UTF_8);
            byte[] password = (endpoint.password == null ? "" : endpoint.password).getBytes(StandardCharsets.UTF_8);
            out.write(1);
            out.write(user.length);
            out.write(user);
            out.write(password.length);
            out.write(password);
            out.flush();
            in.readUnsignedByte();
            if (in.readUnsignedByte() != 0) {
                throw new IOException("SOCKS5 authentication refused");
            }
        } else if (method != 0) {
            throw new IOException("No acceptable SOCKS5 method");
        }
        byte[] name = host.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[] {5, 1, 0, 3, (byte) name.length});
        out.write(name);
        out.write(port >> 8);
        out.write(port);
        out.flush();
        if (in.readUnsignedByte() != 5 || in.readUnsignedByte() != 0) {
            throw new IOException("SOCKS5 CONNECT to " + host + ":" + port + " refused");
        }
        in.readUnsignedByte();
        int type = in.readUnsignedByte();
        int length = type == 1 ? 4 : type == 4 ? 16 : in.readUnsignedByte();
        in.readFully(new byte[length + 2]);
    }

    /** HTTP CONNECT, with basic proxy authorization when the endpoint names a user. */
    private void httpConnect(Socket socket, String host, int port) throws IOException {
        String target = new DnsEndpoint(host, port).toAddressString();
        StringBuilder request = new StringBuilder("CONNECT ").append(target).append(" HTTP/1.1\r\nHost: ").append(target).append("\r\n");
        if (hasCredentials()) {
            String credentials = endpoint.username + ":" + (endpoint.password == null ? "" : endpoint.password);
            request.append("Proxy-Authorization: Basic ")
                    .append(Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8))).append("\r\n");
        }
        request.append("\r\n");
        OutputStream out = socket.getOutputStream();
        out.write(request.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
        InputStream in = socket.getInputStream();
        String status = readLine(in);
        if (!status.matches("HTTP/1\\.[01] 200.*")) {
            throw new IOException("HTTP CONNECT refused: " + status);
        }
        while (!readLine(in).isEmpty()) {
            // Response headers are skipped up to the blank line.
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    @Override
    public void close() {
        running.set(false);
        udpSocket.close();
        try {
            tcpSocket.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }
}
