/*
 * Immutable record of one install log entry for a distro: log id, distroId, timestamp, phase,
 * deId, exit code, success flag and message. The constructor requires distroId and phase, while
 * deId, exitCode and message may be null. equals compares all eight fields one by one. hashCode
 * folds the same fields in the same order with a multiplier of 31, so objects that are equal hash
 * alike.
 */
package unnamed;

public final class ProotInstallLogSummary
{
    public final long logId;
    public final String distroId;
    public final long timestamp;
    public final String phase;
    public final String deId;
    public final Integer exitCode;
    public final boolean ok;
    public final String message;

    public ProotInstallLogSummary(long logId, String distroId, long timestamp, String phase, String deId, Integer exitCode, boolean ok, String message)
    {
        // Calling getClass on a null reference throws NullPointerException, so a null distroId or
        // phase fails here before any field is set.
        distroId.getClass();
        phase.getClass();
        this.logId = logId;
        this.distroId = distroId;
        this.timestamp = timestamp;
        this.phase = phase;
        this.deId = deId;
        this.exitCode = exitCode;
        this.ok = ok;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof ProotInstallLogSummary)) return false;
        ProotInstallLogSummary other = (ProotInstallLogSummary) obj;
        // Every field takes part, so two entries with the same logId but different messages are
        // not equal.
        if (logId != other.logId) return false;
        if (!Objects2.equal(distroId, other.distroId)) return false;
        if (timestamp != other.timestamp) return false;
        if (!Objects2.equal(phase, other.phase)) return false;
        if (!Objects2.equal(deId, other.deId)) return false;
        if (!Objects2.equal(exitCode, other.exitCode)) return false;
        if (ok != other.ok) return false;
        if (!Objects2.equal(message, other.message)) return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        int h = HashUtils.mix(Long.hashCode(logId) * 31, 31, distroId);
        h = HashCombiner.mixLong(h, 31, timestamp);
        h = HashUtils.mix(h, 31, phase);
        // A null deId or exitCode adds 0 before the multiply by 31, so null and absent values hash
        // alike.
        h = (h + (deId == null ? 0 : deId.hashCode())) * 31;
        h = (h + (exitCode == null ? 0 : exitCode.hashCode())) * 31;
        h = HashUtils.mixBoolean(h, 31, ok);
        return h + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = StringFormatter.begin("ProotInstallLogSummary(id=", ", distroId=", logId, distroId);
        HashUtils.appendField(sb, ", timestamp=", timestamp, ", phase=");
        Concat.appendFields(sb, phase, ", deId=", deId, ", exit=");
        // A null exitCode is appended as the text "null".
        sb = sb.append(exitCode).append(", ok=").append(ok).append(", message=");
        return HashUtils.finish(sb, message, ")");
    }
}
