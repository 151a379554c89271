package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The terminal screen's overlay pieces that its content lambdas show. */
object TerminalOverlays {
    /** A small rounded badge with [text], over the terminal. */
    @JvmStatic
    @Composable
    fun badge(text: String) {
        Surface(
            modifier = Modifier.padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.inverseSurface,
            contentColor = MaterialTheme.colorScheme.inverseOnSurface,
        ) {
            Text(text, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), style = MaterialTheme.typography.titleMedium)
        }
    }

    /** The password-prompt banner: a prompt waits in the terminal; accept, open or decline it. */
    @JvmStatic
    @Composable
    fun promptBanner(onAccept: () -> Unit, onOpen: () -> Unit, onDecline: () -> Unit) {
        Surface(
            modifier = Modifier.padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ) {
            Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Password prompt", style = MaterialTheme.typography.titleSmall)
                TextButton(onClick = onAccept) { Text("Accept") }
                TextButton(onClick = onOpen) { Text("Open") }
                TextButton(onClick = onDecline) { Text("Decline") }
            }
        }
    }
}
