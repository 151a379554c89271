package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A Row's measure policy (foundation's rowMeasurePolicy, through RowStateFactory) under the type the
 * host and profile rows name; equal when the policy is, as RowMeasurePolicy.
 */
data class RowState(val policy: MeasurePolicy) : MeasurePolicy by policy
