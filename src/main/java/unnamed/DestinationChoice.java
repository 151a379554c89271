/*
 * Describes one chosen destination: a profile id, whether it is an rclone target, an optional
 * rclone remote name and a folder path. All four fields take part in equals and hashCode.
 * getRemoteDir returns the folder path.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationChoice
{
    public final String profileId;
    public final boolean isRclone;
    public final String rcloneRemote;
    public final String folderPath;

    /**
     * The boolean comes last in the parameter list but second among the fields, so callers pass
     * profileId, rcloneRemote, folderPath and then isRclone.
     */
    public DestinationChoice(final String profileId, final String rcloneRemote,
            final String folderPath, final boolean isRclone) {
        this.profileId = profileId;
        this.isRclone = isRclone;
        this.rcloneRemote = rcloneRemote;
        this.folderPath = folderPath;
    }

    @Override
    public final boolean equals(final Object o) {
        // profileId and folderPath are compared with equals and must be non-null; rcloneRemote
        // goes through Intrinsics.areEqual, which accepts null on either side, so two choices with
        // no remote are equal.
        return this == o || (o instanceof DestinationChoice &&
                this.profileId.equals(((DestinationChoice)o).profileId) &&
                this.isRclone == ((DestinationChoice)o).isRclone &&
                Intrinsics.areEqual(this.rcloneRemote, ((DestinationChoice)o).rcloneRemote) &&
                this.folderPath.equals(((DestinationChoice)o).folderPath));
    }

    @Override
    public final int hashCode() {
        final String rcloneRemote = this.rcloneRemote;
        // Folds the fields in the same order that equals compares them, multiplying by 31 between
        // steps, and a null rcloneRemote adds 0 so it stays consistent with equals.
        return ((HashCombiner.addBoolean(this.profileId.hashCode() * 31, 31, this.isRclone) +
                (rcloneRemote == null ? 0 : rcloneRemote.hashCode())) * 31) + this.folderPath.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DestinationChoice(profileId=");
        sb.append(this.profileId);
        sb.append(", isRclone=");
        sb.append(this.isRclone);
        sb.append(", rcloneRemote=");
        return StringConcat.appendAndBuild(sb, this.rcloneRemote, ", folderPath=", this.folderPath, ")");
    }

    /** The folder chosen on the destination, under the name the attachment uploader reads. */
    public final String getRemoteDir() {
        // Returns folderPath as it is, with no use of profileId or rcloneRemote.
        return folderPath;
    }
}
