package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/*
 * Round 39 (issue 26): the placement calls of the waiting layout lambdas. They receive the
 * library's Placeable.PlacementScope (their cast names it so) and call its placing members as
 * statics: layoutInt is place(x, y), place takes the packed IntOffset (x in the high 32 bits).
 */
object PlacementScope {
    @JvmStatic
    fun layoutInt(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) {
        with(scope) { placeable.place(x, y) }
    }

    @JvmStatic
    fun place(scope: Placeable.PlacementScope, placeable: Placeable, offset: Long) {
        with(scope) { placeable.place(IntOffset((offset shr 32).toInt(), offset.toInt())) }
    }
}
