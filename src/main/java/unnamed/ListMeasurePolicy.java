package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;

/** The lazy list's measure policy (foundation's LazyLayoutMeasurePolicy). */
public interface ListMeasurePolicy extends LazyLayoutMeasurePolicy {
}
