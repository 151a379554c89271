/*
 * Proxy for a Go TCP listener, obtained from TunnelHandle.listenTCP and addressed by an integer
 * reference. accept hands each connection back as a Conn proxy, and both accept and close run in
 * native code.
 */
package sh.haven.rclone.binding.nbbridge;

import go.Seq;

import java.util.Arrays;

public final class Listener implements Seq.Proxy {
static { Nbbridge.touch(); }

private final int refnum;

@Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
}

    public Listener() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public Listener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public native Conn accept();
    
    public native void close();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Listener)) {
            return false;
        }
        Listener that = (Listener)o;
        return true;
    
    }
    
    @Override public int hashCode() {
        // An empty field array makes the hash the constant 1 for every instance, consistent with
        // equals.
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Listener").append("{");
    return b.append("}").toString();
    }
}
