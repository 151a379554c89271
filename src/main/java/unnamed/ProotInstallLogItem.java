/*
 * Immutable record of one install log row: the distro, the time, the phase, an optional
 * environment id and exit code, a success flag and a message. equals compares every field, and
 * hashCode folds the same fields in the same order, so equal rows get equal hashes. toString gives
 * a one-line summary.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProotInstallLogItem {
    public final long logId;
    /** The row id under the name list keys use (the same value as logId). */
    public final long id;
    public final String distroId;
    public final long timestamp;
    public final String phase;
    public final String deId;
    public final Integer exitCode;
    public final boolean ok;
    public final String message;

    public ProotInstallLogItem(long logId, String distroId, long timestamp, String phase, String deId, Integer exitCode, boolean ok, String message) {
        // distroId and phase must be non-null, while deId, exitCode and message may be null.
        distroId.getClass();
        phase.getClass();
        this.logId = logId;
        this.id = logId;
        this.distroId = distroId;
        this.timestamp = timestamp;
        this.phase = phase;
        this.deId = deId;
        this.exitCode = exitCode;
        this.ok = ok;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProotInstallLogItem)) {
            return false;
        }
        ProotInstallLogItem other = (ProotInstallLogItem) obj;
        if (this.logId != other.logId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distroId, other.distroId)) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phase, other.phase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deId, other.deId)) {
            return false;
        }
        // The boxed codes compare by value through areEqual, so two codes of 0 are equal, and null
        // matches only null.
        if (!Intrinsics.areEqual(this.exitCode, other.exitCode)) {
            return false;
        }
        if (this.ok != other.ok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the logId hash times 31, then mixes in distroId and timestamp with
        // multiplier 31.
        int hash = FieldAppender.combineLong(HashCombiner.combineString(Long.hashCode(this.logId) * 31, 31, this.distroId), 31, this.timestamp);
        int hashWithPhase = HashCombiner.combineString(hash, 31, this.phase);
        String str = this.deId;
        // A null deId, exitCode or message adds 0 in place of its hash.
        int hashWithDeId = (hashWithPhase + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.exitCode;
        int hashWithOk = HashCombiner.combineBoolean((hashWithDeId + (num != null ? num.hashCode() : 0)) * 31, 31, this.ok);
        String str2 = this.message;
        return hashWithOk + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The summary labels logId as id and exitCode as exit.
        StringBuilder builder = StringFormatter.begin("ProotInstallLogItem(id=", ", distroId=", this.logId, this.distroId);
        HashCombiner.appendLong(builder, ", timestamp=", this.timestamp, ", phase=");
        StringConcat.appendAll(builder, this.phase, ", deId=", this.deId, ", exit=");
        // StringBuilder prints a null exit code as the word null.
        builder.append(this.exitCode);
        builder.append(", ok=");
        builder.append(this.ok);
        builder.append(", message=");
        return HashCombiner.appendAndBuild(builder, this.message, ")");
    }
}
