package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/** The names a link's target is told apart by when it opens (SftpFileAction's variant 2). */
object TextFileTypes {
    /**
     * Whether [name] opens in the editor, as a tap decides it: a name with no extension or nothing before its last
     * dot, or a known text extension.
     */
    @JvmStatic
    fun isText(name: String): Boolean {
        val ext = name.substringAfterLast('.', "")
        if (ext.isEmpty() || name.substringBeforeLast('.', "").isEmpty()) return true
        return ext.lowercase(Locale.ROOT) in MediaScreensKt.textExtensions
    }
}

object PreviewFormats {
    /** The type [name]'s preview shows it as (an image, video or audio type); null when it has none. */
    @JvmStatic
    fun formatOf(name: String): String? = SftpViewModel.mimeTypeFor(name).takeIf { SftpViewModel.isPreviewable(it) }
}

/** Shows [message] on the error line. */
fun MutableStateFlow<String?>.postError(message: String) {
    value = message
}

/** The file at [path] on the open source [backend] (SftpViewModel.openFileSystem). */
class OpenedSourceFile(private val viewModel: SftpViewModel, private val backend: Backend, private val path: String) {
    /** Saves the file under [fileName]: into the device's Downloads, or, with [share], to a document other apps get. */
    suspend fun saveTo(fileName: String, share: Boolean) {
        val entry = backend.stat(path).copy(name = fileName, path = path)
        if (share) viewModel.exportEntry(entry, true) else viewModel.downloadEntry(entry)
    }
}
