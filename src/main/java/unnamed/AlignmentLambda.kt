package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/**
 * The alignment a SpacedArrangement places its group with, under the name these callers give it:
 * kind 1 aligns by the [alignment] it holds, kind 11 at the start (Preconditions' kind 11, as
 * CheckHelpers hands on to).
 */
open class AlignmentLambda(@JvmField val alignment: Alignment.Horizontal?, @JvmField val kind: Byte) : IndexResolver {
    constructor(kind: Byte) : this(null, kind)

    override fun resolve(i: Int, layoutDirection: LayoutDirection): Int = when (kind.toInt()) {
        1 -> alignment!!.align(0, i, layoutDirection)
        else -> Preconditions(kind).resolve(i, layoutDirection)
    }
}
