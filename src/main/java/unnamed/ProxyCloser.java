/*
 * Wraps one of four Go-bound proxy handles and closes it by casting the handle to the type that
 * the variant selects.
 */
package unnamed;

import go.Seq;

import sh.haven.rclone.binding.wgbridge.Conn;
import sh.haven.rclone.binding.wgbridge.Listener;
import sh.haven.rclone.binding.wgbridge.TunnelHandle;
import sh.haven.rclone.binding.wgbridge.UDPConn;

public final class ProxyCloser implements AutoCloseable {
    public final byte variant;
    public final Seq.Proxy proxy;

    public ProxyCloser(Seq.Proxy proxy, byte variant) {
        this.variant = variant;
        this.proxy = proxy;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // Variant 0 is a Conn, 1 a TunnelHandle, 2 a Listener, and every other value a UDPConn; a
        // proxy of a different type makes close throw ClassCastException.
        switch (this.variant) {
            case 0:
                ((Conn) this.proxy).close();
                break;
            case 1:
                ((TunnelHandle) this.proxy).close();
                break;
            case 2:
                ((Listener) this.proxy).close();
                break;
            default:
                ((UDPConn) this.proxy).close();
                break;
        }
    }
}
