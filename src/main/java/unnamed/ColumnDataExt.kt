package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Compose ui's Dialog(onDismissRequest, properties, content) under the name the connections screen
 * opens its sheet with; the content is the Java composable lambda it builds.
 */
object ColumnDataExt {
    @JvmStatic
    @Composable
    fun bottomSheet(onDismissRequest: () -> Unit, properties: DialogProperties, content: Any) {
        Dialog(onDismissRequest = onDismissRequest, properties = properties) { UiUtilsSlots.slot(content) }
    }
}
