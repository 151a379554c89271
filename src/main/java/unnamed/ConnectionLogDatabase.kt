package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the connection_logs table of HavenDatabase.
 */
class ConnectionLogDatabase(private val database: RoomDatabase) {

    /** Inserts one entry; an id of 0 lets SQLite assign the next id, which is returned. */
    suspend fun insert(log: ConnectionLog): Long =
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR ABORT INTO `connection_logs` (`id`,`profileId`,`timestamp`,`durationMs`,`status`,`details`,`verboseLog`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindLong(1, log.id)
                statement.bindText(2, log.profileId)
                statement.bindLong(3, log.timestamp)
                statement.bindLong(4, log.durationMs)
                statement.bindText(5, log.status.name)
                if (log.details == null) statement.bindNull(6) else statement.bindText(6, log.details)
                if (log.verboseLog == null) statement.bindNull(7) else statement.bindText(7, log.verboseLog)
                statement.step()
            }
            getLastInsertedRowId(connection)
        }

    /** Every entry, newest first; emits again whenever connection_logs changes. */
    fun observeAll(): Flow<List<ConnectionLog>> =
        createFlow(database, false, arrayOf("connection_logs")) { connection ->
            connection.prepare("SELECT * FROM connection_logs ORDER BY timestamp DESC").use { statement ->
                val id = getColumnIndexOrThrow(statement, "id")
                val profileId = getColumnIndexOrThrow(statement, "profileId")
                val timestamp = getColumnIndexOrThrow(statement, "timestamp")
                val durationMs = getColumnIndexOrThrow(statement, "durationMs")
                val status = getColumnIndexOrThrow(statement, "status")
                val details = getColumnIndexOrThrow(statement, "details")
                val verboseLog = getColumnIndexOrThrow(statement, "verboseLog")
                val list = ArrayList<ConnectionLog>()
                while (statement.step()) {
                    list.add(
                        ConnectionLog(
                            statement.getLong(id),
                            statement.getLong(timestamp),
                            statement.getLong(durationMs),
                            ConnectionStatus2.valueOf(statement.getText(status)),
                            statement.getText(profileId),
                            if (statement.isNull(details)) null else statement.getText(details),
                            if (statement.isNull(verboseLog)) null else statement.getText(verboseLog),
                        )
                    )
                }
                list
            }
        }

    companion object {
        /** The stored status name read back as its ConnectionStatus2. */
        @JvmStatic
        fun parseStatus(value: String): ConnectionStatus2 = ConnectionStatus2.valueOf(value)

        @JvmStatic
        fun statusOf(value: String): ConnectionStatus2 = parseStatus(value)
    }
}
