/*
 * Runs one of two suspend actions on an SftpViewModel for a single SftpEntry, chosen by kind: 0
 * deletes the entry through the current session and refreshes the listing, and any other value
 * probes the media and publishes the parsed info or a failure. Both paths catch exceptions, log
 * them and report them through the view model's state holders instead of rethrowing.
 */
package unnamed

import android.util.Log

class MediaOperationLambda(val viewModel: SftpViewModel, val task: SftpEntry, val kind: Byte) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                // Delete task
                viewModel.isLoading.updateState(null, true)
                try {
                    val c = viewModel.getSession() ?: throw IllegalStateException("Not connected")
                    // The second argument is true only when task.c is set and task.j is not.
                    c.delete(task.b, task.c && !task.j)
                    viewModel.statusMessage.updateState(null, "Deleted ${task.a}")
                    // Refresh the listing
                    viewModel.refresh()
                } catch (e: Exception) {
                    Log.e(t, "Delete failed", e)
                    viewModel.errorMessage.updateState(null, "Delete failed: ${e.message}")
                } finally {
                    // Runs on success and failure alike, so the loading flag set above is always
                    // cleared.
                    viewModel.isLoading.updateState(null, false)
                }
            }
            else -> {
                // loadMediaInfo
                try {
                    val id = viewModel.resolveMediaPath(task)
                    // The probe runs on the IO dispatcher, and only its result returns to the
                    // caller's context.
                    val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        probeMedia(viewModel, id)
                    }
                    // A failed result reports only its exit code, and its output is not parsed.
                    if (!result.isSuccess()) {
                        viewModel.mediaInfoState.updateState(null, FailedEntry(task, "ffprobe exit " + result.exitCode))
                    } else {
                        val info = parseProbeJson(result.output)
                        viewModel.mediaInfoState.updateState(null, LoadedEntry(task, info))
                    }
                } catch (e: Exception) {
                    Log.e(t, "loadMediaInfo failed", e)
                    viewModel.mediaInfoState.updateState(null, FailedEntry(task, e.message ?: "unknown error"))
                }
            }
        }
    }
    private val t = "SftpViewModel"
}
