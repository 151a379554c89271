/*
 * Holds five fields describing a terminal request: a pty flag, row and column counts, a term
 * string and an argument list. Equality compares every field, and the hash chains those same
 * fields through the shared mixing helpers.
 */
package unnamed;

import java.util.ArrayList;

public final class Handshake {
    public final boolean usePty;
    public final int rows;
    public final int cols;
    public final String term;
    public final ArrayList args;

    /**
     * Values are stored as given. term and args must be non-null, because equals dereferences term
     * and hashCode dereferences args.
     */
    public Handshake(boolean z, int i, int i2, String str, ArrayList arrayList) {
        this.usePty = z;
        this.rows = i;
        this.cols = i2;
        this.term = str;
        this.args = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Handshake)) {
            return false;
        }
        Handshake handshake = (Handshake) obj;
        return this.usePty == handshake.usePty && this.rows == handshake.rows && this.cols == handshake.cols && this.term.equals(handshake.term) && this.args.equals(handshake.args);
    }

    public final int hashCode() {
        // The hash covers the same five fields as equals, so equal handshakes hash alike. The args
        // hash is added last rather than mixed.
        return this.args.hashCode() + HashUtils.mixString(HashMixer.mixInt(this.cols, HashMixer.mixInt(this.rows, Boolean.hashCode(this.usePty) * 31, 31), 31), 31, this.term);
    }

    public final String toString() {
        return "Handshake(usePty=" + this.usePty + ", rows=" + this.rows + ", cols=" + this.cols + ", term=" + this.term + ", args=" + this.args + ")";
    }
}
