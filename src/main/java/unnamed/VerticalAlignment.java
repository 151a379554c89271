package unnamed;

import androidx.compose.ui.Alignment;

/**
 * A vertical alignment (Alignment.Vertical) under the name the callers give it; VerticalBias is one.
 */
public interface VerticalAlignment extends Alignment.Vertical {
}
