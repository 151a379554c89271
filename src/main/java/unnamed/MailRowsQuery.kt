package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The mail rules screen's reads, run on the connection Room hands them: kind 8 every rule firing,
 * newest first; kind 10 every queued action, oldest first.
 */
class MailRowsQuery(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        val sql = if (kind.toInt() == 8) "SELECT * FROM mail_rule_firings ORDER BY firedAt DESC, id DESC"
        else "SELECT * FROM mail_rule_pending_actions ORDER BY queuedAt ASC"
        return (connection as SQLiteConnection).prepare(sql).use { statement ->
            val rows = ArrayList<Any>()
            while (statement.step()) rows.add(if (kind.toInt() == 8) firing(statement) else pending(statement))
            rows
        }
    }

    private fun text(statement: SQLiteStatement, name: String): String? =
        getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }

    private fun long(statement: SQLiteStatement, name: String): Long = statement.getLong(getColumnIndexOrThrow(statement, name))

    private fun firing(s: SQLiteStatement) = FiringRecord(
        long(s, "id"), text(s, "ruleId"), text(s, "profileId"), text(s, "folderId"), long(s, "uid"),
        text(s, "messageSubject"), long(s, "firedAt"), text(s, "kind"), long(s, "actionsCompletedMask"), text(s, "outcomeSummary"),
    )

    private fun pending(s: SQLiteStatement) = MailRulePendingAction(
        text(s, "id"), text(s, "ruleId"), text(s, "profileId"), text(s, "folderId"), long(s, "uid"),
        text(s, "messageId"), text(s, "messageSubject"), text(s, "actionJson"), long(s, "queuedAt"),
    )
}
