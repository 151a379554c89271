/*
 * Java proxy for a Go record describing one received datagram: its bytes, sender host and sender
 * port. Each getter and setter is a native call that reads or writes the Go-side field. Because
 * nothing is cached, equals, hashCode and toString fetch the current values every time.
 */
package sh.haven.rclone.binding.yggbridge;

import go.Seq;

import java.util.Arrays;

public final class UDPRead implements Seq.Proxy {
    static {
        Yggbridge.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public UDPRead(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public final native byte[] getData();
    public final native void setData(byte[] v);

    public final native String getFromHost();
    public final native void setFromHost(String v);

    public final native long getFromPort();
    public final native void setFromPort(long v);

    public UDPRead() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof UDPRead)) {
            return false;
        }
        UDPRead that = (UDPRead) o;
        // Compares field values: byte contents with Arrays.equals, host with a null check, and
        // port with ==. One comparison costs up to six native getter calls.
        return Arrays.equals(this.getData(), that.getData())
            && ((this.getFromHost() == null) ? (that.getFromHost() == null) : this.getFromHost().equals(that.getFromHost()))
            && (this.getFromPort() == that.getFromPort());
    }

    @Override
    public int hashCode() {
        // DeepHashCode hashes the byte array's contents rather than its identity, which keeps
        // hashCode consistent with equals.
        return Arrays.deepHashCode(new Object[] {getData(), getFromHost(), getFromPort()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UDPRead").append("{");
        b.append("Data:").append(getData()).append(",");
        b.append("FromHost:").append(getFromHost()).append(",");
        b.append("FromPort:").append(getFromPort()).append(",");
        return b.append("}").toString();
    }
}
