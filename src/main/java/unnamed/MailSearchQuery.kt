package unnamed

/**
 * A server-side mail search: each given criterion must match. since/before are seconds since the
 * epoch; unreadOnly keeps messages without \Seen.
 */
data class MailSearchQuery(
    @JvmField val from: String? = null,
    @JvmField val to: String? = null,
    @JvmField val subject: String? = null,
    @JvmField val body: String? = null,
    @JvmField val unreadOnly: Boolean = false,
    @JvmField val since: Long? = null,
    @JvmField val before: Long? = null,
) {
    fun isEmpty(): Boolean =
        from == null && to == null && subject == null && body == null && !unreadOnly && since == null && before == null
}
