package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's DropdownMenuItem as the proxy menu (ConnectionSettingsContent variant 0) calls it (text: a composable lambda). */
object StringCap0 {
    @JvmStatic
    @Composable
    fun dropdownItem(
        text: Any,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        enabled: Boolean = true,
        colors: MenuItemColors? = null,
        contentPadding: PaddingValues? = null,
    ) {
        @Suppress("UNCHECKED_CAST")
        DropdownMenuItem(text as @Composable () -> Unit, onClick, modifier ?: Modifier, leadingIcon, trailingIcon, enabled,
            colors ?: MenuDefaults.itemColors(), contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding)
    }
}

/** material3's HorizontalDivider as the proxy menu calls it (thickness as Float dp, colour packed). */
object SyntheticReceiver9 {
    @JvmStatic
    @Composable
    fun divider(modifier: Modifier? = null, thickness: Float = DividerDefaults.Thickness.value, color: Long = DividerDefaults.color.value.toLong()) {
        HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong()))
    }
}
