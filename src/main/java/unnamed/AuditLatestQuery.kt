package unnamed

import androidx.sqlite.SQLiteConnection

/** The newest audit event's time (null while the audit log is empty), read on the connection Room hands it. */
class AuditLatestQuery : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? =
        (connection as SQLiteConnection).prepare("SELECT MAX(timestamp) FROM agent_audit_events").use { statement ->
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
        }
}
