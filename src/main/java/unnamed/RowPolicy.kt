package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A row's measure policy (foundation's rowMeasurePolicy) under the name the inlined rows declare. */
open class RowPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
