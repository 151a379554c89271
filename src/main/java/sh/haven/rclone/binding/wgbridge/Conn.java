/*
 * Proxy for a native stream connection held through a Seq handle; remoteAddrHost, read taking
 * maxSize, write and close each go to native code. With no Java fields to compare, equals returns
 * true for any Conn and hashCode is the empty-array value 1.
 */
package sh.haven.rclone.binding.wgbridge;

import go.Seq;

public final class Conn implements Seq.Proxy {
    static { Wgbridge.touch(); }
    
    // ctor returns Conn
    public Conn() { 
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public Conn(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;
    
    public native String remoteAddrHost();
    
    public native byte[] read(long maxSize);
    
    public native void write(byte[] data);
    
    public native void close();
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Conn)) {
            return false;
        }
        Conn that = (Conn)o;
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{  });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Conn").append("{");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
