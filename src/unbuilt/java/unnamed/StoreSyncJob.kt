/*
 * Runs a ConfigSyncBlock, built from the config handler and kind, against the store, and returns
 * runWith's result.
 */
package unnamed

internal class StoreSyncJob(
    private val kind: Byte,
    private val store: SyncTarget,
    private val config: ConfigRouteHandler,
) {

    suspend operator fun invoke(): Any? {
        return runWith(
            store,
            ConfigSyncBlock(config, null, kind)
        )
    }
}
