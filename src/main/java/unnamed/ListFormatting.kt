package unnamed

/** The code's name for Kotlin's joinToString with its defaults: the items' texts separated by ", ". */
object ListFormatting {
    @JvmStatic
    fun joinToText(items: Iterable<*>?): String = (items ?: emptyList<Any?>()).joinToString()
}
