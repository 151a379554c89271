/*
 * Immutable value holding one snapshot of a sync connection: phase, device and product names, bus
 * id, profile and key ids, mounts, SSH port, stage text, error text, read-only flag and locked
 * list. The primary constructor rejects null for phase, mounts, stage and locked, while the other
 * strings may be null. copy builds a new snapshot that keeps every field of an existing one except
 * mounts, stage and locked, which a bit mask lets the caller replace; the masked constructor fills
 * defaults with the same bit scheme. equals, hashCode and toString cover all twelve fields.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SyncStatus {

    /**
     * Never null: the constructor calls getClass on it, and equals compares it by reference.
     */
    public final ConnectionState5 phase;

    public final String deviceName;

    public final String productName;
    public final String busid;

    public final String profileId;

    public final String keyId;

    /**
     * Never null, like stage and locked; the masked constructor supplies EmptyList.INSTANCE when
     * bit 64 is set.
     */
    public final List mounts;

    public final int sshPort;

    public final String stage;

    /**
     * May be null; hashCode counts a null error as 0.
     */
    public final String error;

    public final boolean readOnly;

    public final List locked;

    public SyncStatus(ConnectionState5 connectionState5, String str, String str2, String str3, String str4, String str5, List list, int i, String str6, String str7, boolean z, List list2) {
        // Each getClass call throws NullPointerException for a null argument, so a snapshot can
        // only be built with non-null phase, mounts, stage and locked; the other six strings are
        // stored as given, null included.
        connectionState5.getClass();
        list.getClass();
        str6.getClass();
        list2.getClass();
        this.phase = connectionState5;
        this.deviceName = str;
        this.productName = str2;
        this.busid = str3;
        this.profileId = str4;
        this.keyId = str5;
        this.mounts = list;
        this.sshPort = i;
        this.stage = str6;
        this.error = str7;
        this.readOnly = z;
        this.locked = list2;
    }

    /** copy under the name the workspace steps call it by. */
    public static SyncStatus copy$default(SyncStatus syncStatus, List list, String str, List list2, int i) {
        // Passes the mask straight through, so its bits mean the same here as in copy.
        return copy(syncStatus, list, str, list2, i);
    }

    /**
     * A set bit keeps the existing value and a clear bit takes the argument: 64 for mounts, 256
     * for stage, 2048 for locked. For example, copy(s, newMounts, null, null, 256 | 2048), a mask
     * of 2304, replaces only mounts. A clear bit with a null argument makes the getClass checks
     * below throw. All other fields are carried over unchanged.
     */
    public static final SyncStatus copy(SyncStatus syncStatus, List list, String str, List list2, int i) {
        ConnectionState5 phase = syncStatus.phase;
        String deviceName = syncStatus.deviceName;
        String productName = syncStatus.productName;
        String busid = syncStatus.busid;
        String profileId = syncStatus.profileId;
        String keyId = syncStatus.keyId;
        List mounts = (i & 64) != 0 ? syncStatus.mounts : list;
        int sshPort = syncStatus.sshPort;
        String stage = (i & 256) != 0 ? syncStatus.stage : str;
        String error = syncStatus.error;
        boolean readOnly = syncStatus.readOnly;
        List locked = (i & 2048) != 0 ? syncStatus.locked : list2;
        phase.getClass();
        mounts.getClass();
        stage.getClass();
        locked.getClass();
        return new SyncStatus(phase, deviceName, productName, busid, profileId, keyId, mounts, sshPort, stage, error, readOnly, locked);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncStatus)) {
            return false;
        }
        SyncStatus syncStatus = (SyncStatus) obj;
        // phase is compared by reference; every other object field goes through Intrinsics.areEqual.
        if (this.phase != syncStatus.phase || !Intrinsics.areEqual(this.deviceName, syncStatus.deviceName) || !Intrinsics.areEqual(this.productName, syncStatus.productName) || !Intrinsics.areEqual(this.busid, syncStatus.busid) || !Intrinsics.areEqual(this.profileId, syncStatus.profileId) || !Intrinsics.areEqual(this.keyId, syncStatus.keyId) || !Intrinsics.areEqual(this.mounts, syncStatus.mounts) || this.sshPort != syncStatus.sshPort || !Intrinsics.areEqual(this.stage, syncStatus.stage) || !Intrinsics.areEqual(this.error, syncStatus.error) || this.readOnly != syncStatus.readOnly || !Intrinsics.areEqual(this.locked, syncStatus.locked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added into a running value that is multiplied by 31 before the next one,
        // in declaration order, with helper calls for mounts, sshPort, stage and readOnly; null
        // strings contribute 0, and int overflow simply wraps. locked is added last without a
        // further multiplication.
        int i = this.phase.hashCode() * 31;
        int i2 = 0;
        String str = this.deviceName;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.productName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.busid;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.profileId;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.keyId;
        int d = HashUtils.addHash(this.mounts, (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31, 31);
        String str6 = this.stage;
        int d2 = HashUtils.addStringHash(ColumnMapHelper.addIntHash(this.sshPort, d, 31), 31, str6);
        String str7 = this.error;
        if (str7 != null) {
            i2 = str7.hashCode();
        }
        return this.locked.hashCode() + HashUtils.addBooleanHash((d2 + i2) * 31, 31, this.readOnly);
    }

    @Override
    public final String toString() {
        // The text starts with Status( rather than the class name, followed by every field as
        // name=value.
        StringBuilder sb = new StringBuilder("Status(phase=");
        sb.append(this.phase);
        sb.append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", busid=");
        sb.append(this.busid);
        sb.append(", profileId=");
        sb.append(this.profileId);
        sb.append(", keyId=");
        sb.append(this.keyId);
        sb.append(", mounts=");
        sb.append(this.mounts);
        sb.append(", sshPort=");
        sb.append(this.sshPort);
        sb.append(", stage=");
        sb.append(this.stage);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", readOnly=");
        sb.append(this.readOnly);
        sb.append(", locked=");
        sb.append(this.locked);
        sb.append(")");
        return sb.toString();
    }

    // Bits of i2 mark the arguments that take their default value.
    public SyncStatus(ConnectionState5 connectionState5, String str, String str2, String str3, String str4, String str5, List list, int i, String str6, String str7, boolean z, List list2, int i2) {
        // Defaults are: IDLE phase, null strings, EmptyList.INSTANCE for both lists, port 0, an empty stage and
        // readOnly true. For example, i2 = 320 (64 | 256) defaults only mounts and stage.
        this((i2 & 1) != 0 ? ConnectionState5.IDLE : connectionState5, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : str2, (i2 & 8) != 0 ? null : str3, (i2 & 16) != 0 ? null : str4, (i2 & 32) != 0 ? null : str5, (i2 & 64) != 0 ? EmptyList.INSTANCE : list, (i2 & 128) != 0 ? 0 : i, (i2 & 256) != 0 ? "" : str6, (i2 & 512) != 0 ? null : str7, (i2 & 1024) != 0 ? true : z, (i2 & 2048) != 0 ? EmptyList.INSTANCE : list2);
    }
}
