package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

class AttachmentUploader(
    private val backendRegistry: BackendRegistry,
    private val rcloneCli: RcloneCli,
    private val profileRepository: ProfileRepository2,
    private val context: Context,
) {
    private val attachRequestState = MutableStateFlow<AttachRequest?>(null)
    val attachRequest = attachRequestState.asStateFlow()

    /** The running upload's progress (null while none runs); ContentSwitchFunction kind 10 sets it as bytes go out. */
    @JvmField val fetchState = ValueStateFlow<Progress?>(null)
    val progress = fetchState.asStateFlow()

    suspend fun uploadAttachments(
        profileId: String,
        files: List<AttachmentFile>,
    ): String? {
        // An empty list returns null without showing the destination chooser.
        if (files.isEmpty()) return null

        val choiceWaiter = CodeWaiter<DestinationChoice?>()
        attachRequestState.value = AttachRequest(files, profileId, choiceWaiter)
        // The request is cleared in finally, so the chooser is dismissed even if the wait is
        // cancelled. A null choice aborts the whole upload with null.
        val choice = try { choiceWaiter.await() } finally { attachRequestState.value = null }
            ?: return null

        val uploaded = mutableListOf<String>()
        for (file in files) {
            // Each file is uploaded on its own. A failure is logged and skipped, so the remaining
            // files still upload.
            val remotePath = runCatching {
                withContext(CoroutineDefaults.io) {
                    transferAttachment(choice.profileId, choice.remoteDir + "/" + file.name, file.name, file.uri, file.size)
                }
            }.onFailure { error ->
                Log.e("AttachCoordinator", "Upload failed for ${file.name}", error)
            }.getOrNull()

            if (remotePath != null) uploaded += remotePath
        }

        // Returns the quoted remote paths of the files that succeeded, joined by single spaces, or
        // null when none succeeded.
        return uploaded.takeIf { it.isNotEmpty() }?.joinToString(" ")
    }

    fun queryFileInfo(uri: Uri): Pair2<String, Long?> {
        var name: String? = null
        // Stays -1 when the provider reports no size, so the second value is never null here.
        var size: Long = -1L

        // ContentResolver queries are blocking IPC calls to the source provider.
        context.contentResolver.query(
            uri,
            null, null, null, null,
        )?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

            if (cursor.moveToFirst()) {
                if (nameIndex >= 0) name = cursor.getString(nameIndex)
                if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
            }
        }

        // The name falls back to the last segment of the URI, then to "upload".
        return Pair2(name ?: uri.lastPathSegment?.let { it.substringAfterLast('/', it) } ?: "upload", size)
    }

    @Throws(FileNotFoundException::class)
    suspend fun transferAttachment(profileId: String, remotePath: String, fileName: String, uri: Uri, size: Long): String? {
        val profile = profileRepository.findProfile(profileId)
            ?: throw IllegalStateException("Profile not found: $profileId")
        val transport = backendRegistry.selectTransport(profile)
            ?: throw IllegalStateException("Transport unavailable for ${profile.label}")
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Cannot read source $uri")
        try {
            // Progress starts at zero sent bytes before any data moves.
            fetchState.value = Progress(fileName, size, 0L)
            @Suppress("UNCHECKED_CAST")
            val onProgress = ContentSwitchFunction(this, fileName, 10.toByte()) as (Long, Long) -> Unit
            transport.uploader.upload(inputStream, size, remotePath, onProgress)
        } finally {
            // Errors while closing the source are ignored.
            try {
                inputStream.close()
            } catch (ignored: Throwable) {
            }
            // Clearing progress here also runs on failure, so no stale progress remains after an
            // error.
            fetchState.value = null
        }

        return CharUtils.quote(remotePath)
    }
}
