/*
 * Java proxy for a Go listener object named by an integer reference number. Accept returns a new
 * Conn proxy, addr reports the address and close releases the listener. Construction registers the
 * proxy with Seq, and incRefnum adds a Go reference whenever the number is passed back.
 */
package sh.haven.rclone.binding.yggbridge;

import go.Seq;

import java.util.Arrays;

public final class Listener implements Seq.Proxy {
    static {
        Yggbridge.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Listener(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native Conn accept();

    public native String addr();

    public native void close();

    /**
     * Asks the Go side for a fresh object through __New instead of wrapping a reference it already
     * holds.
     */
    public Listener() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Listener)) {
            return false;
        }
        Listener that = (Listener) o;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Listener").append("{");
        return b.append("}").toString();
    }
}
