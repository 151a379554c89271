package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/*
 * The placement calls of the waiting layout lambdas. They receive the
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

/*
 * The lazy list's item(key, content) with its defaults under the names the settings grid and the
 * grouped list use (their casts name the library's LazyListScope; the mask 3 or 2 leaves
 * contentType, bit 0 the key, at its default as ListScope.item$default does).
 */
object GridScope {
    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, content: Function3<*, *, *, *>, mask: Int) =
        ListScope.`item$default`(scope, key, content, mask)
}

object ListBuilderScope {
    @JvmStatic
    fun addItem(scope: LazyListScope, key: Any?, content: Function3<*, *, *, *>, mask: Int) =
        ListScope.`item$default`(scope, key, content, mask)
}
