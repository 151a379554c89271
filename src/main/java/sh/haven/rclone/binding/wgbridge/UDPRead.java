/*
 * Proxy for one received datagram: payload bytes, source host and source port live natively and
 * are read through native getters on every call. equals compares the bytes by content, the host
 * with null handling and the port numerically. hashCode stays consistent with it by using
 * deepHashCode over the same three values.
 */
package sh.haven.rclone.binding.wgbridge;

import go.Seq;

public final class UDPRead implements Seq.Proxy {
    static { Wgbridge.touch(); }
    
    public UDPRead() { 
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public UDPRead(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private final int refnum;
    
    public final native byte[] getData();
    public final native void setData(byte[] v);
    public final native String getFromHost();
    public final native void setFromHost(String v);
    public final native long getFromPort();
    public final native void setFromPort(long v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UDPRead)) {
            return false;
        }
        UDPRead that = (UDPRead)o;
        
        // Both arrays are fetched fresh from native code; a null on one side matches only a null
        // on the other.
        byte[] thisData = this.getData();
        byte[] thatData = that.getData();
        if (thisData == null) {
          if (thatData != null) {
            return false;
          }
        } else if (!java.util.Arrays.equals(thisData, thatData)) {
          return false;
        }
        String thisFromHost = this.getFromHost();
        String thatFromHost = that.getFromHost();
        if (thisFromHost == null) {
          if (thatFromHost != null) {
            return false;
          }
        } else if (!thisFromHost.equals(thatFromHost)) {
          return false;
        }
        // Ports compare as primitive longs, so this check needs no null handling.
        if (this.getFromPort() != that.getFromPort()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // deepHashCode hashes the array by content. Data {1,2} gives 31*(31+1)+2 = 994, and with a
        // null host and port 0 the total is 31*(31*(31+994)+0)+0 = 985025.
        return java.util.Arrays.deepHashCode(new Object[]{ this.getData(), this.getFromHost(), this.getFromPort() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UDPRead").append("{");
        b.append("Data:").append(getData()).append(",");
        b.append("FromHost:").append(getFromHost()).append(",");
        b.append("FromPort:").append(getFromPort()).append(",");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
