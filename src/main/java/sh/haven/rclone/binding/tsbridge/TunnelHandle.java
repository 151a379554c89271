/*
 * Proxy for a native tunnel from which Conn and UDPConn proxies and a long from startSocksListener
 * are obtained, each call forwarded with this object's Seq handle. It holds no Java state, so
 * equals is true for any two TunnelHandle instances and toString prints only the braces.
 */
package sh.haven.rclone.binding.tsbridge;

import go.Seq;

public final class TunnelHandle implements Seq.Proxy {
    static { Tsbridge.touch(); }
    
    // ctor returns TunnelHandle
    public TunnelHandle() { 
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Wraps a handle that already exists on the native side instead of creating one via __New.
     */
    public TunnelHandle(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;
    
    public native Conn dial(String network, long port, long timeoutMs);
    
    public native UDPConn listenUDP();
    
    public native long startSocksListener();
    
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
