/*
 * Value object for one SCSI command, holding the cdb bytes, the transfer direction and the data
 * length, with equality, hashing and printing based on the array contents.
 */
package unnamed;

import java.util.Arrays;

public final class ScsiCommand {
    /**
     * Stored as passed, without a copy, so changing the array later also changes the results of
     * equals and hashCode.
     */
    public final byte[] cdb;
    public final DataDirection dataDirection;
    public final int dataLength;

    public ScsiCommand(byte[] bArr, DataDirection dataDirection2, int i) {
        this.cdb = bArr;
        this.dataDirection = dataDirection2;
        this.dataLength = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScsiCommand)) {
            return false;
        }
        ScsiCommand scsiCommand = (ScsiCommand) obj;
        // Arrays.equals compares contents, whereas byte[].equals would only test identity.
        if (!Arrays.equals(this.cdb, scsiCommand.cdb) || this.dataDirection != scsiCommand.dataDirection || this.dataLength != scsiCommand.dataLength) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with multiplier 31, in field order, over the same fields that
        // equals checks.
        return Integer.hashCode(this.dataLength) + ((this.dataDirection.hashCode() + (Arrays.hashCode(this.cdb) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.cdb);
        return HashUtils.appendAndFinish(new StringBuilder("ScsiCommand(cdb=").append(arrays).append(", dataDir=").append(this.dataDirection)
                .append(", dataLength="), this.dataLength, ")");
    }
}
