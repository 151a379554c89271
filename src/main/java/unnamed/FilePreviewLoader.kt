/*
 * Loads a remote file for preview and publishes the result into the view model's preview state,
 * either as decoded text or as a failure message. It runs as a suspend function of a coroutine
 * scope. It gets the connected client and works out the file's size, asking the server when
 * needed. Oversized files are rejected without being read; smaller ones are read under the shared
 * transfer mutex and decoded as UTF-8.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class FilePreviewLoader(
    private val viewModel: SftpViewModel,
    private val request: SftpEntry,
    private val filePath: String,
    private val showFull: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val previewState = viewModel.previewState
        val name = request.name
        try {
            val section = viewModel.connectedClient() ?: throw IllegalStateException("Not connected")
            var size = request.size
            // A size of zero or less on the entry is treated as unknown, so the real size comes
            // from a stat of the same path.
            if (size <= 0L) {
                size = section.stat(request.path).size
            }

            // Files larger than 5 MiB are not previewed.
            if (size > 5_242_880L) {
                val error = viewModel.context.getString(
                    R.string.sftp_file_too_large,
                    CommonUtils2.formatByteSize(size)
                )
                previewState.value = FilePreviewFailed(name, error)
            } else {
                val mutex = viewModel.transferMutex
                // The lock covers only the read, so this download never overlaps other work
                // holding the same transfer mutex; the finally block releases it even when the
                // read throws or is cancelled.
                mutex.lock(null)
                val downloaded = try {
                    section.readFile(request.path)
                } finally {
                    mutex.unlock(null)
                }
                val content: String = String(downloaded, Charsets.UTF_8)
                previewState.value = OpenFileEvent(name, request.path, content, filePath, showFull)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e("SftpViewModel", "Failed to load file for preview", exception)
            // Exceptions with no message still produce a readable failure text.
            val message = exception.message ?: "Failed to load file"
            previewState.value = FilePreviewFailed(name, message)
        }
    }
}
