/*
 * Exposes a size packed into a long, together with the Density and LayoutDirection that go with
 * it.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutDensityScope {
    long getSize();

    Density getDensity();

    LayoutDirection getLayoutDirection();
}
