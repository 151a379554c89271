/*
 * Proxy for a Go connection object reached by an integer reference, with byte reads, writes and
 * close done as native calls. TunnelHandle.dial and Listener.accept both return it.
 */
package sh.haven.rclone.binding.nbbridge;

import go.Seq;

import java.util.Arrays;

public final class Conn implements Seq.Proxy {
static { Nbbridge.touch(); }

private final int refnum;

@Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
}

    public Conn() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public Conn(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public native byte[] read(long max);
    
    public native void write(byte[] p);
    
    public native void close();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Conn)) {
            return false;
        }
        Conn that = (Conn)o;
        return true;
    
    }
    
    @Override public int hashCode() {
        // With no fields the array is empty, so Arrays.hashCode yields 1 for every instance, which
        // matches equals because equals has nothing to compare.
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Conn").append("{");
    return b.append("}").toString();
    }
}
