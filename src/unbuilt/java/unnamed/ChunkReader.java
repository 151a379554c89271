/*
 * Single-method contract that computes a long from bounds, a size, a layout direction and a
 * content size.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface ChunkReader {
  long calculate(IntBounds bounds, long size, LayoutDirection direction, long contentSize);
}
