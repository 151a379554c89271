package unnamed

import androidx.compose.ui.Alignment

/** A vertical alignment (Alignment.Vertical) under the name UiUtils's rows declare; [of] hands on to a library one. */
fun interface VerticalAlign : VerticalAlignment {
    companion object {
        @JvmStatic
        fun of(alignment: Alignment.Vertical): VerticalAlign = VerticalAlign { size, space -> alignment.align(size, space) }
    }
}
