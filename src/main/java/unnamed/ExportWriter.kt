package unnamed

import android.content.Context
import android.net.Uri
import java.io.IOException

/**
 * Writes an exported key file to the document the user picked: kind 0 the bytes as they are (a
 * certificate), kind 1 the text as UTF-8 (a private key PEM). The document is replaced.
 */
class ExportWriter(
    private val context: Context,
    private val uri: Uri,
    private val data: Any?,
    private val continuation: Any?,
    private val kind: Int,
) {
    operator fun invoke() {
        val bytes = if (kind == 0) data as ByteArray else (data as String).toByteArray(Charsets.UTF_8)
        val out = context.contentResolver.openOutputStream(uri, "wt")
            ?: throw IOException("Could not open $uri for writing")
        out.use { it.write(bytes) }
    }
}
