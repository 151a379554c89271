/*
 * Holds one heading block: its level, inline spans and anchor id. Value equality covers those
 * three, and two more fields point at the same list and id for other readers.
 */
package unnamed;

import java.util.ArrayList;

public final class Heading implements BlockNode2 {
    public final int level;
    public final ArrayList spans;
    public final String anchorId;
    /** The same list as spans, under the name the guide search reads. */
    public final ArrayList content;
    /** The same id as anchorId, under the name the page's scroll effect reads. */
    public final String anchor;

    public Heading(int i, String str, ArrayList arrayList) {
        this.level = i;
        this.spans = arrayList;
        this.anchorId = str;
        this.content = arrayList;
        this.anchor = str;
    }

    /**
     * Compares level, spans and anchorId only; content and anchor hold the same objects, so
     * comparing them would add nothing.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Heading)) {
            return false;
        }
        Heading heading = (Heading) obj;
        if (this.level != heading.level || !this.spans.equals(heading.spans) || !this.anchorId.equals(heading.anchorId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds level, spans and anchorId with multiplier 31, matching equals. For level 2, spans
        // hash 5 and id hash 7 the result is (5 + 2*31) * 31 + 7 = 2084.
        return this.anchorId.hashCode() + ((this.spans.hashCode() + (Integer.hashCode(this.level) * 31)) * 31);
    }

    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Heading(level=").append(this.level).append(", spans=").append(this.spans).append(", anchorId="),
                this.anchorId, ")");
    }
}
