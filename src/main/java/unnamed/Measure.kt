package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/*
 * A layout step's scope and child under the names the app's measure lambdas cast their arguments
 * to: the bridge that hands such a lambda to the library passes `Measure(scope)` and
 * `LayoutMeasurable(measurable)`, which hand every call on to the library's and add the calls
 * whose JVM names Java cannot make (value-class parameters: Dp as Float, Constraints as Long).
 */
open class Measure(@JvmField val scope: MeasureScope) : MeasureScope by scope {
    fun roundToPx(dp: Float): Int = with(scope) { Dp(dp).roundToPx() }

    fun layoutWithRulers(
        width: Int, height: Int, alignmentLines: Map<*, *>, rulers: kotlin.jvm.functions.Function1<*, *>?,
        placement: kotlin.jvm.functions.Function1<*, *>,
    ): MeasureResult {
        @Suppress("UNCHECKED_CAST")
        return scope.layout(
            width, height, alignmentLines as Map<androidx.compose.ui.layout.AlignmentLine, Int>,
            rulers as (RulerScope.() -> Unit)?, placement as (Placeable.PlacementScope.() -> Unit),
        )
    }
}

/** A child to measure; measure takes the packed Constraints and gives the MeasureSpec of its Placeable. */
open class LayoutMeasurable(@JvmField val measurable: Measurable) : Measurable by measurable {
    fun measure(constraints: Long): MeasureSpec = MeasureSpec(measurable.measure(Constraints(constraints)))

    fun getRawValue(): Any? = measurable.parentData
}

/** A measured child (the library's Placeable, which placement hands on) with its measured size as fields. */
class MeasureSpec(@JvmField val placeable: Placeable) {
    @JvmField val width: Int = placeable.width
    @JvmField val height: Int = placeable.height
}
