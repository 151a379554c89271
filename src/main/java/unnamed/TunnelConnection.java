package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A stream dialled through a tunnel's bridge; {@link #handle} is the bridge's Conn, and
 * {@link #kind} says which bridge (0 AnyConnect, 1 OpenVPN, 2 WireGuard in a ProxyCloser, 3 NetBird,
 * 4 Tailscale, 5 Yggdrasil), as ConnInputStream and UdpBridgeConn number them; its streams are the
 * first commit's ConnInputStream and BridgeOutputStream.
 */
public class TunnelConnection implements StreamConnection {
    public final Object handle;
    public final byte kind;

    private TunnelConnection(Object handle, byte kind) {
        this.handle = handle;
        this.kind = kind;
    }

    public TunnelConnection(sh.haven.rclone.binding.ocbridge.Conn conn) {
        this(conn, (byte) 0);
    }

    public TunnelConnection(sh.haven.rclone.binding.ovpnbridge.Conn conn) {
        this(conn, (byte) 1);
    }

    public TunnelConnection(ProxyCloser conn) {
        this(conn, (byte) 2);
    }

    public TunnelConnection(sh.haven.rclone.binding.nbbridge.Conn conn) {
        this(conn, (byte) 3);
    }

    public TunnelConnection(sh.haven.rclone.binding.tsbridge.Conn conn) {
        this(conn, (byte) 4);
    }

    public TunnelConnection(sh.haven.rclone.binding.yggbridge.Conn conn) {
        this(conn, (byte) 5);
    }

    @Override
    public void close() {
        try {
            switch (kind) {
                case 0: ((sh.haven.rclone.binding.ocbridge.Conn) handle).close(); break;
                case 1: ((sh.haven.rclone.binding.ovpnbridge.Conn) handle).close(); break;
                case 2: ((ProxyCloser) handle).close(); break;
                case 3: ((sh.haven.rclone.binding.nbbridge.Conn) handle).close(); break;
                case 4: ((sh.haven.rclone.binding.tsbridge.Conn) handle).close(); break;
                default: ((sh.haven.rclone.binding.yggbridge.Conn) handle).close(); break;
            }
        } catch (Throwable ignored) {
            // closing is best effort
        }
    }

    @Override
    public InputStream getInputStream() {
        return new ConnInputStream(this, kind);
    }

    /** The output stream's kinds number Tailscale 5 and Yggdrasil past 7 (its default). */
    @Override
    public OutputStream getOutputStream() {
        return new BridgeOutputStream(this, kind == 4 ? (byte) 5 : kind == 5 ? (byte) 8 : kind);
    }
}
