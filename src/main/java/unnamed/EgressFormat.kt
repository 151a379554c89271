package unnamed

/** Formats network endpoints for log lines. */
object EgressFormat {
    /** "host:port"; an IPv6 literal is put in brackets. */
    @JvmStatic
    fun formatHostPort(host: String?, port: Int): String {
        val h = host ?: ""
        return if (h.contains(':') && !h.startsWith("[")) "[$h]:$port" else "$h:$port"
    }
}
