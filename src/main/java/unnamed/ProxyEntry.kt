package unnamed

/** One guest session of [ProxyRegistry]: its profile, tags, state and the process running it. */
class ProxyEntry(
    @JvmField val id: String,
    @JvmField val profileId: String,
    @JvmField val tags: List<String>,
    @JvmField val status: GuestSessionState,
    @JvmField val session: LocalPtySession?,
) {
    fun copy(status: GuestSessionState = this.status, session: LocalPtySession? = this.session): ProxyEntry =
        ProxyEntry(id, profileId, tags, status, session)
}
