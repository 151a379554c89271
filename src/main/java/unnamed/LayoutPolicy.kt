package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy

/**
 * A measure policy under the name the inlined layouts declare: it hands every call on to the
 * library's policy (its measure step has a JVM name that Java cannot implement).
 */
open class LayoutPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy, ScrollState

/** A shape under the name the callers declare, handing every call on to the library's shape. */
open class ScrollState3(@JvmField val shape: Shape) : Shape by shape
