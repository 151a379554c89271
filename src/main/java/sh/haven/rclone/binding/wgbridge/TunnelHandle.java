/*
 * Proxy for a native tunnel from which this package's Conn, UDPConn and Listener proxies are
 * obtained, each call forwarded with this object's Seq handle. Lacking Java fields, equals matches
 * any TunnelHandle and hashCode is always 1.
 */
package sh.haven.rclone.binding.wgbridge;

import go.Seq;

public final class TunnelHandle implements Seq.Proxy {
    static { Wgbridge.touch(); }
    
    // ctor returns TunnelHandle
    public TunnelHandle() { 
        // __New returns a new native handle; trackGoRef registers this proxy with Seq under it.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public TunnelHandle(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;
    
    public native Conn dial(String network, long port, long timeoutMs);
    
    public native UDPConn listenUDP();
    
    public native long startSocksListener();
    
    public native Listener listenTCP(long localPort);
    
    public native String bindAddr();
    
    public native void close();
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TunnelHandle)) {
            return false;
        }
        TunnelHandle that = (TunnelHandle)o;
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{  });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TunnelHandle").append("{");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
