package unnamed;

/**
 * A folder's UID state: UIDVALIDITY, UIDNEXT (null when the server gives none) and the UID of
 * the newest message (0 when the folder is empty).
 */
public final class ImapUidState {
    public final long uidValidity;
    public final Long uidNext;
    public final long lastUid;

    public ImapUidState(long uidValidity, Long uidNext, long lastUid) {
        this.uidValidity = uidValidity;
        this.uidNext = uidNext;
        this.lastUid = lastUid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImapUidState)) return false;
        ImapUidState o = (ImapUidState) other;
        return uidValidity == o.uidValidity && java.util.Objects.equals(uidNext, o.uidNext) && lastUid == o.lastUid;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(uidValidity, uidNext, lastUid);
    }

    @Override
    public String toString() {
        return "ImapUidState(uidValidity=" + uidValidity + ", uidNext=" + uidNext + ", lastUid=" + lastUid + ")";
    }
}
