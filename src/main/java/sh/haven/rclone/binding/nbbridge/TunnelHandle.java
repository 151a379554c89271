package sh.haven.rclone.binding.nbbridge;

import go.Seq;

import java.util.Arrays;

/**
 * Java proxy for a running tunnel. Every operation is a native call keyed by the reference number.
 */
public final class TunnelHandle implements Seq.Proxy {
static { Nbbridge.touch(); }

/**
 * The only Java-side state; it identifies the native tunnel.
 */
private final int refnum;

/**
 * Adds a native reference held by this proxy and returns the reference number.
 */
@Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
}

    /**
     * Allocates a new native object and registers this proxy under its reference number.
     */
    public TunnelHandle() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Wraps an existing native tunnel instead of allocating a new one.
     */
    public TunnelHandle(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    // cachedSSHJWT returns the cached SSH JWT, if any.
    public native String cachedSSHJWT();
    
    // startSSHAuth begins an SSH auth flow for clientID and returns its verification details.
    public native SSHAuthInfo startSSHAuth(String clientID, long timeoutSeconds);
    
    // waitSSHAuth waits for the flow started by startSSHAuth to complete or time out.
    public native String waitSSHAuth(String clientID, long timeoutSeconds);
    
    // dial opens a TCP connection through the tunnel.
    public native Conn dial(String target, long port, long timeout);
    
    // listenTCP opens a TCP listener on the given port.
    public native Listener listenTCP(long port);
    
    // listenUDP opens a UDP socket.
    public native UDPConn listenUDP();
    
    // localAddress returns the tunnel's local address.
    public native String localAddress();
    
    // startSocksListener starts a SOCKS listener and returns its port.
    public native long startSocksListener();
    
    // close shuts the tunnel down.
    public native void close();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TunnelHandle)) {
            return false;
        }
        TunnelHandle that = (TunnelHandle)o;
        return true;
    
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TunnelHandle").append("{");
    return b.append("}").toString();
    }
}
