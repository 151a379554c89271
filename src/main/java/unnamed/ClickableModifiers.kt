package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * foundation's Modifier.clickable under the name the composables call it by, with the default
 * mask their compiled calls pass (bit 0: enabled, bit 1: click label, bit 2: role take their
 * defaults).
 */
object ClickableModifiers {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<Any?>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else label,
            role = if (mask and 4 != 0) null else if (role is Slot) role.role else role as Role?,
        ) { onClick.invoke() }
}
