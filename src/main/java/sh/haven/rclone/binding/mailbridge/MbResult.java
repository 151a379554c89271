/*
 * Wraps a Go-owned result holding a numeric status and a text output, as returned by
 * Mailbridge.mbRPC. The object is addressed by an integer reference, and each getter or setter
 * crosses into native code, so equals, hashCode and toString read both fields live on every call.
 */
package sh.haven.rclone.binding.mailbridge;

import go.Seq;

import java.util.Arrays;

public final class MbResult implements Seq.Proxy {
static { Mailbridge.touch(); }

private final int refnum;

@Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
}

    /**
     * Allocates a new Go object and registers this proxy for it; the int constructor instead wraps
     * a reference that Go already holds.
     */
    public MbResult() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public MbResult(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getStatus();
    public final native void setStatus(long v);
    
    public final native String getOutput();
    public final native void setOutput(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MbResult)) {
            return false;
        }
        MbResult that = (MbResult)o;
        if (this.getStatus() != that.getStatus()) {
            return false;
        }
    String thisOutput = this.getOutput();
    String thatOutput = that.getOutput();
    if (thisOutput == null) {
        if (thatOutput != null) {
            return false;
        }
    } else if (!thisOutput.equals(thatOutput)) {
        return false;
    }
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getStatus(), getOutput() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MbResult").append("{");
        b.append("Status:").append(getStatus()).append(",");
        b.append("Output:").append(getOutput()).append(",");
        // A trailing comma is kept after the last field, so status 0 and output ok give
        // MbResult{Status:0,Output:ok,}.
        return b.append("}").toString();
    }
}
