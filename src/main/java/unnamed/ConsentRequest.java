/*
 * Holds one pending consent prompt as an immutable value: a request id, tool name, optional client
 * hint, summary, creation time, a timed-allow flag and an optional egress request. The constructor
 * stamps the current time, and bits of its last argument replace two parameters with defaults.
 * equals, hashCode and toString use the seven main fields; id and details copy requestId and
 * summary.
 */
package unnamed;

public final class ConsentRequest {
    public final long requestId;
    /** The request id again, under the name toString shows and the consent sheet's buttons read. */
    public final long id;
    public final String toolName;
    public final String clientHint;
    public final String summary;
    /**
     * Taken from System.currentTimeMillis at construction, so two requests built from the same
     * arguments in different milliseconds are not equal.
     */
    public final long requestedAt;
    public final boolean offerTimedAllow;
    public final EgressRequest egress;
    /** The text shown under the prompt in its notification: the summary. */
    public final String details;

    /**
     * The bit 32 of i forces offerTimedAllow to false and the bit 64 forces egress to null; for
     * example i = 96 resets both, and i = 0 keeps both arguments. The getClass calls throw
     * NullPointerException for a null toolName or summary, while clientHint may be null.
     */
    public ConsentRequest(long id, String toolName, String clientHint, String summary, boolean offerTimedAllow, EgressRequest egress, int i) {
        long requestedAt = System.currentTimeMillis();
        toolName.getClass();
        summary.getClass();
        if ((i & 32) != 0) {
            offerTimedAllow = false;
        }
        if ((i & 64) != 0) {
            egress = null;
        }
        this.requestId = id;
        this.id = id;
        this.toolName = toolName;
        this.clientHint = clientHint;
        this.summary = summary;
        this.requestedAt = requestedAt;
        this.offerTimedAllow = offerTimedAllow;
        this.egress = egress;
        this.details = summary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConsentRequest)) return false;
        ConsentRequest req = (ConsentRequest) other;
        // id and details are left out of the comparison; the constructor always sets them to
        // requestId and summary, which are compared.
        if (this.requestId != req.requestId) return false;
        if (!Objects2.areEqual(this.toolName, req.toolName)) return false;
        if (!Objects2.areEqual(this.clientHint, req.clientHint)) return false;
        if (!Objects2.areEqual(this.summary, req.summary)) return false;
        if (this.requestedAt != req.requestedAt) return false;
        if (this.offerTimedAllow != req.offerTimedAllow) return false;
        return Objects2.areEqual(this.egress, req.egress);
    }

    @Override
    public final int hashCode() {
        // Folds each field into the hash with a multiplier of 31, in the same order as equals; a
        // null clientHint or egress adds 0.
        int hash = HashUtils.mixString(Long.hashCode(this.requestId) * 31, 31, this.toolName);
        String hintHash = this.clientHint;
        int baseHash = HashUtils.mixString((hash + (hintHash == null ? 0 : hintHash.hashCode())) * 31, 31, this.summary);
        baseHash = LongHashUtils.mixLong(baseHash, 31, this.requestedAt);
        baseHash = HashUtils.mixBoolean(baseHash, 31, this.offerTimedAllow);
        EgressRequest egressHash = this.egress;
        return baseHash + (egressHash == null ? 0 : egressHash.hashCode());
    }

    @Override
    public final String toString() {
        // Prints requestId under the label "id=".
        StringBuilder sb = StringFormatter.startBuilder("ConsentRequest(id=", ", toolName=", this.requestId, this.toolName);
        Concat.appendPair(sb, ", clientHint=", this.clientHint, ", summary=", this.summary);
        HashUtils.appendLong(sb, ", requestedAt=", this.requestedAt, ", offerTimedAllow=");
        sb.append(this.offerTimedAllow);
        sb.append(", egress=");
        sb.append(this.egress);
        sb.append(")");
        return sb.toString();
    }
}
