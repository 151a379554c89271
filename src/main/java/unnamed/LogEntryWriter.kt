/*
 * Records install-log rows through the store, but only when the first value of the holder's
 * loadXml flow is true. Otherwise it returns -1 without writing. Each row gets id 0 and the
 * current time, and is written inside a transaction on the store's database. The companion exposes
 * a flow that watches the proot_install_log table.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class LogEntryWriter(
    private val store: LogStore,
    private val context: DatabaseHolder
) {

    suspend fun writeLogEntry(
        name: String?,
        path: String?,
        mimeType: String? = null,
        size: Int? = null,
        overwrite: Boolean = true,
        title: String? = null,
        description: String? = null
    ): Long {
        // Only one value is read before collection stops, and -1 signals that nothing was written.
        val gate = context.loadXml.firstOrNull() as Boolean
        if (!gate) return -1L
        return runInTransaction(
            StoreTask(
                store,
                InstallLogEntry(
                    0L,
                    name,
                    System.currentTimeMillis(),
                    path,
                    mimeType,
                    size,
                    overwrite,
                    title,
                    description
                ),
                21
            ),
            store.database,
            false,
            true
        )
    }

    /** One install-log event of a distro: its phase and message, marked ok. */
    suspend fun writeLogEntry(distro: String?, event: String?, details: String?): Long =
        writeLogEntry(distro, event, title = details)

    companion object {
        @JvmStatic
        fun observeInstallLog(writer: LogEntryWriter): Flow<Int> =
            Coroutines.observeTables(writer.store.database, arrayOf("proot_install_log"), ProotToolHandler(20))
    }
}
