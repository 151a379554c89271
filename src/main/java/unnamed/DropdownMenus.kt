@file:JvmName("DropdownMenus")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * material3's DropdownMenu under the name a connection row's menu calls: the offset as a packed
 * DpOffset (x in the high 32 bits, y in the low, as float bits), the container colour a packed
 * Color, the elevation in dp; the content a composable lambda over the menu's ColumnScope. A
 * top-level function, so that its changed flags are one int as the caller passes them.
 */
@Composable
fun menu(
    expanded: Boolean,
    onDismissRequest: Function0<Any?>,
    modifier: Modifier? = Modifier,
    offset: Long = 0L,
    scrollState: ScrollState? = null,
    properties: PopupProperties? = null,
    shape: Shape? = null,
    containerColor: Long = MenuDefaults.containerColor.value.toLong(),
    tonalElevation: Float = MenuDefaults.TonalElevation.value,
    content: Any,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismissRequest.invoke() },
        modifier = modifier ?: Modifier,
        offset = DpOffset(Float.fromBits((offset ushr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
        scrollState = scrollState ?: androidx.compose.foundation.rememberScrollState(),
        properties = properties ?: PopupProperties(focusable = true),
        shape = shape ?: MenuDefaults.shape,
        containerColor = Color(containerColor.toULong()),
        tonalElevation = tonalElevation.dp,
    ) {
        // A composable lambda (the menus' content as Java builds it) reports arity 2 to Kotlin's
        // function-type cast, so it is called through its own three-argument invoke.
        @Suppress("UNCHECKED_CAST")
        if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
        else (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
    }
}
