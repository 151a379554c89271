/*
 * Java proxy for a Go connection object, which the Go side keeps under an integer reference
 * number. Close, read, remoteAddrHost and write are native calls against that object. Both
 * constructors register the proxy with Seq.trackGoRef, and incRefnum adds a Go reference before
 * the number is handed back across.
 */
package sh.haven.rclone.binding.yggbridge;

import go.Seq;

import java.util.Arrays;

public final class Conn implements Seq.Proxy {
    static {
        // Runs Yggbridge's static setup (Seq.touch, then _init) before any native method here can
        // run.
        Yggbridge.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Conn(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native void close();

    public native byte[] read(long maxBytes);

    public native String remoteAddrHost();

    public native void write(byte[] data);

    /**
     * Asks the Go side for a fresh object through __New instead of wrapping an existing reference.
     */
    public Conn() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Conn)) {
            return false;
        }
        Conn that = (Conn) o;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Conn").append("{");
        return b.append("}").toString();
    }
}
