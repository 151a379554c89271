package unnamed;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Cloudflare Access transport (Cloudflare Tunnel): each connection is a WebSocket to the
 * tunnel's published hostname whose binary frames carry the TCP bytes; the target is named in
 * Cf-Access-Jump-Destination. Sign-in (the Access cookie) rides on the client handed in.
 */
public final class SshTunnel implements ConnectionTransport {
    public final String host;
    public final int port;
    public final boolean secure;
    public final HttpClient hostClient;
    public final Set<TunnelWebSocket> open = ConcurrentHashMap.newKeySet();

    public SshTunnel(String host, int port, boolean secure, HttpClient hostClient) {
        this.host = host;
        this.port = port;
        this.secure = secure;
        this.hostClient = hostClient;
    }

    @Override
    public StreamConnection connect(int port, int timeoutMs, String host) {
        String url = (secure ? "https://" : "http://") + this.host + ":" + this.port + "/";
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .header("Cf-Access-Jump-Destination", host + ":" + port).build();
        TunnelWebSocket socket = new TunnelWebSocket(url, new ListenerWrapper(this, (byte) 29));
        open.add(socket);
        boolean opened = false;
        try {
            socket.connect(hostClient, new PreparedRequest(request), timeoutMs);
            opened = true;
        } finally {
            if (!opened) {
                socket.close();
            }
        }
        return socket;
    }

    @Override
    public void close() {
        for (TunnelWebSocket socket : open) {
            socket.close();
        }
    }

    /** No SOCKS5 listener: forwards dial through connect. */
    @Override
    public InetSocketAddress getRemoteAddress() {
        return null;
    }

    @Override
    public String getLabel() {
        return host;
    }
}
