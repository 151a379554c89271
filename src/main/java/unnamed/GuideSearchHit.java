/*
 * Value object for one search result: a guide page, the snippet shown for it and an integer score.
 * Equality compares all three fields, so two hits on the same page with different snippets or
 * scores are distinct.
 */
package unnamed;

public final class GuideSearchHit {
    public final GuidePage page;
    public final String snippet;
    public final int score;

    public GuideSearchHit(GuidePage guidePage, String snippet, int score) {
        this.page = guidePage;
        this.snippet = snippet;
        this.score = score;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideSearchHit)) {
            return false;
        }
        GuideSearchHit hit = (GuideSearchHit) other;
        if (this.page.equals(hit.page) && this.snippet.equals(hit.snippet) && this.score == hit.score) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The score's hash is added to the value that HashUtils.combine builds from the page hash
        // times 31 and the snippet, so every part of the hash comes from a field that equals
        // compares.
        return Integer.hashCode(this.score) + HashUtils.combine(this.page.hashCode() * 31, 31, this.snippet);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GuideSearchHit(page=");
        builder.append(this.page);
        builder.append(", snippet=");
        builder.append(this.snippet);
        builder.append(", score=");
        // appendIntField is given the builder, the score and the closing parenthesis as suffix,
        // and its result is the finished string.
        return HashUtils.appendIntField(builder, this.score, ")");
    }
}
