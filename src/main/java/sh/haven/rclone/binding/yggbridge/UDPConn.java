/*
 * Java proxy for a Go UDP socket obtained from TunnelHandle.listenUDP. ReadFrom takes a byte limit
 * and a timeout and returns a UDPRead proxy holding the datagram and its sender. WriteTo sends
 * bytes to a host and port, and close releases the socket. The refnum registered with Seq at
 * construction identifies the Go object on every native call.
 */
package sh.haven.rclone.binding.yggbridge;

import go.Seq;

import java.util.Arrays;

public final class UDPConn implements Seq.Proxy {
    static {
        Yggbridge.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public UDPConn(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native void close();

    public native UDPRead readFrom(long maxBytes, long timeoutMs);

    public native void writeTo(byte[] data, String host, long port);

    public UDPConn() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof UDPConn)) {
            return false;
        }
        UDPConn that = (UDPConn) o;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UDPConn").append("{");
        return b.append("}").toString();
    }
}
