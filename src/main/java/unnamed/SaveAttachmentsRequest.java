/*
 * Value object naming a destination profile and directory for saved attachments, with optional
 * name and MIME glob filters. Equality, hashing and the text form all use these same four fields.
 */
package unnamed;

public final class SaveAttachmentsRequest implements SaveAttachmentsSpec {
    public final String destProfileId;

    public final String destDir;

    public final String nameGlob;

    public final String mimeGlob;

    public SaveAttachmentsRequest(String destProfileId, String destDir, String nameGlob, String mimeGlob) {
        this.destProfileId = destProfileId;
        this.destDir = destDir;
        this.nameGlob = nameGlob;
        this.mimeGlob = mimeGlob;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // destProfileId and destDir are dereferenced directly, so both must be non-null. The
            // two globs may be null and are compared null-safely.
            if (!(other instanceof SaveAttachmentsRequest) || !destProfileId.equals(((SaveAttachmentsRequest) other).destProfileId) || !destDir.equals(((SaveAttachmentsRequest) other).destDir) || !Objects2.areEqual(nameGlob, ((SaveAttachmentsRequest) other).nameGlob) || !Objects2.areEqual(mimeGlob, ((SaveAttachmentsRequest) other).mimeGlob)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the two required fields. Each glob is then added in, with a null glob
        // counting as 0, and the running value is multiplied by 31 between steps.
        int dir = HashUtils.combine(destProfileId.hashCode() * 31, 31, destDir);
        int result = ((dir + (nameGlob == null ? 0 : nameGlob.hashCode())) * 31) + (mimeGlob != null ? mimeGlob.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return Concat.finishConcat(Concat.startConcat("SaveAttachments(destProfileId=", destProfileId, ", destDir=", destDir, ", nameGlob="), nameGlob, ", mimeGlob=", mimeGlob, ")");
    }
}
