package unnamed

import kotlinx.coroutines.delay

class RenameFileLambda(private val repo: RcloneStorage, private val fromPath: String, private val toPath: String) {
    suspend operator fun invoke() {
        // Look up 'from' in its parent listing to tell a directory from a file.
        val r = repo.remote; val p = repo.remoteName
        // An empty trimmed path counts as a directory; a failed listing or missing name counts as
        // a file.
        val isDirectory = fromPath.trim('/').takeIf { it.isNotEmpty() }?.let { fromPathDir ->
            val dir = fromPathDir.substringBeforeLast('/', "")
            val name = fromPathDir.substringAfterLast('/')
            try { r.listEntries(p, dir).firstOrNull { it.name == name }?.isDirectory == true }
            catch (_: Exception) { false }
        } ?: true  // Root-level: treated as a directory
        if (!isDirectory) {
            // Single file: rename in one call
            r.moveFile(p, fromPath, p, toPath)
        } else {
            // Directory rename: start a sync job and poll it until it finishes
            val id = r.startSync(SyncConfig("$p:$fromPath", "$p:$toPath"))
            // Polls every 200 ms with no timeout; an unsuccessful finish throws its error.
            while(true) { delay(200); val s = r.jobStatus(id); if (s.finished) { if (!s.success) throw Exception(s.error ?: "Rename failed"); break } }
        }
    }
}
