package unnamed

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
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
     * default-argument flags: the leading slot and colours may be left out (null). The slots come
     * from Java as composable lambdas (a composer and changed flags in, any result out).
     */
    @JvmStatic
    @Composable
    fun listItem(
        headlineContent: Any,
        modifier: Modifier,
        supportingContent: Any?,
        leadingContent: Any? = null,
        trailingContent: Any?,
        colors: ListItemColors? = null,
    ) {
        item(slot(headlineContent)!!, modifier, slot(supportingContent), slot(leadingContent), slot(trailingContent), colors)
    }

    @Suppress("UNCHECKED_CAST")
    private fun slot(content: Any?): (@Composable () -> Unit)? {
        if (content == null) return null
        val block = content as (Composer, Int) -> Any?
        val slot: @Composable () -> Unit = { block(currentComposer, 0) }
        return slot
    }
}
