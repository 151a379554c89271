/*
 * Pairs a completion item with its score; equality compares both fields by identity.
 */
package unnamed;

public final class SortedCompletionItem {
    public final CompletionItem completionItem;
    /**
     * Mutable, and reassigning it changes equals and hashCode, so change it only while the object
     * is not in a hashed collection.
     */
    public CompletionScore score;

    public SortedCompletionItem(CompletionItem completionItem, CompletionScore completionScore) {
        this.completionItem = completionItem;
        this.score = completionScore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedCompletionItem)) {
            return false;
        }
        SortedCompletionItem sortedCompletionItem = (SortedCompletionItem) obj;
        return this.completionItem == sortedCompletionItem.completionItem && this.score == sortedCompletionItem.score;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null; the hash is the score hash plus 31 times the item hash.
        return this.score.hashCode() + (this.completionItem.hashCode() * 31);
    }

    @Override
    public final String toString() {
        CompletionScore completionScore = this.score;
        StringBuilder sb = new StringBuilder("SortedCompletionItem(completionItem=");
        sb.append(this.completionItem);
        sb.append(", score=");
        sb.append(completionScore);
        sb.append(")");
        return sb.toString();
    }
}
