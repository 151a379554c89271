package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import unnamed.room.CommonUtils

/**
 * HavenDatabase's DAO for what a connection profile owns in tunnel_configs: removed with the
 * profile (the first commit's statement).
 */
class DispatcherHolder(private val database: RoomDatabase) {

    /** The database, as the tunnel config store runs its steps on it. */
    val db: RoomDatabase get() = database

    /** Stores a tunnel config, replacing the row of the same id. */
    @JvmField
    val configAdapter = QueryAdapter(6)

    /** Every tunnel config, newest first, those a profile owns included. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadAll(): List<TunnelConfig> =
        CommonUtils.runInTransaction(DbMappingFunction(11), database, true, false) as List<TunnelConfig>

    /** Deletes every tunnel config the profile owns: several rows or none. */
    suspend fun deleteForProfile(profileId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM tunnel_configs WHERE ownerProfileId = ?").use { statement ->
                statement.bindText(1, profileId)
                statement.step()
            }
        }
    }
}
