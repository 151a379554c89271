/*
 * Java proxy for the Go tunnel object that Yggbridge.startTunnel returns for an identity PEM
 * string. The other proxies come from it: dial yields a Conn, listenTCP a Listener and listenUDP a
 * UDPConn. LocalAddress, publicKey and subnet report tunnel details, and close ends the tunnel.
 * Like its siblings, it keys the Go object by a refnum registered with Seq at construction.
 */
package sh.haven.rclone.binding.yggbridge;

import go.Seq;

import java.util.Arrays;

public final class TunnelHandle implements Seq.Proxy {
    static {
        Yggbridge.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public TunnelHandle(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native void close();

    public native Conn dial(String host, long port, long timeoutMs);

    public native Listener listenTCP(long port);

    public native UDPConn listenUDP();

    public native String localAddress();

    public native String publicKey();

    public native long startSocksListener();

    public native String subnet();

    public TunnelHandle() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TunnelHandle)) {
            return false;
        }
        TunnelHandle that = (TunnelHandle) o;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TunnelHandle").append("{");
        return b.append("}").toString();
    }
}
