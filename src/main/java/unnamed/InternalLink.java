package unnamed;

/**
 * Link to a page path with an optional anchor; pagePath is non-null, anchor may be null.
 */
public final class InternalLink {
    public final String pagePath;
    public final String anchor;

    public InternalLink(String pagePath, String anchor) {
        pagePath.getClass();
        this.pagePath = pagePath;
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof InternalLink)) {
            return false;
        } else {
            InternalLink internalLink = (InternalLink) obj;
            if (!Objects2.areEqual(pagePath, internalLink.pagePath)) {
                return false;
            } else {
                return Objects2.areEqual(anchor, internalLink.anchor);
            }
        }
    }

    @Override
    public final int hashCode() {
        // 31 times the pagePath hash plus the anchor hash, a null anchor counting as 0, matching
        // equals on both fields.
        int hashcode = pagePath.hashCode() * 31;
        String anchor = this.anchor;
        return hashcode + (anchor == null ? 0 : anchor.hashCode());
    }

    @Override
    public final String toString() {
        return StringConcat.concat5("Internal(pagePath=", pagePath, ", anchor=", anchor, ")");
    }
}
