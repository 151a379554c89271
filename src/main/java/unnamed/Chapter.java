/*
 * Holds a titled time range in seconds as an immutable value, with field-by-field equality, a
 * matching hash and a readable toString.
 */
package unnamed;

public final class Chapter {
    public final double startSeconds;
    public final double endSeconds;
    public final String title;

    public Chapter(double startSeconds, double endSeconds, String title) {
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Chapter)) {
            return false;
        }
        Chapter chapter = (Chapter) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equality agrees with Double.hashCode.
        if (Double.compare(this.startSeconds, chapter.startSeconds) != 0 || Double.compare(this.endSeconds, chapter.endSeconds) != 0 || !Objects2.areEqual(this.title, chapter.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Double.hashCode(this.startSeconds);
        int c = HashUtils.combine(this.endSeconds, hashCode * 31, 31);
        String str = this.title;
        // A null title adds 0, so two chapters with the same times and null titles hash alike.
        return c + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Chapter(startSeconds=" + this.startSeconds + ", endSeconds=" + this.endSeconds + ", title=" + this.title + ")";
    }
}
