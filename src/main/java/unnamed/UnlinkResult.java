/*
 * A value pairing two sequence numbers under UnlinkSpec. Both numbers take part in equals,
 * hashCode and toString.
 */
package unnamed;

public final class UnlinkResult implements UnlinkSpec {
    public final int seqnum;
    public final int unlinkSeqnum;

    public UnlinkResult(int i, int i2) {
        this.seqnum = i;
        this.unlinkSeqnum = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnlinkResult)) {
            return false;
        }
        UnlinkResult unlinkInfo = (UnlinkResult) other;
        if (this.seqnum != unlinkInfo.seqnum) {
            return false;
        }
        // Both fields must match, so (1, 2) and (2, 1) are not equal.
        return this.unlinkSeqnum == unlinkInfo.unlinkSeqnum;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Standard 31 * first + second, so (1, 2) hashes to 33 and (2, 1) to 63; Integer.hashCode
        // returns the int itself.
        hashCode = Integer.hashCode(this.seqnum) * 31;
        return Integer.hashCode(this.unlinkSeqnum) + hashCode;
    }

    @Override
    public final String toString() {
        return Strings.concatInts("Unlink(seqnum=", this.seqnum, ", unlinkSeqnum=", ")", this.unlinkSeqnum);
    }
}
