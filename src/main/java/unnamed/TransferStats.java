/*
 * Immutable snapshot of a transfer run: byte totals, speed, transfer, error and delete counts, and
 * the last error message. Equality covers every field.
 */
package unnamed;

public final class TransferStats {
    public final long bytes;
    public final long totalBytes;
    public final double speed;
    public final int transfers;
    public final int totalTransfers;
    public final int errors;
    public final int deletes;
    public final int deletedDirs;
    public final String lastError;

    public TransferStats(long bytes, long totalBytes, double speed, int transfers, int totalTransfers, int errors, int deletes, int deletedDirs, String lastError) {
        this.bytes = bytes;
        this.totalBytes = totalBytes;
        this.speed = speed;
        this.transfers = transfers;
        this.totalTransfers = totalTransfers;
        this.errors = errors;
        this.deletes = deletes;
        this.deletedDirs = deletedDirs;
        this.lastError = lastError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // speed is compared with Double.compare, so two NaN speeds are equal while 0.0 and
            // -0.0 are not.
            return (obj instanceof TransferStats) && this.bytes == ((TransferStats) obj).bytes && this.totalBytes == ((TransferStats) obj).totalBytes && Double.compare(this.speed, ((TransferStats) obj).speed) == 0 && this.transfers == ((TransferStats) obj).transfers && this.totalTransfers == ((TransferStats) obj).totalTransfers && this.errors == ((TransferStats) obj).errors && this.deletes == ((TransferStats) obj).deletes && this.deletedDirs == ((TransferStats) obj).deletedDirs && this.lastError.equals(((TransferStats) obj).lastError);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from Long.hashCode(bytes) * 31 and
        // passing the running value and 31 to each helper, then adds lastError's hash. Every field
        // that equals compares is included.
        return this.lastError.hashCode() + StringFormatter.combineInt(this.deletedDirs, StringFormatter.combineInt(this.deletes, StringFormatter.combineInt(this.errors, StringFormatter.combineInt(this.totalTransfers, StringFormatter.combineInt(this.transfers, DoubleHash.combine(this.speed, HashUtils.combineLong(Long.hashCode(this.bytes) * 31, 31, this.totalBytes), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The helper receives bytes and the first two labels; the remaining fields follow in
        // constructor order.
        StringBuilder builder = Strings.builderWithLong(this.bytes, "TransferStats(bytes=", ", totalBytes=");
        builder.append(this.totalBytes);
        builder.append(", speed=");
        builder.append(this.speed);
        builder.append(", transfers=");
        // Each helper call takes two counts and the two labels that follow the one already
        // appended.
        HashUtils.appendInts(this.transfers, this.totalTransfers, ", totalTransfers=", ", errors=", builder);
        HashUtils.appendInts(this.errors, this.deletes, ", deletes=", ", deletedDirs=", builder);
        builder.append(this.deletedDirs);
        builder.append(", lastError=");
        builder.append(this.lastError);
        builder.append(")");
        return builder.toString();
    }
}
