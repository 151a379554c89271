/*
 * Builds two coroutine blocks for the SFTP view model. One changes a remote entry's owner, holds
 * the busy flag while it runs, and reports the outcome through the status or error message. The
 * other reloads the image tool's bitmap from its cache file and publishes a ready or error state.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun changeOwnerBlock(
    viewModel: SftpViewModel,
    entry: RemoteFileEntry,
    owner: String,
): suspend CoroutineScope.() -> Unit = {
    viewModel.busy.value = true
    try {
        viewModel.changeOwner(entry, owner)
        viewModel.statusMessage.value = "Owner updated on " + entry.path
        // The listing is reloaded only after a successful change.
        viewModel.refresh()
    } catch (e: UnsupportedOperationException) {
        viewModel.errorMessage.value = "Ownership not supported on this backend"
    } catch (e: Exception) {
        Log.e("SftpViewModel", "chown failed", e)
        viewModel.errorMessage.value = "chown failed: " + e.message
    } finally {
        // This runs on every path, so a failed or unsupported change still clears the busy flag.
        viewModel.busy.value = false
    }
}

// Reloads the image tool's bitmap from its cache file.
internal fun resetImageBlock(viewModel: SftpViewModel): suspend CoroutineScope.() -> Unit = {
    val state = viewModel.imageToolState
    try {
        val entry = viewModel.imageToolEntry
        // With no image tool entry, the state is left unchanged.
        if (entry != null) {
            val cacheDir = viewModel.app.cacheDir
            val cacheFile = File(cacheDir, "imgtools_" + entry.path)
            // Rejects an entry path whose ".." segments resolve outside the cache directory; the
            // added separator also rejects sibling directories that merely share its prefix.
            if (!cacheFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Invalid cache path")
            }
            val cachePath = cacheFile.absolutePath
            val bitmap = withContext(Dispatchers.IO, BitmapFileLoader(cachePath, null, 11)) as Bitmap
            state.value = ImageToolReady(entry.path, entry.name, cachePath, bitmap)
        }
    } catch (e: Exception) {
        state.value = ImageToolError(e.message ?: "Reset failed")
    }
}
