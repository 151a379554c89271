package unnamed

/** Names as they may stand in a log line: handed on to EgressFormat's short hash. */
object LogSanitizer {
    @JvmStatic
    fun mask(name: String?): String = EgressFormat.shortHash(name)

    @JvmStatic
    fun sanitize(name: String?): String = EgressFormat.shortHash(name)
}
