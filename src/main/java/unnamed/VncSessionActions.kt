package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import java.io.File

/** A VNC session's own Reconnect and Share (ItemAction kinds 1 and 3), over its session screen's top end. */
object VncSessionActions {
    @JvmStatic
    @Composable
    fun show(reconnect: ValueProducer, share: ValueProducer) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
            Row {
                TextButton(onClick = { reconnect.produce() }) { Text("Reconnect") }
                TextButton(onClick = { share.produce() }) { Text("Share") }
            }
        }
    }

    /** Share: the tab's shown frame goes to other apps as a PNG (a FileProvider URI) through the chooser. */
    @JvmStatic
    fun shareFrame(context: Context, tab: VncConfig) {
        val frame = tab.frame.value as? Bitmap ?: return
        val file = File(context.cacheDir, "vnc-frame.png")
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, tab.label).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
