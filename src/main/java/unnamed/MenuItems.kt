package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** Material3's menu item for ComposeWidgets.AlertDialog (Java: the slots, then composer and flags). */
object MenuItems {
    @JvmStatic
    @Composable
    fun item(
        text: @Composable () -> Unit,
        onClick: () -> Unit,
        modifier: Modifier,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        enabled: Boolean,
        colors: MenuItemColors?,
        contentPadding: PaddingValues?,
    ) {
        DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled,
            colors ?: MenuDefaults.itemColors(), contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding)
    }

    /**
     * The same with ComposeWidgets.AlertDialog's defaults mask after the change flags (4 modifier, 8 leading,
     * 16 trailing icon, 32 enabled, 64 colours, 128 padding), as the terminal options sheet's items call it.
     */
    @JvmStatic
    fun item(
        text: (Any?, Any?) -> Any?, onClick: () -> Any?, modifier: Modifier?, leadingIcon: ((Any?, Any?) -> Any?)?,
        trailingIcon: ((Any?, Any?) -> Any?)?, enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
        composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = ComposeWidgets.AlertDialog(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding,
        composer, changed, mask)

    /** The same for a text remembered as a [ComposableLambda] (the sheet's tab-name items). */
    @JvmStatic
    fun item(
        text: ComposableLambda, onClick: () -> Any?, modifier: Modifier?, leadingIcon: ((Any?, Any?) -> Any?)?,
        trailingIcon: ((Any?, Any?) -> Any?)?, enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
        composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = ComposeWidgets.AlertDialog(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding,
        composer, changed, mask)

    /**
     * The key type menu item's form: the click first, then the text, modifier, enabled, the leading
     * icon, two empty slots, the colours and two more, then composer, change flags and the defaults
     * mask (4 modifier, 8 enabled: the default in place of the argument).
     */
    @JvmStatic
    fun b(
        onClick: () -> Any?, text: ComposableLambda, modifier: Modifier?, enabled: Boolean, leadingIcon: ComposableLambda?,
        trailingIcon: ((Any?, Any?) -> Any?)?, unused: Any?, colors: MenuItemColors?, contentPadding: PaddingValues?,
        unused2: Any?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = ComposeWidgets.AlertDialog(text, onClick, modifier, leadingIcon, trailingIcon, (mask and 8) != 0 || enabled,
        colors, contentPadding, composer, changed, (mask and 4) or 16 or 128)
}
