package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A VNC session's own Reconnect (ItemAction kind 1), over its session screen's top end. */
object VncSessionActions {
    @JvmStatic
    @Composable
    fun show(reconnect: ValueProducer) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
            TextButton(onClick = { reconnect.produce() }) { Text("Reconnect") }
        }
    }
}
