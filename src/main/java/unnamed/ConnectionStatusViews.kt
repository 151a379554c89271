package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The parts of ConnectionStatusKt.ShowConnectionStatus's cards and buttons that its lambda classes
 * draw: a hint card's text and its link button, the raw error text, and the button labels.
 */
object ConnectionStatusViews {
    /** A hint: its title, its message and, when it has both a label and an address, a button opening the address. */
    @JvmStatic
    @Composable
    fun hintCard(hint: ErrorMessage, uriHandler: UriHandler) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(hint.titleRes), style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(4.dp))
            Text(stringResource(hint.messageRes), style = MaterialTheme.typography.bodyMedium)
            val label = hint.actionLabel
            val action = hint.action
            if (label != null && action != null) {
                Spacer(Modifier.height(4.dp))
                Button(onClick = { uriHandler.openUri(action) }) { Text(stringResource(label)) }
            }
        }
    }

    /** The error text as the connection reported it. */
    @JvmStatic
    @Composable
    fun errorText(message: String) {
        Text(message, Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
    }

    /** The primary button's label: Retry after an error, Cancel while connecting. */
    @JvmStatic
    @Composable
    fun primaryLabel(state: ConnectionState8) {
        Text(stringResource(if (state == ConnectionState8.Error) R.string.desktop_status_retry else R.string.desktop_status_cancel))
    }

    /** The secondary (text) button's label after an error. */
    @JvmStatic
    @Composable
    fun secondaryLabel() {
        Text(stringResource(R.string.desktop_status_close))
    }
}
