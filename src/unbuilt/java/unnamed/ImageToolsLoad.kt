/*
 * Uses the view model's active backend either to load a remote image or to write editor text back
 * to a remote file. Mode 0 downloads the bytes, writes them to the cache directory and decodes a
 * bitmap. It then sets imageToolsState to ImageLoaded, or to ErrorState on any exception. Any
 * other mode encodes the text as UTF-8 and uploads it. It then updates openDocument and a matching
 * open-file event and posts a toast; failures go to errorMessage.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Mode 0 downloads a remote image into the cache and publishes it for the image tools;
 * any other mode uploads the editor text back to the remote file.
 */
class ImageToolsLoad(
    private val viewModel: SftpViewModel,
    private val file: FileEntry2,
    private val text: String? = null,
    private val mode: Int = 0,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> load()
            else -> save()
        }
    }

    private suspend fun load() {
        val fileName: String = file.name
        val path: String = file.path
        val mutableState = viewModel.imageToolsState
        try {
            // The cache name depends only on the file name, so same-named files from different
            // paths share one cache file.
            val tempFile: File = File(viewModel.context.cacheDir, "imgtools_" + fileName)
            val cachePath: String = tempFile.absolutePath
            val activeBackend: AttachmentBackend? = viewModel.getActiveBackend()
            if (activeBackend == null) {
                // This is caught below and ends as ErrorState("Not connected").
                throw IllegalStateException("Not connected")
            }
            val data: ByteArray = activeBackend.download(path)
            withContext(Dispatchers.IO) {
                File(cachePath).writeBytes(data)
            }
            val decodeByteArray = withContext(Dispatchers.IO) {
                // decodeByteArray returns null for data it cannot decode, and that null is stored
                // in ImageLoaded without raising an error.
                BitmapFactory.decodeByteArray(data, 0, data.size)
            }
            mutableState.value = ImageLoaded(
                fileName,
                path,
                cachePath,
                decodeByteArray
            )
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Failed to load image for tools", e)
            mutableState.value = ErrorState(e.message ?: "Failed to load image")
        }
    }

    private suspend fun save() {
        val fileName: String = file.name
        val path: String = file.path
        val openFileState = viewModel.openFileState
        val isSaving = viewModel.isSaving
        try {
            // If text is null, this throws. The catch reports it as a save failure.
            val str: String = text!!
            val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
            val activeBackend: AttachmentBackend? = viewModel.getActiveBackend()
            if (activeBackend == null) {
                throw IllegalStateException("Not connected")
            }
            activeBackend.upload(path, bytes)
            // This runs only after the upload succeeds, so a failed upload leaves openDocument
            // unchanged.
            viewModel.openDocument.value = OpenDocument(fileName, path, str)
            // Refresh the open file only when it is the one just saved
            val event = (openFileState.value as? OpenFileEvent)?.takeIf { it.filePath == path }
            if (event != null) {
                // The event keeps its name and path, and its content becomes the saved text.
                openFileState.value = OpenFileEvent(event.fileName, event.filePath, str, null, false)
            }
            viewModel.toastEvents.post(viewModel.context.getString(R.string.toast_file_saved, fileName))
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Failed to save file from editor", e)
            viewModel.errorMessage.value = "Save failed: ${e.message}"
        } finally {
            // isSaving is reset on success and on failure.
            isSaving.value = false
        }
    }
}
