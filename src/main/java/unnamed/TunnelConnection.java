package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A stream dialled through a tunnel's bridge; {@link #handle} is the bridge's Conn, and
 * {@link #kind} says which bridge (0 AnyConnect, 1 OpenVPN, 2 WireGuard in a ProxyCloser, 3 NetBird,
 * 4 Tailscale, 5 Yggdrasil), as ConnInputStream and UdpBridgeConn number them. A read that fails or
 * gets nothing ends the stream.
 */
public class TunnelConnection implements StreamConnection {
    public final Object handle;
    public final byte kind;
    private boolean eof;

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

    private byte[] read(long max) {
        switch (kind) {
            case 0: return ((sh.haven.rclone.binding.ocbridge.Conn) handle).read(max);
            case 1: return ((sh.haven.rclone.binding.ovpnbridge.Conn) handle).read(max);
            case 2: return ((sh.haven.rclone.binding.wgbridge.Conn) ((ProxyCloser) handle).proxy).read(max);
            case 3: return ((sh.haven.rclone.binding.nbbridge.Conn) handle).read(max);
            case 4: return ((sh.haven.rclone.binding.tsbridge.Conn) handle).read(max);
            default: return ((sh.haven.rclone.binding.yggbridge.Conn) handle).read(max);
        }
    }

    private void write(byte[] data) {
        switch (kind) {
            case 0: ((sh.haven.rclone.binding.ocbridge.Conn) handle).write(data); break;
            case 1: ((sh.haven.rclone.binding.ovpnbridge.Conn) handle).write(data); break;
            case 2: ((sh.haven.rclone.binding.wgbridge.Conn) ((ProxyCloser) handle).proxy).write(data); break;
            case 3: ((sh.haven.rclone.binding.nbbridge.Conn) handle).write(data); break;
            case 4: ((sh.haven.rclone.binding.tsbridge.Conn) handle).write(data); break;
            default: ((sh.haven.rclone.binding.yggbridge.Conn) handle).write(data); break;
        }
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
        return new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 255;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) {
                if (eof) return -1;
                if (length == 0) return 0;
                byte[] chunk;
                try {
                    chunk = TunnelConnection.this.read(length);
                } catch (Exception e) {
                    chunk = null;
                }
                if (chunk == null || chunk.length == 0) {
                    eof = true;
                    return -1;
                }
                int count = Math.min(chunk.length, length);
                System.arraycopy(chunk, 0, buffer, offset, count);
                return count;
            }
        };
    }

    @Override
    public OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int value) throws IOException {
                write(new byte[] {(byte) value}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int offset, int count) throws IOException {
                try {
                    TunnelConnection.this.write(java.util.Arrays.copyOfRange(bytes, offset, offset + count));
                } catch (Exception e) {
                    throw new IOException("tunnel write failed: " + e.getMessage(), e);
                }
            }
        };
    }
}
