/*
 * Proxy for a native listener held through one Seq handle. accept returns a Conn from this
 * package, and addr returns a string; both go to native code. It keeps no Java state, so all
 * Listener instances compare equal.
 */
package sh.haven.rclone.binding.wgbridge;

import go.Seq;

public final class Listener implements Seq.Proxy {
    static { Wgbridge.touch(); }
    
    // ctor returns Listener
    public Listener() { 
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Wraps an existing handle and registers it with Seq, without calling __New.
     */
    public Listener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;
    
    public native Conn accept();
    
    public native void close();
    
    public native String addr();
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Listener)) {
            return false;
        }
        Listener that = (Listener)o;
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{  });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Listener").append("{");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
