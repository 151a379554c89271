/*
 * Declares one callback that turns a scope rectangle, constraints and a page size into an int.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;

public interface IndexResolver2 {
    int resolve(IntRect scope, long constraints, int pageSize);
}
