/*
 * Uploads a folder picked by Uri into localPath over the active protocol. An IO task returns the
 * folder name, its file entries and their total size, and the user confirms the upload. Each file
 * is then transferred in turn with a progress update. The running flag brackets the whole run.
 */
package unnamed

import android.net.Uri
import android.util.Log
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SftpViewModel.folderUpload(localPath: String, uri: Uri, rootPath: String) {
    val status = this.status
    val transferProgress = this.progress
    val running = this.running
    try {
        running.updateState(null, true)
        val folderData = withContext(Dispatchers.IO, TaskCoroutine(this, uri, null, 21))
        // A null result ends the upload without any status message, and the finally block still
        // clears the running flag.
        if (folderData == null) {
            return
        }
        val folderName = folderData.first
        val files = folderData.second
        val totalBytes = folderData.third
        if (!this.confirmFolderUpload(folderName).first) {
            status.updateState(null, "Skipped $folderName")
            return
        }
        val totalFiles = files.size
        // The first enabled flag wins in this order, and SFTP is used when none is set.
        val protocol =
            if (this.isRcloneEnabled.value) ProtocolType.RCLONE
            else if (this.isSmbEnabled.value) ProtocolType.SMB
            else if (this.isSafEnabled.value) ProtocolType.SAF
            else if (this.isRootEnabled.value) ProtocolType.ROOT
            else ProtocolType.SFTP
        var doneBytes = 0L
        var currentFile = 0
        val seenFileNames = LinkedHashSet<String>()
        for (entry in files) {
            val targetPath = localPath.trimEnd('/') + "/" + entry.name
            // Takes the parent path of the target: localPath "/data/" with name "a/b.txt" gives
            // "/data/a/b.txt" and key "/data/a".
            val dedupeKey = targetPath.substringBeforeLast('/', targetPath)
            val entryName = entry.name.substringAfterLast('/', entry.name)
            val entrySize = entry.size
            // The directory task runs once per parent directory of the uploaded files
            if (seenFileNames.add(dedupeKey)) {
                withContext(Dispatchers.IO, TaskCoroutine(this, protocol, rootPath, targetPath, null, 20))
            }
            currentFile++
            transferProgress.updateState(
                null,
                TransferProgress("$currentFile/$totalFiles: $entryName", totalBytes, doneBytes, false)
            )
            withContext(
                Dispatchers.IO,
                ConnectTransferCoroutine(this, entryName, entry, targetPath, rootPath, entrySize, null)
            )
            doneBytes += entrySize
        }
        status.updateState(null, "Uploaded $totalFiles files from $folderName")
        this.refreshListing()
    } catch (e: Exception) {
        Log.e("SftpViewModel", "Folder upload failed", e)
        this.errorStatus.updateState(null, "Folder upload failed: ${e.message}")
    } finally {
        // Runs on skip, early return and failure alike, so running and progress are reset every
        // time.
        running.updateState(null, false)
        transferProgress.value = null
    }
}
