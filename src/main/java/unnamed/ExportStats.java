/*
 * Immutable record of how many files, directories, symlinks and hardlinks an export produced and
 * how many bytes it wrote. Equality is by value over all five fields.
 */
package unnamed;

public final class ExportStats {
    public final long bytesWritten;
    public final int dirCount;
    public final int fileCount;
    public final int hardlinkCount;
    public final int symlinkCount;

    public ExportStats(int fileCount, int dirCount, int symlinkCount, int hardlinkCount, long bytesWritten) {
        this.fileCount = fileCount;
        this.dirCount = dirCount;
        this.symlinkCount = symlinkCount;
        this.hardlinkCount = hardlinkCount;
        this.bytesWritten = bytesWritten;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportStats)) {
            return false;
        }
        ExportStats exportStats = (ExportStats) obj;
        return this.fileCount == exportStats.fileCount && this.dirCount == exportStats.dirCount && this.symlinkCount == exportStats.symlinkCount && this.hardlinkCount == exportStats.hardlinkCount && this.bytesWritten == exportStats.bytesWritten;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, so equal stats always hash alike;
        // the mixing itself is done by StringFormatter.mixHash.
        return Long.hashCode(this.bytesWritten) + StringFormatter.mixHash(this.hardlinkCount, StringFormatter.mixHash(this.symlinkCount, StringFormatter.mixHash(this.dirCount, Integer.hashCode(this.fileCount) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text is assembled by the Strings and HashCombiner helpers, which take the label
        // pieces and field values in the order they are passed here.
        StringBuilder builder = Strings.startBuilder("ExportStats(fileCount=", this.fileCount, ", dirCount=", ", symlinkCount=", this.dirCount);
        HashCombiner.appendFields(this.symlinkCount, this.hardlinkCount, ", hardlinkCount=", ", bytesWritten=", builder);
        return Strings.finishBuilder(this.bytesWritten, ")", builder);
    }
}
