package go;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Stand-in for the Go tunnel engines behind the gomobile bridges (WireGuard, Tailscale, NetBird,
 * Yggdrasil; not served). A tunnel takes its config, is up from start until close, and dials,
 * listens and sends datagrams on this host directly: a dial to the loopback address it is asked
 * for reaches that address. Its SOCKS5 listener is on 127.0.0.1 and relays CONNECT requests the
 * same way. The native methods of the generated bridges (stubs/native/gojni.c) call a tunnel here
 * and the static calls below on its sockets; the ocbridge and ovpnbridge stand-ins hand on to the
 * classes here from Java.
 */
public class StandInTunnel implements Seq.Proxy {
    public final String config;
    private volatile boolean up = true;
    private ServerSocket socks;

    public StandInTunnel(String config) {
        if (config == null || config.trim().isEmpty()) {
            throw sneaky(new IOException("empty tunnel config"));
        }
        this.config = config;
    }

    private void checkUp() {
        if (!up) {
            throw sneaky(new IOException("tunnel is closed"));
        }
    }

    public Socket dialSocket(String host, long port, long timeoutMs) {
        checkUp();
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, (int) port), (int) timeoutMs);
            return socket;
        } catch (IOException e) {
            close(socket);
            throw sneaky(e);
        }
    }

    public ServerSocket listenSocket(long port) {
        checkUp();
        try {
            return new ServerSocket((int) port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public DatagramSocket udpSocket() {
        checkUp();
        try {
            return new DatagramSocket(0, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    /** The tunnel's own address on its network; the stand-in's network is this host. */
    public String localAddress() {
        checkUp();
        return "127.0.0.1";
    }

    /**
     * The node's public key (Yggdrasil): the SHA-256 of its config, stable for one config as a real
     * node's key is.
     */
    public String publicKey() {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(config.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The node's routed subnet (Yggdrasil): its own address alone. */
    public String subnet() {
        return localAddress() + "/32";
    }

    /** Starts (once) the loopback SOCKS5 listener and gives its port. */
    public synchronized long startSocksListener() {
        checkUp();
        if (socks == null) {
            socks = listenSocket(0);
            Thread accept = new Thread(() -> {
                while (up) {
                    try {
                        Socket client = socks.accept();
                        new Thread(() -> socks5(client), "standin-socks5").start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "standin-socks5-accept");
            accept.setDaemon(true);
            accept.start();
        }
        return socks.getLocalPort();
    }

    private void socks5(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            int methods = readFully(in, 2)[1];
            readFully(in, methods);
            out.write(new byte[] {5, 0});
            byte[] head = readFully(in, 4);
            String host;
            if (head[3] == 1) {
                host = InetAddress.getByAddress(readFully(in, 4)).getHostAddress();
            } else if (head[3] == 4) {
                host = InetAddress.getByAddress(readFully(in, 16)).getHostAddress();
            } else {
                host = new String(readFully(in, readFully(in, 1)[0] & 0xff), "US-ASCII");
            }
            byte[] p = readFully(in, 2);
            int port = ((p[0] & 0xff) << 8) | (p[1] & 0xff);
            Socket target;
            try {
                target = dialSocket(host, port, 30000);
            } catch (Exception e) {
                out.write(new byte[] {5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                close(client);
                return;
            }
            out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            out.flush();
            Thread back = new Thread(() -> pump(target, client), "standin-socks5-pump");
            back.start();
            pump(client, target);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pump(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
        }
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int off = 0;
        while (off < length) {
            int n = in.read(data, off, length - off);
            if (n < 0) {
                throw new IOException("EOF");
            }
            off += n;
        }
        return data;
    }

    public void close() {
        up = false;
        synchronized (this) {
            if (socks != null) {
                close(socks);
            }
        }
    }

    @Override
    public int incRefnum() {
        return System.identityHashCode(this);
    }

    // ---- the calls each bridge's Conn, Listener and UDPConn hand on to ----

    /** Up to max bytes; at the end of the stream Go's io.EOF, as gomobile raises it. */
    public static byte[] read(Socket socket, long max) {
        try {
            byte[] buffer = new byte[(int) Math.max(1, Math.min(max, 1 << 20))];
            int n = socket.getInputStream().read(buffer);
            if (n < 0) {
                throw new IOException("EOF");
            }
            return Arrays.copyOf(buffer, n);
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public static void write(Socket socket, byte[] data) {
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public static String remoteHost(Socket socket) {
        return socket.getInetAddress() != null ? socket.getInetAddress().getHostAddress() : "";
    }

    public static Socket accept(ServerSocket server) {
        try {
            return server.accept();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public static String addr(ServerSocket server) {
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    public static void writeTo(DatagramSocket socket, byte[] data, String host, long port) {
        try {
            socket.send(new DatagramPacket(data, data.length, new InetSocketAddress(host, (int) port)));
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    /** One datagram, or null when none came within the timeout. */
    public static DatagramPacket readFrom(DatagramSocket socket, long max, long timeoutMs) {
        try {
            DatagramPacket packet = new DatagramPacket(new byte[(int) Math.max(1, Math.min(max, 65535))], (int) Math.max(1, Math.min(max, 65535)));
            socket.setSoTimeout((int) Math.max(1, timeoutMs));
            socket.receive(packet);
            return packet;
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Go errors reach Java as exceptions the bound methods do not declare. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
