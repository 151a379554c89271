package unnamed

import androidx.compose.foundation.layout.Arrangement

/** A vertical arrangement (foundation-layout's Arrangement.Vertical) under the type name the callers hold it by. */
interface VerticalArrangement : Arrangement.Vertical

/** One of the library's vertical arrangements under that type: every call is handed on to it. */
class VerticalArrangementOf(@JvmField val arrangement: Arrangement.Vertical) :
    VerticalArrangement, Arrangement.Vertical by arrangement {
    override fun equals(other: Any?): Boolean = other is VerticalArrangementOf && other.arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()

    override fun toString(): String = arrangement.toString()
}

/** The library's arrangements under the holder and field names the composables read them by. */
object Arrangements {
    @JvmField val TOP: VerticalArrangement = VerticalArrangementOf(Arrangement.Top)
    /** A row's and a column's default arrangements (Start, Top), as the desktop setup card's item rows read them. */
    @JvmField val rowDefault: Arrangement.Horizontal = Arrangement.Start
    @JvmField val columnDefault: Arrangement.Vertical = Arrangement.Top
    @JvmField val top: VerticalArrangement = TOP
    @JvmField val VERTICAL_TOP: VerticalArrangement = TOP
    @JvmField val columnTop: VerticalArrangement = TOP
    @JvmField val START: RowArrangement = RowArrangement(Arrangement.Start)
    @JvmField val CENTER: VerticalArrangement = VerticalArrangementOf(Arrangement.Center)
    /** Arrangement.Start, a row's default horizontal arrangement. */
    @JvmField val HORIZONTAL_START: Arrangement.Horizontal = Arrangement.Start
    /** The same, as the terminal options sheet's inner row reads it. */
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    /** The same, as the app pack list's rows read it. */
    @JvmField val rowStart: Arrangement.Horizontal = Arrangement.Start
    /** Arrangement.SpaceBetween: the options sheet's row puts its close and menu buttons at the two ends. */
    @JvmField val spread: Arrangement.Horizontal = Arrangement.SpaceBetween
}

object LayoutArrangements {
    @JvmField val verticalTop: VerticalArrangement = Arrangements.TOP
    @JvmField val itemArrangement: StartArrangement = StartArrangement(Arrangement.Start)
    /** Arrangement.Top: the settings dialogs' slider columns (ErrorMessageContent2). */
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
}
