package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Variant 0 makes the folder [linkPath] named [fileName] (the Files page's "New folder"); variant 1 saves the file at
 * [linkPath] into the device's Downloads under [fileName]; any other value opens the target of the link [linkPath]: a
 * folder lists, a text file opens in the editor (the current entry kept to go back to), a media file shows its
 * preview, anything else its details.
 */
class SftpFileAction(
    private val variant: Byte,
    private val viewModel: SftpViewModel,
    private val linkPath: String,
    private val fileName: String,
) {
    suspend fun run() {
        // Variant 0 creates a directory, 1 saves through the opened file system, and any other
        // value opens the link target.
        when (variant.toInt()) {
            0 -> {
                val freshState = viewModel.loading
                try {
                    freshState.value = true
                    val backend =
                        viewModel.connectBackend()
                            ?: throw IllegalStateException("Not connected")
                    // The backend's createDirectory keeps a folder that is there already; New folder makes a new one.
                    val exists = try {
                        backend.stat(linkPath)
                        true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        false
                    }
                    if (exists) throw java.io.IOException("$fileName already exists")
                    backend.createDirectory(linkPath)
                    viewModel.infoMessage.value = "Created $fileName"
                    viewModel.reload()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("SftpViewModel", "Create directory failed", e)
                    viewModel.errorMessage.value = "Create folder failed: ${e.message}"
                } finally {
                    // Loading is cleared even when creation fails.
                    freshState.value = false
                }
            }
            1 -> {
                // If the file system cannot be opened, nothing happens and no error is shown.
                val fileSystem = viewModel.openFileSystem(linkPath) ?: return
                fileSystem.saveTo(fileName, false)
            }
            else -> {
                val backend = viewModel.connectBackend() ?: return
                val stat =
                    try {
                        backend.stat(linkPath)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w("SftpViewModel", "Preview link target missing: $linkPath", e)
                        viewModel.errorEvents.postError(
                            viewModel.appContext.getString(2131822906, linkPath),
                        )
                        return
                    }
                val entry =
                    stat.copy(
                        name = stat.name.ifEmpty { linkPath.substringAfterLast('/', linkPath) },
                        path = linkPath,
                    )
                // Directories are checked before any name-based type test. Anything unrecognised
                // shows its details.
                when {
                    entry.isDirectory -> {
                        viewModel.clearCurrent()
                        viewModel.openDirectory(entry.path)
                    }

                    TextFileTypes.isText(entry.name) -> {
                        val cur = viewModel.currentEntry
                        // The current entry is pushed so going back returns to it.
                        if (cur != null) viewModel.entryBackStack.addLast(cur)
                        viewModel.openFile(entry, fileName, focus = false)
                    }

                    PreviewFormats.formatOf(entry.name) != null -> viewModel.openPreview(entry)
                    else -> viewModel.showDetails(entry)
                }
            }
        }
    }
}
