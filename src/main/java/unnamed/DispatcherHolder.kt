package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * HavenDatabase's DAO for what a connection profile owns in tunnel_configs: removed with the
 * profile (the first commit's statement).
 */
class DispatcherHolder(private val database: RoomDatabase) {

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
