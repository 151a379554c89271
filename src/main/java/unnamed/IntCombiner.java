package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Combines two values into one, depending on a direction.
 */
public interface IntCombiner {

    /**
     * The result for the same two values may depend on layoutDirection.
     */
    int compute(int first, int second, LayoutDirection layoutDirection);
}
