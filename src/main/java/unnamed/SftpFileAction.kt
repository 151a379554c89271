package unnamed

import android.util.Log

/**
 * Partial: variant 0, a new folder made at [linkPath] (the Files page's "New folder"); variants 1
 * (saving through an opened file system) and 2 (a link's target opened) wait in src/unbuilt with
 * the whole file, on view-model members and type tables defined nowhere.
 */
class SftpFileAction(
    private val variant: Byte,
    private val viewModel: SftpViewModel,
    private val linkPath: String,
    private val fileName: String,
) {
    suspend fun run() {
        when (variant.toInt()) {
            0 -> {
                val freshState = viewModel.loading
                try {
                    freshState.value = true
                    val backend =
                        viewModel.connectBackend()
                            ?: throw IllegalStateException("Not connected")
                    backend.createDirectory(linkPath)
                    viewModel.infoMessage.value = "Created $fileName"
                    viewModel.reload()
                } catch (e: Exception) {
                    Log.e("SftpViewModel", "Create directory failed", e)
                    viewModel.errorMessage.value = "Create folder failed: ${e.message}"
                } finally {
                    // Loading is cleared even when creation fails.
                    freshState.value = false
                }
            }
            else -> throw IllegalStateException("SftpFileAction variant $variant is not in the build")
        }
    }
}
