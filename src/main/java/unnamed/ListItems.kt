package unnamed

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Material3's list item for AnimationDefaults.listItem (Java: the slots, then composer and flags). */
object ListItems {
    @JvmStatic
    @Composable
    fun item(
        headlineContent: @Composable () -> Unit,
        modifier: Modifier,
        supportingContent: (@Composable () -> Unit)?,
        leadingContent: (@Composable () -> Unit)?,
        trailingContent: (@Composable () -> Unit)?,
        colors: ListItemColors?,
    ) {
        ListItem(
            headlineContent = headlineContent,
            modifier = modifier,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            colors = colors ?: ListItemDefaults.colors(),
        )
    }

    /**
     * The same list item under the name a connection row calls, with the caller's changed and
     * default-argument flags: the leading slot and colours may be left out (null).
     */
    @JvmStatic
    @Composable
    fun listItem(
        headlineContent: @Composable () -> Unit,
        modifier: Modifier,
        supportingContent: (@Composable () -> Unit)?,
        leadingContent: (@Composable () -> Unit)? = null,
        trailingContent: (@Composable () -> Unit)?,
        colors: ListItemColors? = null,
    ) {
        item(headlineContent, modifier, supportingContent, leadingContent, trailingContent, colors)
    }
}
