/*
 * One recognized OCR text line: a bounding box, its non-null text and a float score, with value
 * equality over all three fields.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class OcrLineDetection
{
    public final OcrBbox bbox;
    public final String text;
    public final float score;

    public OcrLineDetection(final OcrBbox bbox, final String text, final float score) {
        // Only text is null-checked; bbox must also be non-null, because equals and hashCode call
        // its methods.
        Objects.requireNonNull(text);
        this.bbox = bbox;
        this.text = text;
        this.score = score;
    }

    @Override
    public final boolean equals(final Object o) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return this == o ||
                (o instanceof OcrLineDetection &&
                        bbox.equals(((OcrLineDetection)o).bbox) &&
                        Intrinsics.areEqual(text, ((OcrLineDetection)o).text) &&
                        Float.compare(score, ((OcrLineDetection)o).score) == 0);
    }

    @Override
    public final int hashCode() {
        // Combines bbox and text through HashCombiner.addString, then adds the score's hash.
        return Float.hashCode(score) + HashCombiner.addString(bbox.hashCode() * 31, 31, text);
    }

    @Override
    public final String toString() {
        return "OcrLineDetection(bbox=" + bbox + ", text=" + text + ", score=" + score + ")";
    }
}
