/*
 * Immutable value holding an endpoint number, a packets-per-URB count and a URB count, with
 * equality, hashing and a printed form all built from those three int fields.
 */
package unnamed;

public final class IsoStreamStart {
    public final int endpoint;
    public final int pktsPerUrb;
    public final int noUrbs;

    public IsoStreamStart(int endpoint, int pktsPerUrb, int noUrbs) {
        this.endpoint = endpoint;
        this.pktsPerUrb = pktsPerUrb;
        this.noUrbs = noUrbs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IsoStreamStart)) {
            return false;
        }
        IsoStreamStart isoStreamStart = (IsoStreamStart)object;
        if (this.endpoint != isoStreamStart.endpoint) {
            return false;
        }
        if (this.pktsPerUrb != isoStreamStart.pktsPerUrb) {
            return false;
        }
        return this.noUrbs == isoStreamStart.noUrbs;
    }

    @Override
    public final int hashCode() {
        // Combines all three fields so equal instances hash alike; Integer.hashCode returns
        // endpoint unchanged, so endpoint 2 enters the mix as 62.
        return this.noUrbs + StringFormatter.mixInt(this.pktsPerUrb, Integer.hashCode(this.endpoint) * 31, 31);
    }

    @Override
    public final String toString() {
        int n = this.endpoint;
        int n2 = this.pktsPerUrb;
        int n3 = this.noUrbs;
        String string = "StartIsoStream(endpoint=";
        String string2 = ", pktsPerUrb=";
        String string3 = ", noUrbs=";
        String string4 = ")";
        return HashUtils.endWithInt(StringConcat.builder(string, n, string2, string3, n2), n3, string4);
    }
}
