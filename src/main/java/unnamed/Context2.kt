package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

/**
 * Data access for the connection_groups table of HavenDatabase (the group lookup of
 * SshIdentityRepository).
 */
class Context2(@JvmField val database: RoomDatabase) {

    /** The group with this id, or null. */
    suspend fun findGroup(id: String): ConnectionGroup? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM connection_groups WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                if (statement.step()) {
                    ConnectionGroup(
                        statement.getLong(getColumnIndexOrThrow(statement, "colorTag")).toInt(),
                        statement.getLong(getColumnIndexOrThrow(statement, "sortOrder")).toInt(),
                        statement.getText(getColumnIndexOrThrow(statement, "id")),
                        statement.getText(getColumnIndexOrThrow(statement, "label")),
                        if (statement.isNull(getColumnIndexOrThrow(statement, "identityId"))) null
                        else statement.getText(getColumnIndexOrThrow(statement, "identityId")),
                        statement.getLong(getColumnIndexOrThrow(statement, "collapsed")) != 0L,
                    )
                } else null
            }
        }
}
