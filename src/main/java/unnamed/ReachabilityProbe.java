package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import kotlin.jvm.functions.Function1;

/**
 * The probe resolveSystemDns runs on each candidate address (kinds 13, 14, 15: resolver order,
 * IPv4 first, IPv6 first): true when a TCP connection to the address at the port opens in time.
 */
public final class ReachabilityProbe implements Function1 {
    private static final int TIMEOUT_MS = 1500;

    public final int port;
    public final byte kind;

    public ReachabilityProbe(int port, byte kind) {
        this.port = port;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object address) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress((InetAddress) address, port), TIMEOUT_MS);
            return Boolean.TRUE;
        } catch (IOException e) {
            return Boolean.FALSE;
        }
    }
}
