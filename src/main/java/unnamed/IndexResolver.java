/*
 * Declares one method that turns an int and a layout direction into an int.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface IndexResolver {
    int resolve(int i, LayoutDirection layoutDirection);
}
