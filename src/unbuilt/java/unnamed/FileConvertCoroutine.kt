/*
 * Converts one remote or local entry with FFmpeg and stores the result either through local
 * storage or beside the source in whichever backend is active. The work runs in three stages.
 * First a source path is chosen: the file path itself, a loopback HTTP URL served by the rclone
 * server or the stream server, or a cache copy when a download is forced. Next an FfmpegCommand is
 * assembled, the duration is probed and FFmpeg runs on the IO dispatcher. Last the output is saved
 * or uploaded, and the finally block always clears the progress flags and deletes the cache files,
 * including after an early return.
 */
package unnamed

import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Converts [request] using FFmpeg and stores the result according to [destination].
 * Handles:
 *   • picking the FFmpeg input: the path itself in local mode, a loopback HTTP
 *     stream (rclone, SMB, root, SFTP) or, with [forceDownload], a temp copy
 *     downloaded over SFTP
 *   • running FFmpeg into the cache directory
 *   • saving the converted file locally or uploading it next to the source file
 *   • deleting the downloaded temp input
 */
internal suspend fun SftpViewModel.convertFile(
    request:         SftpEntry,
    forceDownload:   Boolean,
    sourceId:        String,
    outputFormat:    String,
    videoCodec:      String?,
    crf:             Int,
    preset:          String?,
    scaleHeight:     Int?,
    audioCodec:      String?,
    extraInputArgs:  ArgList,
    extraOutputArgs: ArgList,
    audioBitrate:    String?,
    destination:     ConvertDestination,
) {
    val tmpDir = appContext.cacheDir
    // Only the forced-download branch writes to this file; the finally block rebuilds the same
    // name to delete it.
    val tmpIn  = File(tmpDir, "ffmpeg_in_${request.name}")
    // MPEG-TS output is written with a .ts extension
    val extension = when (outputFormat) {
        "mpegts" -> "ts"
        "m4a"    -> "m4a"
        else     -> outputFormat
    }
    // substringBeforeLast drops only the final extension and keeps a dotless name whole:
    // "clip.mkv" with "mpegts" gives "clip_converted.ts", and "clip" gives the same.
    val suggestedOut = "${request.name.substringBeforeLast('.')}" +
                       "_converted.$extension"
    val tmpOut = File(tmpDir, suggestedOut)

    // Every failure below, including the IllegalStateException thrown for a missing connection,
    // lands in the catch and is shown as "Convert failed: <message>".
    try {
        // Raised for the whole operation and lowered only in finally, so it stays true across all
        // three stages.
        _copyProgressState.value = true

        // ----------------------------------------------------------------
        // Step 1 – ensure we have a source path to pass to ffmpeg
        // ----------------------------------------------------------------
        val sourcePath: String

        // Direct access is checked first, so forceDownload has no effect there; in every other
        // mode forceDownload skips the streaming branches and falls through to the download
        // branch.
        if (isDirectAccessMode.value) {
            // Local mode: ffmpeg reads the file in place.
            sourcePath = request.path

        } else if (isRcloneMode.value && !forceDownload) {
            // Rclone mode: read the file through the local rclone HTTP server.
            val port = startRcloneServe()
            sourcePath = "http://127.0.0.1:$port/" +
                request.path.substringAfter('/').split('/')
                    .joinToString("/") { Uri.encode(it) }
            Log.d("SftpViewModel", "convertFile: streaming rclone via $sourcePath")

        } else if (isSmbMode.value && !forceDownload) {
            // SMB mode: expose the file through the loopback stream server.
            val port = withContext(Dispatchers.IO) { streamServer.start() }
            // register returns the URL path for this entry, which is appended to the loopback
            // origin; the lambda lets the server open a fresh SMB stream whenever it needs one.
            sourcePath = "http://127.0.0.1:$port" + streamServer.register(
                request.path,
                request.size,
                SftpViewModel.guessMimeType(request.name),
                { openSmbInputStream(request.path) },
                true
            )
            Log.d("SftpViewModel", "convertFile: streaming SMB via $sourcePath")

        } else if (isRootMode.value && !forceDownload) {
            // Root mode: expose the file through the loopback stream server.
            val port = withContext(Dispatchers.IO) { streamServer.start() }
            sourcePath = "http://127.0.0.1:$port" + streamServer.register(
                request.path,
                request.size,
                SftpViewModel.guessMimeType(request.name),
                { openRootInputStream(request.path) },
                true
            )
            Log.d("SftpViewModel", "convertFile: streaming Root via $sourcePath")

        } else if (!forceDownload) {
            // SFTP mode: expose the file through the loopback stream server.
            val port = withContext(Dispatchers.IO) { streamServer.start() }
            // SFTP uses its own registration call, whose opener lambda is bound to sourceId.
            sourcePath = "http://127.0.0.1:$port" + streamServer.registerSftpStream(
                request.path,
                request.size,
                SftpViewModel.guessMimeType(request.name),
                { openSftpInputStream(sourceId, request.path) }
            )
            Log.d("SftpViewModel", "convertFile: streaming SFTP via $sourcePath")

        } else {
            // Download to temp first.
            val downloadLabel = "⬇ Downloading ${request.name}"
            // The progress total is request.size, and downloadToCache reports progress under the
            // same label.
            _progressState.value = SftpStatus(downloadLabel, request.size, 0L)
            withContext(Dispatchers.IO) {
                downloadToCache(sourceId, request, tmpIn, downloadLabel)
            }
            sourcePath = tmpIn.absolutePath
        }

        // ----------------------------------------------------------------
        // Step 2 – run ffmpeg (always off the main thread)
        // ----------------------------------------------------------------
        val command = FfmpegCommand(sourcePath, tmpOut.absolutePath)
        val extraArgs = command.extraArgs
        if (videoCodec != null) {
            command.videoCodec = videoCodec
            // Default CRF per encoder when none was chosen
            val effectiveCrf = if (crf > 0) crf else when (videoCodec) {
                "libvpx-vp9" -> 31
                "libx265"    -> 28
                "libx264"    -> 23
                else         -> 0
            }
            // Both a caller preset and the "medium" default apply only to libx264 and libx265; any
            // other codec never gets a preset.
            val effectivePreset = preset
                ?: if (videoCodec == "libx264" || videoCodec == "libx265") "medium" else null
            if (effectiveCrf > 0 && videoCodec != "copy") {
                command.crf = effectiveCrf
            }
            if (effectivePreset != null &&
                (videoCodec == "libx264" || videoCodec == "libx265")) {
                command.preset = effectivePreset
            }
            if (videoCodec == "libvpx-vp9") {
                // Constant-quality mode for VP9
                extraArgs.addAll(arrayOf("-b:v", "0"))
            }
            if (scaleHeight != null) {
                // The scale is "-2:<height>", so 720 gives "-2:720"; FFmpeg reads -2 as a width
                // that keeps the aspect ratio and is rounded to an even number.
                command.scale = "-2:$scaleHeight"
            }
        } else {
            // No video codec: audio-only output
            extraArgs.addAll(arrayOf("-vn"))
        }
        command.audioCodec = audioCodec
        command.inputArgs.addAll(extraInputArgs)
        command.outputArgs.addAll(extraOutputArgs)
        // No bitrate is set for stream copy or FLAC.
        if (audioBitrate != null && audioCodec != "copy" && audioCodec != "flac") {
            command.audioBitrate = audioBitrate
        }

        // The duration is probed from the same sourcePath FFmpeg will read, which may be the
        // loopback URL.
        val duration = withContext(Dispatchers.IO) { probeDuration(sourcePath) }
        val label = "⚙ Converting to $extension"
        // Percent-based progress only when the duration is known
        _progressState.value = if (duration > 0.0) {
            // With a known duration the total is 100, so runFfmpeg can report in percent;
            // otherwise the total is zero.
            SftpStatus(label, 100L, 0L, true)
        } else {
            SftpStatus(label, 0L, 0L)
        }

        val result = withContext(Dispatchers.IO) {
            runFfmpeg(command, duration, label)
        }
        // This return still passes through finally, so the flags are reset and the cache files are
        // deleted.
        if (!result.isSuccess) {
            _errorMessage.value = "Conversion failed (exit ${result.exitCode})"
            return
        }

        // ----------------------------------------------------------------
        // Step 3 – store the converted file
        // ----------------------------------------------------------------
        val mime = when {
            // The .mp4 and .m4a extensions map to video or audio MIME by whether a video codec was
            // set, e.g. m4a output with no video codec gives "audio/mp4".
            extension == "mp4" || extension == "m4a" ->
                if (videoCodec != null) "video/mp4" else "audio/mp4"
            extension == "avi"  -> "video/x-msvideo"
            extension == "mkv"  -> "video/x-matroska"
            extension == "mov"  -> "video/quicktime"
            extension == "webm" -> "video/webm"
            extension == "ts"   -> "video/mp2t"
            extension == "mp3"  -> "audio/mpeg"
            extension == "wav"  -> "audio/wav"
            extension == "ogg"  -> "audio/ogg"
            extension == "opus" -> "audio/opus"
            extension == "flac" -> "audio/flac"
            else                -> "application/octet-stream"
        }

        // Folder shown in the success message
        val folderLabel: String
        when (destination.ordinal) {
            0 -> {
                withContext(Dispatchers.IO) {
                    saveToLocalStorage(tmpOut, suggestedOut, mime)
                }
                // The folder label comes from a string resource.
                folderLabel = appContext.getString(2131822837)
            }
            1 -> {
                // Next to the source file
                val remoteDir = request.path.substringBeforeLast('/', "")
                    .ifEmpty { "/" }
                // "/media/a.mp4" gives remoteDir "/media" and a destination in "/media"; a path
                // with no parent folder such as "/a.mp4" or "a.mp4" gives "" and falls back to
                // "/", so the file goes to the root.
                val remoteDest = if (remoteDir == "/") "/$suggestedOut"
                                 else "$remoteDir/$suggestedOut"

                if (isDirectAccessMode.value) {
                    withContext(Dispatchers.IO) {
                        copyToLocalPath(tmpOut, remoteDest, mime)
                    }
                    folderLabel = remoteDir

                } else if (isRootMode.value) {
                    // A null root shell aborts the save through the catch block.
                    val root = getRootShell()
                        ?: throw IllegalStateException("Root access is disabled")
                    val saveLabel = "⬆ Saving $suggestedOut"
                    val length = tmpOut.length()
                    _progressState.value = SftpStatus(saveLabel, length, 0L)
                    withContext(Dispatchers.IO) {
                        writeWithRoot(tmpOut, root, remoteDest, saveLabel, length)
                    }
                    folderLabel = remoteDir

                } else if (isRcloneMode.value) {
                    val remote = rcloneRemote
                        ?: throw IllegalStateException("Rclone not connected")
                    val uploadLabel = "⬆ Uploading $suggestedOut"
                    // The rclone upload starts with a total of zero, because no length is passed
                    // to rcloneUpload.
                    _progressState.value = SftpStatus(uploadLabel, 0L, 0L)
                    withContext(Dispatchers.IO) {
                        rcloneUpload(tmpOut, remote, remoteDest)
                    }
                    // This label names the remote as well, e.g. "<remote>:/media".
                    folderLabel = "$remote:$remoteDir"

                } else if (isSmbMode.value) {
                    val smb = smbClient
                        ?: throw IllegalStateException("SMB not connected")
                    val uploadLabel = "⬆ Uploading $suggestedOut"
                    val length = tmpOut.length()
                    _progressState.value = SftpStatus(uploadLabel, length, 0L)
                    withContext(Dispatchers.IO) {
                        uploadToSmb(tmpOut, smb, remoteDest, uploadLabel)
                    }
                    folderLabel = remoteDir

                } else {
                    // SFTP mode: upload via SFTP session.
                    val client = getSftpClient(sourceId)
                        ?: throw IllegalStateException("Not connected")
                    val uploadLabel = "⬆ Uploading $suggestedOut"
                    val length = tmpOut.length()
                    _progressState.value = SftpStatus(uploadLabel, length, 0L)
                    // use closes the input stream even if the upload throws; the callback sets
                    // progress to the bytes transferred so far out of length.
                    FileInputStream(tmpOut).use { input ->
                        client.upload(input, length, remoteDest) { transferred ->
                            _progressState.value = SftpStatus(uploadLabel, length, transferred)
                        }
                    }
                    folderLabel = remoteDir
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // The string resource is formatted with the output file name and the folder label chosen
        // above.
        _successMessage.value = appContext.getString(2131822926, suggestedOut, folderLabel)
        if (destination == ConvertDestination.SOURCE_FOLDER) {
            val sourceDir = request.path.substringBeforeLast('/', "")
            // This mirrors the remoteDir rule, so the refresh happens only when the listing shows
            // the folder that was derived as the destination.
            val currentDir = if (sourceDir.isEmpty()) "/" else sourceDir
            // Refresh the listing if it shows the folder that received the file
            if (currentRemotePath.value == currentDir) {
                refreshCurrentDirectory()
            }
        }

    } catch (e: Exception) {
        Log.e("SftpViewModel", "Convert failed", e)
        _errorMessage.value = "Convert failed: ${e.message}"
    } finally {
        // The progress state is cleared on success, failure and early return alike.
        _copyProgressState.value = false
        _progressState.value = null
        // Clean up the downloaded input
        if (!isDirectAccessMode.value) {
            // The name is rebuilt exactly as tmpIn was, so the cache copy from a forced download
            // is deleted.
            File(tmpDir, "ffmpeg_in_${request.name}").delete()
        }
        // Remove the converted file left in the cache directory
        tmpOut.delete()
    }
}
