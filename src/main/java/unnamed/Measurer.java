/*
 * Contract for measuring with a MeasureScope and a long value, yielding a ResizableItem.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

public interface Measurer
{
    ResizableItem measure(final MeasureScope scope, final long value);
}
