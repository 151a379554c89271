package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Box's measure policy under the type name the inlined Boxes hold it by
 * (`BoxMeasurePolicy p = BoxLayout.measurePolicy(...)`): a [BoxLayout] wrapper handing every call on
 * to the library's policy (the waiting `BoxMeasurePolicy.java` is foundation's copy and stays out).
 * Statics: Box's policy (`rememberBoxMeasurePolicy`) and Column's remembered one (`boxLayout`).
 */
class BoxMeasurePolicy(policy: MeasurePolicy) : BoxLayout(policy) {
    companion object {
        @JvmStatic
        fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
            BoxLayout.measurePolicy(alignment, propagateMinConstraints)

        @JvmStatic
        fun boxLayout(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
            ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, changed)
    }
}
