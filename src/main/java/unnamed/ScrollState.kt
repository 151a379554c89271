package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The package's name for a layout's measure policy (not foundation's scroll state): the inlined
 * Boxes hold their remembered policy by it and hand it to the layout node's policy setter.
 * Main's policy wrappers ([LayoutPolicy], [BoxLayout]) implement it.
 */
interface ScrollState : MeasurePolicy

/** Box's measure policy (content alignment, whether the minimum constraints pass to the children). */
object ScrollStates {
    @JvmStatic
    fun rememberScrollState(alignment: Alignment, propagateMinConstraints: Boolean): ScrollState =
        BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}

/** As [ScrollStates], under the holder name the shadowed surface reads it from. */
object ScrollStateHolder {
    @JvmStatic
    fun rememberScrollState(alignment: Alignment, propagateMinConstraints: Boolean): ScrollState =
        BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}
