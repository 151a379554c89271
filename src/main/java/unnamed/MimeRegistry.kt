package unnamed

import java.util.Locale

/** The file types the app's editor opens by name: those whose extension's MIME type is text. */
object MimeRegistry {
    /** The text MIME type [name]'s extension stands for; null when it is not a text type. */
    @JvmStatic
    fun lookup(name: String): String? {
        if (!name.contains('.')) return null
        return SftpViewModel.mimeTypeFor(name.lowercase(Locale.ROOT)).takeIf { it.startsWith("text/") }
    }
}
