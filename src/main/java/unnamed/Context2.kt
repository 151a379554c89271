package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import unnamed.room.CommonUtils
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

/**
 * Data access for the connection_groups table of HavenDatabase (the group lookup of
 * SshIdentityRepository; the group row's writes run the first commit's statements).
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

    /** Writes the whole row of [group] by its id (MultiTableUpdateAdapter kind 1). */
    suspend fun update(group: ConnectionGroup) {
        CommonUtils.runInTransaction(database, false, true) { connection: SQLiteConnection ->
            MultiTableUpdateAdapter(1.toByte()).handle(connection, group)
        }
    }

    /** Adds [group]'s row (the connections screen's new group). */
    suspend fun insert(group: ConnectionGroup) {
        CommonUtils.runInTransaction(database, false, true) { connection: SQLiteConnection ->
            connection.prepare("INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed, identityId) VALUES (?, ?, ?, ?, ?, ?)").use { statement ->
                statement.bindText(1, group.id)
                statement.bindText(2, group.label)
                statement.bindLong(3, group.colorTag.toLong())
                statement.bindLong(4, group.sortOrder.toLong())
                statement.bindLong(5, if (group.collapsed) 1L else 0L)
                group.identityId?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                statement.step()
            }
        }
    }

    /** Writes the group's collapsed flag (ConnectionFlagAction kind 1). */
    suspend fun setCollapsed(id: String, collapsed: Boolean) {
        CommonUtils.runInTransaction(ConnectionFlagAction(collapsed, id, 1.toByte()), database, false, true)
    }

    /** Deletes the group's row (DbActionFunction kind 13). */
    suspend fun delete(id: String) {
        CommonUtils.runInTransaction(DbActionFunction(id, 13.toByte()), database, false, true)
    }
}
