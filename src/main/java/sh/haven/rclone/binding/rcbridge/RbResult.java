/*
 * Holds a status number and an output string that live on the native side behind a Seq handle.
 * Every getter is a native call, so equals, hashCode and toString read the current native values
 * each time rather than cached fields.
 */
package sh.haven.rclone.binding.rcbridge;

import go.Seq;

public final class RbResult implements Seq.Proxy {
    static { Rcbridge.touch(); }
    
    // ctor returns RbResult
    public RbResult() { 
        // __New creates the native object and returns its handle, which trackGoRef then registers
        // with Seq.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public RbResult(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;
    
    public final native long getStatus();
    public final native void setStatus(long v);
    public final native String getOutput();
    public final native void setOutput(String v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RbResult)) {
            return false;
        }
        RbResult that = (RbResult)o;
        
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
        // Status is boxed to a Long and a null output hashes to 0, so status 0 with null output
        // gives 31*(31+0)+0 = 961.
        return java.util.Arrays.hashCode(new Object[]{ this.getStatus(), this.getOutput() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RbResult").append("{");
        b.append("Status:").append(getStatus()).append(",");
        b.append("Output:").append(getOutput()).append(",");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
