/*
 * Carries one received datagram, with its payload, sender host and sender port, as
 * UDPConn.readFrom returns it. The values sit in a Go object reached by an integer reference, and
 * each accessor is a native call.
 */
package sh.haven.rclone.binding.nbbridge;

import go.Seq;

import java.util.Arrays;

public final class UDPRead implements Seq.Proxy {
static { Nbbridge.touch(); }

private final int refnum;

@Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
}

    public UDPRead() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public UDPRead(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    // Payload and sender address of a datagram returned from UDPConn.readFrom.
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
    // Payloads are compared by content with Arrays.equals, not by array identity, so two reads of
    // identical bytes from the same sender compare equal.
    byte[] thisData = this.getData();
    byte[] thatData = that.getData();
    if (thisData == null) {
        if (thatData != null) {
            return false;
        }
    } else if (!Arrays.equals(thisData, thatData)) {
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
        if (this.getFromPort() != that.getFromPort()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // deepHashCode hashes the byte array by content, which keeps hashing consistent with the
        // content-based equals; plain Arrays.hashCode would use the array's identity hash.
        return Arrays.deepHashCode(new Object[] {getData(), getFromHost(), getFromPort() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UDPRead").append("{");
        // StringBuilder.append(Object) on a byte array uses the array's own toString, which shows
        // its type and hash, not the bytes.
        b.append("Data:").append(getData()).append(",");
        b.append("FromHost:").append(getFromHost()).append(",");
        b.append("FromPort:").append(getFromPort()).append(",");
        return b.append("}").toString();
    }
}
