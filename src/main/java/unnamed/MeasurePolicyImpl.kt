package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/**
 * foundation's lazy list measure policy (the one LazyList remembers, with no reversed layout and no
 * extra beyond-bounds items): measuring hands on to the library's policy built from the same inputs.
 * The library keeps that policy class private to its file, so it is made through its constructor.
 */
class MeasurePolicyImpl(
    state: ListScrollState,
    isVertical: Boolean,
    contentPadding: PaddingSpec,
    itemProvider: ItemProviderFactory,
    verticalArrangement: VerticalSpacing?,
    horizontalArrangement: HorizontalSpacing?,
    coroutineScope: CoroutineScopeRef,
    graphicsContext: GraphicsContextRef,
    stickyItems: ScrollFeature?,
    horizontalAlignment: HorizontalAlign?,
    verticalAlignment: VerticalAlign?,
) : ListMeasurePolicy {
    private val target: LazyLayoutMeasurePolicy =
        Class.forName("androidx.compose.foundation.lazy.LazyListKt\$rememberLazyListMeasurePolicy\$1\$1")
            .declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(
                state.state, isVertical, contentPadding, false, itemProvider, verticalArrangement, horizontalArrangement, 0,
                coroutineScope.coroutineScope, graphicsContext.context, stickyItems, horizontalAlignment, verticalAlignment,
            ) as LazyLayoutMeasurePolicy

    override fun LazyLayoutMeasureScope.measure(constraints: Constraints): MeasureResult = with(target) { measure(constraints) }
}
