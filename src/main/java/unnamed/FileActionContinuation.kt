/*
 * Runs one of four background actions on a remote file entry and reports each outcome through the
 * view model's observable values. SftpEntryJob is the entry point: a launched coroutine invokes
 * it, and its kind byte picks one of the private functions. Each function reads currentPath or the
 * entry, calls the view model's remote operations, and writes a result, status or error message.
 * Folder sizing sets and clears a loading flag around its work, and media-link loading first
 * checks that the preview still shows the same file.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import android.util.Log
import android.webkit.MimeTypeMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun calculateFolderSize(viewModel: SftpViewModel, file: SftpEntry) {
    // The flag is raised before the try so that the finally block clears it on every exit,
    // including the early return.
    viewModel.folderSizeLoading.value = true
    try {
        // With no current path this returns inside the try, so no result is written, but the
        // finally block still resets loading.
        val path = viewModel.currentPath ?: return
        // The size walk runs on the IO dispatcher, and the result carries a total byte size and a
        // file count.
        val result = withContext(Dispatchers.IO) { viewModel.folderSize(path, file) }
        val sizeStr = Formatter.formatFileSize(viewModel.context, result.size)
        // For a folder "photos" with 14 files this yields a line such as "photos: 2.0 MB (14
        // files)", with the size text following the device locale.
        viewModel.folderSizeResult.value = "${file.name}: $sizeStr (${result.count} files)"
    } catch (e: CancellationException) {
        // Cancelled: nothing to report
    } catch (e: Exception) {
        Log.e("SftpViewModel", "Folder size failed", e)
        viewModel.errorMessage.value = "Size calculation failed: ${e.message}"
    } finally {
        viewModel.folderSizeLoading.value = false
    }
}

private suspend fun loadMediaLink(viewModel: SftpViewModel, file: SftpEntry) {
    val link = viewModel.fetchPublicLink(file.path) ?: return
    // Only apply the link if the current state still refers to this file.
    val current = viewModel.mediaLink.value
    // This equality check keeps a late reply from overwriting the preview after the user has moved
    // to another file.
    if (current?.file == file) {
        viewModel.mediaLink.value = MediaLinkState(file, link, loading = false)
    }
}

private suspend fun playMediaFile(viewModel: SftpViewModel, file: SftpEntry) {
    try {
        val url = viewModel.resolvePlayUrl(file)
        val mimeType = file.mimeType.ifEmpty {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.name.substringAfterLast('.', "").lowercase())
                ?: "video/*"
        }
        Log.d("SftpViewModel", "playMediaFile: launching $url ($mimeType)")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), mimeType)
            // Starting an activity from a context that is not an activity requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        viewModel.context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // This catch must stay before the general one, because ActivityNotFoundException is also
        // an Exception.
        Log.w("SftpViewModel", "playMediaFile: no activity to handle", e)
        viewModel.errorMessage.value = "No media player app installed"
    } catch (e: Exception) {
        Log.e("SftpViewModel", "Play media failed", e)
        viewModel.errorMessage.value = "Playback failed: ${e.message}"
    }
}

private suspend fun copyPublicLink(viewModel: SftpViewModel, file: SftpEntry) {
    try {
        val path = viewModel.currentPath ?: return
        val link = withContext(Dispatchers.IO) { viewModel.publicLink(path, file) }
        val clipboard = viewModel.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        viewModel.statusMessage.value = "Link copied"
    } catch (e: Exception) {
        Log.e("SftpViewModel", "Public link failed", e)
        // Every failure here, clipboard errors included, is shown as this one message.
        viewModel.errorMessage.value = "Share link not supported for this remote"
    }
}

/**
 * One entry's work in the view model's scope: kind 0 sums a folder's size, kind 1 fetches the
 * media preview's link, kind 2 plays the file in a player app, kind 3 copies the entry's public
 * link (rclone remotes that give one).
 */
class SftpEntryJob(
    private val viewModel: SftpViewModel,
    private val entry: SftpEntry,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** As the code builds it: the completion slot is unused (the launch supplies its own). */
    constructor(viewModel: SftpViewModel, entry: SftpEntry, completion: Continuation<*>?, kind: Byte) :
        this(viewModel, entry, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Values 0, 1 and 2 pick their own actions, and any other byte falls through to copying
        // the public link.
        when (kind.toInt()) {
            0 -> calculateFolderSize(viewModel, entry)
            1 -> loadMediaLink(viewModel, entry)
            2 -> playMediaFile(viewModel, entry)
            else -> copyPublicLink(viewModel, entry)
        }
    }
}
