/*
 * Scores a rectangle, given as RectF bounds, with a single float.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScorer {
    float score(RectF bounds);
}
