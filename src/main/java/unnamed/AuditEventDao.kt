package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** Data access for the agent_audit_events table of HavenDatabase. */
open class AuditEventDao(@JvmField val database: RoomDatabase) {

    /** Appends [event]; its id is given by the table. */
    suspend fun insert(event: AuditEvent) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT INTO `agent_audit_events` (`timestamp`,`clientHint`,`method`,`toolName`,`argsJson`,`resultSummary`,`durationMs`,`outcome`,`errorMessage`) VALUES (?,?,?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindLong(1, event.timestamp)
                bindNullable(statement, 2, event.clientHint)
                statement.bindText(3, event.method)
                bindNullable(statement, 4, event.toolName)
                bindNullable(statement, 5, event.argsJson)
                bindNullable(statement, 6, event.resultSummary)
                statement.bindLong(7, event.durationMs)
                statement.bindText(8, event.outcome.name)
                bindNullable(statement, 9, event.errorMessage)
                statement.step()
            }
        }
    }

    /** The 200 newest events, newest first. */
    suspend fun getRecent(): List<AuditEvent> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM agent_audit_events ORDER BY timestamp DESC LIMIT ?").use { statement ->
                statement.bindLong(1, 200L)
                val list = ArrayList<AuditEvent>()
                while (statement.step()) list.add(read(statement))
                list
            }
        }

    private fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    private fun text(statement: SQLiteStatement, column: String): String? {
        val index = getColumnIndexOrThrow(statement, column)
        return if (statement.isNull(index)) null else statement.getText(index)
    }

    private fun read(statement: SQLiteStatement): AuditEvent =
        AuditEvent(
            statement.getLong(getColumnIndexOrThrow(statement, "id")),
            statement.getLong(getColumnIndexOrThrow(statement, "timestamp")),
            text(statement, "clientHint"),
            statement.getText(getColumnIndexOrThrow(statement, "method")),
            text(statement, "toolName"),
            text(statement, "argsJson"),
            text(statement, "resultSummary"),
            statement.getLong(getColumnIndexOrThrow(statement, "durationMs")),
            AuthResult.valueOf(statement.getText(getColumnIndexOrThrow(statement, "outcome"))),
            text(statement, "errorMessage"),
        )
}
