package unnamed

/** Quotes a word for a POSIX shell: wrapped in single quotes, each ' written as '\''. */
object ShellQuote {
    @JvmStatic
    fun quote(word: String): String = "'" + word.replace("'", "'\\''") + "'"
}

fun String.shellQuote(): String = ShellQuote.quote(this)
