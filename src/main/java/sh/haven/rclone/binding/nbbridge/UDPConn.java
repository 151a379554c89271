/*
 * Proxy for a Go UDP socket created by TunnelHandle.listenUDP. writeTo sends a datagram to a host
 * and port, readFrom returns a UDPRead holding the payload and the sender, and close ends the
 * socket. All three are native calls on the Go object named by the integer reference.
 */
package sh.haven.rclone.binding.nbbridge;

import go.Seq;

import java.util.Arrays;

public final class UDPConn implements Seq.Proxy {
static { Nbbridge.touch(); }

private final int refnum;

@Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
}

    public UDPConn() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public UDPConn(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    // writeTo sends data to host:port.
    public native void writeTo(byte[] data, String host, long port);
    
    // readFrom waits for a datagram or until the timeout elapses, and returns the
    //  payload plus the sender's address.
    public native UDPRead readFrom(long maxSize, long timeoutSeconds);
    
    public native void close();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UDPConn)) {
            return false;
        }
        UDPConn that = (UDPConn)o;
        return true;
    
    }
    
    @Override public int hashCode() {
        // No fields to hash, so the result is the constant 1 for every instance.
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UDPConn").append("{");
    return b.append("}").toString();
    }
}
