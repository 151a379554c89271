package unnamed

import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

/**
 * foundation's Modifier.combinedClickable under the shrunk name a connection row calls: a long
 * press and a click. mask is the library's default-argument mask; its bit 4 (onLongClick) set
 * leaves the long press out.
 */
object ClickableFactory {
    /** Modifier.background's default shape (the connection list's banner). */
    @JvmField
    val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** Modifier.clickable (ClickableKt's), as the settings dialogs' radio rows (ItemListContent) call it. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<Any?>, mask: Int): Modifier =
        ClickableKt.clickable(modifier, enabled, label, role, onClick, mask)

    @JvmStatic
    fun combinedClickable(modifier: Modifier, onLongClick: Function0<Any?>?, onClick: Function0<Any?>, mask: Int): Modifier =
        modifier.combinedClickable(
            onLongClick = if (mask and 16 != 0 || onLongClick == null) null else { { onLongClick.invoke() } },
            onClick = { onClick.invoke() },
        )
}
