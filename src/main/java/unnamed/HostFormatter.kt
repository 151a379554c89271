package unnamed

/** Host endpoints as log lines may show them. */
object HostFormatter {
    /** [host]:[port] with the host hashed ([HashUtil.hashWithSuffix]). */
    @JvmStatic
    fun forLog(host: String, port: Int): String = HashUtil.hashWithSuffix(host, port)
}

/** The first [n] characters of [text] (all of it when shorter). */
fun takeKth(n: Int, text: String): String = text.take(n)
