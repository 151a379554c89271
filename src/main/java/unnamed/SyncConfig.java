/*
 * Immutable description of a sync job between two filesystem strings, with a mode, filters and a
 * dry-run flag. equals, hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SyncConfig {
    public final String srcFs;
    public final String dstFs;
    public final SyncMode mode;
    public final FilterSet filters;
    public final boolean dryRun;

    /**
     * Defaults: MOVE mode, a FilterSet of three nulls and two empty lists, and dryRun false.
     */
    public SyncConfig(String str, String str2) {
        this(str, str2, SyncMode.MOVE, new FilterSet(null, null, null,
                EmptyList.INSTANCE, EmptyList.INSTANCE), false);
    }

    public SyncConfig(String srcFs, String dstFs, SyncMode mode, FilterSet filters, boolean z) {
        // srcFs and mode must be non-null, since getClass throws otherwise; dstFs and filters are
        // not checked here.
        srcFs.getClass();
        mode.getClass();
        this.srcFs = srcFs;
        this.dstFs = dstFs;
        this.mode = mode;
        this.filters = filters;
        this.dryRun = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncConfig)) {
            return false;
        }
        SyncConfig syncConfig = (SyncConfig) obj;
        if (!Intrinsics.areEqual(this.srcFs, syncConfig.srcFs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dstFs, syncConfig.dstFs)) {
            return false;
        }
        // mode is compared by reference.
        if (this.mode != syncConfig.mode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, syncConfig.filters)) {
            return false;
        }
        return this.dryRun == syncConfig.dryRun;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with the usual 31 multiplier in the same order as equals. filters is
        // dereferenced directly, so it must be non-null whenever a config is hashed.
        int iHashCode = HashUtils.combine(this.srcFs.hashCode() * 31, 31, this.dstFs);
        int i = (this.mode.hashCode() + iHashCode) * 31;
        int i1 = (this.filters.hashCode() + i) * 31;
        return Boolean.hashCode(this.dryRun) + i1;
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = Concat.build("SyncConfig(srcFs=", this.srcFs, ", dstFs=", this.dstFs,
                ", mode=").append(this.mode).append(", filters=").append(this.filters)
                .append(", dryRun=");
        // Produces text of the form SyncConfig(srcFs=a, dstFs=b, mode=MOVE, filters=...,
        // dryRun=false).
        return Strings.append(sbAppend, this.dryRun, ")");
    }
}
