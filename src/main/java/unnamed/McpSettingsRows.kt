package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Rows of the MCP settings (McpSettingsContent) that Java cannot draw through Compose's own names. */
object McpSettingsRows {
    /** The near carrier's status [text] under its entry: primary while [active], else muted. */
    @JvmStatic
    @Composable
    fun statusLine(text: String, active: Boolean) {
        val colors = MaterialTheme.colorScheme
        Text(text, Modifier.padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
            color = if (active) colors.primary else colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }

    /** A warning [text] under an entry (the WireGuard collision): the warning icon and the text in the error colour. */
    @JvmStatic
    @Composable
    fun warningLine(text: String) {
        val error = MaterialTheme.colorScheme.error
        Row(Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 8.dp)) {
            Icon(SettingsIcons.warning(), null, Modifier.padding(top = 2.dp, end = 12.dp).size(20.dp), tint = error)
            Text(text, color = error, style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * The carrier profile entry and its menu under it (the first commit's box around the two): a tap
     * runs [onClick] (opens the menu); [content] is the menu's items (ComposeLambda7 kind 20).
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun carrierMenu(icon: ImageVector, title: String, summary: String, onClick: () -> Unit, expanded: Boolean,
                    onDismiss: () -> Unit, content: Any) {
        Box {
            ComposeNetworkUi.showTitledSection(icon, title, summary, onClick)
            DropdownMenu(expanded, onDismiss) {
                (content as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            }
        }
    }

    /** The carrier menu's first item's label: no profile chosen (the first connected session carries). */
    @JvmField
    val noCarrierLabel: @Composable () -> Unit = { Text("None (first connected session)") }
}
