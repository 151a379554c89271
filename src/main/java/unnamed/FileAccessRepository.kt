package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Brings a file the user picked (a content or file Uri) into the app's files, under "imports",
 * and gives its path there with the bytes copied, or the reason it failed.
 */
class FileAccessRepository(private val context: Context) {

    fun describe(uri: Uri): InstallResult {
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "import"
        val dir = File(context.filesDir, "imports").apply { mkdirs() }
        val dest = File(dir, name)
        return try {
            val input = context.contentResolver.openInputStream(uri)
                ?: return InstallFailure("Could not open the selected file")
            val bytes = input.use { stream -> dest.outputStream().use { stream.copyTo(it) } }
            InstallSuccess(dest.path, bytes)
        } catch (e: Exception) {
            dest.delete()
            InstallFailure("Import failed: " + e.message)
        }
    }
}
