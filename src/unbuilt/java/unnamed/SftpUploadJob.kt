/*
 * Reads the content at the URI once and sends it to the first enabled backend in a fixed order:
 * rclone, SMB, root, Reticulum, with SFTP as the fallback. Each branch writes TransferProgress
 * into the view model's progress state and then leaves the use block, so the stream is closed
 * after exactly one branch runs. A missing stream or session raises IllegalStateException through
 * error(). The returned Int is the result of the final Log.d call.
 */
package unnamed

import android.net.Uri
import android.util.Log
import java.io.File

/**
 * Uploads the content at [uri] through whichever backend is enabled:
 * rclone, SMB, root, Reticulum or, otherwise, SFTP.
 * @param uri        Content URI to read from
 * @param remotePath Remote destination path
 * @param fileName   Display name for progress
 * @param fileSize   File size in bytes
 */
internal suspend fun SftpViewModel.uploadJob(
    uri: Uri,
    remotePath: String,
    fileName: String,
    fileSize: Long,
): Int {
    val cr = context.contentResolver
    // openInputStream can return null, and error() turns that into an exception before any backend
    // is touched.
    val inputStream = cr.openInputStream(uri)
        ?: error("Cannot open input stream")

    inputStream.use { stream ->
        // ── Rclone path ───────────────────────────────────────────────────────
        if (rcloneEnabled.value) {
            val remote = rcloneRemote ?: error("Rclone not connected")
            // Write source to a temp file for rclone upload
            val tmp = File(context.cacheDir, "rclone_ul_$fileName")
            try {
                tmp.outputStream().use { stream.copyTo(it) }
                val dirPart  = tmp.parent!!
                val namePart = tmp.name
                rcloneService.upload(
                    localDirectory = dirPart,
                    fileName = namePart,
                    remote = remote,
                    remoteDirectory = remotePath,
                )
                // Progress is set only once, after upload returns, with fileSize as both the
                // transferred count and the total.
                progress.value = TransferProgress(fileName, fileSize, fileSize, false)
            } finally {
                // finally removes the temp copy whether the upload succeeded or threw.
                tmp.delete()
            }
            // return@use exits only the use lambda, which closes the stream and carries on to the
            // log line.
            return@use
        }

        // ── SMB path ──────────────────────────────────────────────────────────
        if (smbEnabled.value) {
            val s = smbSession ?: error("SMB not connected")
            s.writeStream(
                stream, remotePath, fileSize,
                { transferred, total ->
                    progress.value = TransferProgress(fileName, transferred, total, false)
                }
            )
            return@use
        }

        // ── Root path ─────────────────────────────────────────────────────────
        if (rootEnabled.value) {
            val rootTransport = rootPathResolver() ?: error("Root access is disabled")
            rootTransport.streamDefault(
                subdir = remotePath,
                input = stream,
                onProgress = { written, total ->
                    progress.value = TransferProgress(fileName, written, total, false)
                },
            )
            return@use
        }

        // ── Reticulum path ────────────────────────────────────────────────────
        if (reticulumEnabled.value) {
            val backend = reticulumBackend() ?: error("Reticulum profile not connected")
            // The whole content is held in memory, and progress reports bytes.size rather than
            // fileSize.
            val bytes = stream.readBytes()
            backend.writeBytes(remotePath, bytes)
            progress.value = TransferProgress(fileName, bytes.size.toLong(), bytes.size.toLong(), false)
            return@use
        }

        // ── SFTP path ─────────────────────────────────────────────────────────
        val s = connectSftp() ?: error("Not connected")
        s.upload(
            input = stream,
            inputSize = fileSize,
            remotePath = remotePath,
            progress = { transferred, total ->
                progress.value = TransferProgress(fileName, transferred, total, false)
            }
        )
    }
    // This line is reached only when no branch threw.
    return Log.d("SftpViewModel", "Upload complete: '$remotePath'")
}
