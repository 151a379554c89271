/*
 * Value object pairing an OcrNode with an optional anchor distance and a list of neighbor nodes;
 * equality, hashing and text form all cover the three fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextMatchResult {
    public final Double anchorDistance;
    public final List<OcrNode> neighbors;
    public final OcrNode node;

    public TextMatchResult(OcrNode ocrNode, Double d, List<OcrNode> list) {
        this.node = ocrNode;
        this.anchorDistance = d;
        this.neighbors = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMatchResult)) {
            return false;
        }
        TextMatchResult textMatchResult = (TextMatchResult) obj;
        return Intrinsics.areEqual(this.node, textMatchResult.node) && Intrinsics.areEqual(this.anchorDistance, textMatchResult.anchorDistance) && this.neighbors.equals(textMatchResult.neighbors);
    }

    @Override
    public final int hashCode() {
        // node and neighbors are dereferenced, so both must be non-null, while a null
        // anchorDistance counts as 0. With node hash 1, no distance and neighbors hash 2, the
        // result is (31 + 0) * 31 + 2 = 963.
        int iHashCode = this.node.hashCode() * 31;
        Double d = this.anchorDistance;
        return this.neighbors.hashCode() + ((iHashCode + (d == null ? 0 : d.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextMatchResult(node=");
        sb.append(this.node);
        sb.append(", anchorDistance=");
        sb.append(this.anchorDistance);
        sb.append(", neighbors=");
        return IconComponent.appendWithSuffix(sb, this.neighbors, ")");
    }
}
