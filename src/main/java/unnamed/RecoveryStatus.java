/*
 * Immutable value describing a recovery session: phase, device and product names, busid, profile
 * and session ids, NBD port, stage text, error, read-only flag and capacity. The masked
 * constructor builds a starting status and copy$default derives later ones. Both go through the
 * full constructor, which rejects a null phase, stage or capacity. equals and hashCode cover all
 * eleven fields, so statuses compare by value.
 */
package unnamed;

public final class RecoveryStatus {
    public final RecoveryPhase phase;
    public final String deviceName;
    public final String productName;
    public final String busid;
    public final String profileId;
    public final String sessionId;
    public final int nbdPort;
    public final String stage;
    public final String error;
    public final boolean readOnly;
    public final String capacity;

    /**
     * Mask bits pick defaults: bit 1 gives IDLE instead of OPENING, bits 2, 4, 8 and 16 null the
     * four names, and bit 64 zeroes the port. Bit 128 gives an empty stage instead of "Booting the
     * recovery guest…", bit 512 forces readOnly true and bit 1024 empties capacity. sessionId and
     * error always start null. Example: mask 0 gives OPENING with the given names, port i, the
     * booting stage, readOnly z and capacity str5.
     */
    public RecoveryStatus(String str, String str2, String str3, String str4, int i, boolean z, String str5, int i2) {
        this((i2 & 1) != 0 ? RecoveryPhase.IDLE : RecoveryPhase.OPENING, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : str2, (i2 & 8) != 0 ? null : str3, (i2 & 16) != 0 ? null : str4, null, (i2 & 64) != 0 ? 0 : i, (i2 & 128) != 0 ? "" : "Booting the recovery guest\u2026", null, (i2 & 512) != 0 ? true : z, (i2 & 1024) != 0 ? "" : str5);
    }

    /** copy$default below, under the name DbMappingFunction calls it by. */
    public static RecoveryStatus copy(RecoveryStatus recoveryStatus, RecoveryPhase recoveryPhase, String str, String str2, int i) {
        return copy$default(recoveryStatus, recoveryPhase, str, str2, i);
    }

    /**
     * Only phase (bit 1), sessionId (bit 32), stage (bit 128) and error (bit 256) can change. A
     * set bit keeps the old value and a clear bit takes the argument, except that a clear bit 128
     * sets stage to "". Example: i = 1|32|128 keeps phase, sessionId and stage and sets error to
     * str2. The other seven fields are always carried over.
     */
    public static RecoveryStatus copy$default(RecoveryStatus recoveryStatus, RecoveryPhase recoveryPhase, String str, String str2, int i) {
        RecoveryPhase recoveryPhase2 = (i & 1) != 0 ? recoveryStatus.phase : recoveryPhase;
        String str3 = recoveryStatus.deviceName;
        String str4 = recoveryStatus.productName;
        String str5 = recoveryStatus.busid;
        String str6 = recoveryStatus.profileId;
        String str7 = (i & 32) != 0 ? recoveryStatus.sessionId : str;
        int i2 = recoveryStatus.nbdPort;
        String str8 = (i & 128) != 0 ? recoveryStatus.stage : "";
        String str9 = (i & 256) != 0 ? recoveryStatus.error : str2;
        boolean z = recoveryStatus.readOnly;
        String str10 = recoveryStatus.capacity;
        recoveryStatus.getClass();
        recoveryPhase2.getClass();
        str8.getClass();
        str10.getClass();
        return new RecoveryStatus(recoveryPhase2, str3, str4, str5, str6, str7, i2, str8, str9, z, str10);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoveryStatus)) {
            return false;
        }
        RecoveryStatus recoveryStatus = (RecoveryStatus) obj;
        return this.phase == recoveryStatus.phase && Objects2.areEqual(this.deviceName, recoveryStatus.deviceName) && Objects2.areEqual(this.productName, recoveryStatus.productName) && Objects2.areEqual(this.busid, recoveryStatus.busid) && Objects2.areEqual(this.profileId, recoveryStatus.profileId) && Objects2.areEqual(this.sessionId, recoveryStatus.sessionId) && this.nbdPort == recoveryStatus.nbdPort && Objects2.areEqual(this.stage, recoveryStatus.stage) && Objects2.areEqual(this.error, recoveryStatus.error) && this.readOnly == recoveryStatus.readOnly && Objects2.areEqual(this.capacity, recoveryStatus.capacity);
    }

    @Override
    public final int hashCode() {
        // 31-multiplier chain in field order, with null strings counting as 0; capacity is added
        // last, without a final multiply.
        int hashCode = this.phase.hashCode() * 31;
        String str = this.deviceName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.productName;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.busid;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.profileId;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.sessionId;
        int d = HashUtils.hashString(ColumnMapHelper.hashInt(this.nbdPort, (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31, 31), 31, this.stage);
        String str6 = this.error;
        return this.capacity.hashCode() + HashUtils.hashBoolean((d + (str6 != null ? str6.hashCode() : 0)) * 31, 31, this.readOnly);
    }

    @Override
    public final String toString() {
        // Output starts with "Status(" and lists every field as name=value.
        StringBuilder sb = new StringBuilder("Status(phase=");
        sb.append(this.phase);
        sb.append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", productName=");
        StringConcat.appendPair(sb, this.productName, ", busid=", this.busid, ", profileId=");
        StringConcat.appendPair(sb, this.profileId, ", sessionId=", this.sessionId, ", nbdPort=");
        sb.append(this.nbdPort);
        sb.append(", stage=");
        sb.append(this.stage);
        sb.append(", error=");
        HashUtils.appendValueAndFlag(this.error, ", readOnly=", ", capacity=", sb, this.readOnly);
        return HashUtils.appendAndClose(sb, this.capacity, ")");
    }

    public RecoveryStatus(RecoveryPhase recoveryPhase, String str, String str2, String str3, String str4, String str5, int i, String str6, String str7, boolean z, String str8) {
        // Throws NullPointerException for a null phase, stage or capacity; every other string may
        // be null.
        recoveryPhase.getClass();
        str6.getClass();
        str8.getClass();
        this.phase = recoveryPhase;
        this.deviceName = str;
        this.productName = str2;
        this.busid = str3;
        this.profileId = str4;
        this.sessionId = str5;
        this.nbdPort = i;
        this.stage = str6;
        this.error = str7;
        this.readOnly = z;
        this.capacity = str8;
    }
}
