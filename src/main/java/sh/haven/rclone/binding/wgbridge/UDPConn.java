/*
 * Proxy for a native UDP endpoint using the Seq handle in refnum. writeTo takes bytes with a host
 * and port; readFrom takes a size limit and a timeout and returns a UDPRead. With no Java fields,
 * every UDPConn equals every other.
 */
package sh.haven.rclone.binding.wgbridge;

import go.Seq;

public final class UDPConn implements Seq.Proxy {
    static { Wgbridge.touch(); }
    
    // ctor returns UDPConn
    public UDPConn() { 
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Wraps an existing handle rather than allocating one, and registers it with Seq.
     */
    public UDPConn(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;
    
    public native void writeTo(byte[] data, String host, long port);
    
    public native UDPRead readFrom(long maxSize, long timeoutMs);
    
    public native void close();
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UDPConn)) {
            return false;
        }
        UDPConn that = (UDPConn)o;
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{  });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UDPConn").append("{");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
