package unnamed

/** Resolves the proxy for [target], using the stored copy of the profile when there is one. */
internal class ResolveTargetJob(
    private val kind: Byte,
    private val target: ConnectionProfile,
    private val service: ConnectionsViewModel
) {

    /**
     * The kinds differ only for auto profiles, which kind 1 does not re-read.
     */
    suspend fun run(): Any? =
            when (kind.toInt()) {
                1 -> // Auto profiles are passed as given; others are re-read from the store by id.
                    service.proxyResolver.resolveProxy(
                        if (target.isAuto) {
                            target
                        } else {
                            // Uses the given copy when the store has no profile with this id.
                            service.profileStore.findProfile(target.id)
                                ?: target
                        }
                    )
                else -> // re-read freshly from the store by id
                    service.proxyResolver.resolveProxy(
                        service.profileStore.findProfile(target.id) ?: target
                    )
            }
}
