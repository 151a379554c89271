/*
 * Suspend extensions on SftpViewModel for choosing transports, opening rclone and SMB backends,
 * probing media for previews and managing saved profiles. The open helpers run their blocking work
 * on Dispatchers.IO, then reset the current path to root and navigate there; failures are logged
 * and published to the error flow instead of propagating. removeProfile releases any SAF grant,
 * deletes the stored record, then updates the in-memory list, cache and selection.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SftpViewModel.resolveTransportForPath(path: String) = transportSelector.resolveTransport(path)

suspend fun SftpViewModel.selectTransportForProfile(profileId: String): Any? {
        // Returns null without consulting the selector when no profile matches the id.
        val profile = profileRepository.findProfile(profileId) ?: return null
        return transportSelector.selectTransport(profile)
    }

suspend fun SftpViewModel.clearPendingTarget(filename: String) {
        transactionFactory.clearPendingTarget(filename)
        // The pending target is cleared only when it still names this file, so a newer target set
        // for another file is kept.
        if (_pendingTarget.value == filename) {
            _pendingTarget.value = null
        }
    }

suspend fun SftpViewModel.openCloudStorage(id: String) {
        try {
            withContext(Dispatchers.IO) {
                runRcloneOpen(id)
            }
            // The path is reset only after the open succeeds; on exception the earlier path stays
            // and only the error message changes.
            _currentPath.value = "/"
            navigateTo("/")
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Rclone open failed", e)
            _errorFlow.value = "Cloud storage failed: ${e.message}"
        }
    }

suspend fun SftpViewModel.openSmbShare(id: String) {
        try {
            withContext(Dispatchers.IO) {
                runSmbOpen(id)
            }
            _currentPath.value = "/"
            navigateTo("/")
        } catch (e: Exception) {
            Log.e("SftpViewModel", "SMB open failed", e)
            _errorFlow.value = "SMB failed: ${e.message}"
        }
    }

suspend fun SftpViewModel.preparePreview(filePath: String, remote: Boolean): Pair<Double, Boolean> {
        // Probe duration
        val durationOutput = sftpService.execute(
            listOf("-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1",
                filePath)
        ).stdout.trim()
        // Empty or non-numeric probe output gives a duration of 0.0 rather than an exception.
        val duration = durationOutput.toString().toDoubleOrNull() ?: 0.0

        // Probe video streams — exclude thumbnails/cover art (attached_pic=1)
        val probeOutput = sftpService.execute(
            listOf("-v", "error", "-select_streams", "v",
                "-show_entries", "stream=codec_type:stream_disposition=attached_pic",
                "-of", "flat",
                filePath)
        ).stdout
        // Output containing codec_type="video" with attached_pic=0 gives true; the same output
        // with attached_pic=1 anywhere gives false.
        val hasVideo = probeOutput.contains(
            "codec_type=\"video\"") && !probeOutput.contains("attached_pic=1")

        Log.d("SftpViewModel", "preparePreview: duration=$duration hasVideo=$hasVideo remote=$remote")
        return duration to hasVideo
    }

suspend fun SftpViewModel.recordAccessTime(id: String) {
        val now = System.currentTimeMillis()
        // Stores the current wall-clock time in epoch milliseconds as the connection's
        // last-connect time.
        transactionFactory.updateConnectionLastConnect(now, id)
    }

suspend fun SftpViewModel.removeProfile(id: String) {
        // An unknown id returns before any grant release or deletion.
        val profile = _profiles.value.find { it.id == id } ?: return
        // Only SAF profiles hold a persisted grant to release.
        if (profile.isSafType) profile.safTreeUri?.let {
            // Release failures are logged and ignored so the profile is still deleted.
            try {
                app.contentResolver.releasePersistableUriPermission(
                    Uri.parse(it),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            } catch (e: Exception) {
                Log.w("SftpViewModel", "Could not release SAF grant for $it", e)
            }
        }
        withContext(Dispatchers.IO) {
            deleteProfileRecord(id)
        }
        // The list and cache change only after the record delete returns; if it throws, they still
        // hold the profile.
        _profiles.value = _profiles.value.filter { it.id != id }
        profileCache.remove(id)
        // Removing the selected profile falls back to selecting "local".
        if (_selectedId.value == id) selectProfile("local", null)
    }

suspend fun SftpViewModel.deleteProfileRecord(id: String) {
        profileRepository.deleteProfile(id)
    }
