/*
 * Immutable image fragment pairing a source with alt text, with value equality, a hash over both
 * fields and an Img(...) text form.
 */
package unnamed;

/**
 * 图像片段。
 */
public final class ImageNode implements ImageContent {
    /** 图像来源 */
    public final String src;
    /** 替代文本 */
    public final String alt;

    public ImageNode(String src, String alt) {
        this.src = src;
        this.alt = alt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageNode that)) {
            return false;
        }
        return ObjectEquality.areEqual(src, that.src) && alt.equals(that.alt);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the source hash plus the alt hash, matching the two fields equals
        // compares.
        int hash = src.hashCode() * 31;
        return alt.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return TextJoiner.join("Img(src=", src, ", alt=", alt, ")");
    }
}
