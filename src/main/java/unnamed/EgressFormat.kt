package unnamed

/** Formats network endpoints for log lines. */
object EgressFormat {
    /** "host:port"; an IPv6 literal is put in brackets. */
    @JvmStatic
    fun formatHostPort(host: String?, port: Int): String {
        val h = host ?: ""
        return if (h.contains(':') && !h.startsWith("[")) "[$h]:$port" else "$h:$port"
    }

    /** A host name as it may stand in a log line: "host#" and the first 8 hex digits of its SHA-256. */
    @JvmStatic
    fun redact(host: String?): String {
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest((host ?: "").toByteArray(Charsets.UTF_8))
        return "host#" + digest.take(4).joinToString("") { "%02x".format(it) }
    }

    /** A name as it may stand in a log line: the first 8 hex digits of its SHA-256. */
    @JvmStatic
    fun shortHash(name: String?): String = redact(name).removePrefix("host#")
}
