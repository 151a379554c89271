package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Data access for the mail_rule_pending_actions table of HavenDatabase: rule actions queued for later. */
class MailLabelDao(private val database: RoomDatabase) {

    suspend fun insert(action: MailRulePendingAction) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `mail_rule_pending_actions` (`id`,`ruleId`,`profileId`,`folderId`,`uid`,`messageId`,`messageSubject`,`actionJson`,`queuedAt`) VALUES (?,?,?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, action.id)
                statement.bindText(2, action.ruleId)
                statement.bindText(3, action.profileId)
                statement.bindText(4, action.folderId)
                statement.bindLong(5, action.uid)
                statement.bindText(6, action.messageId)
                if (action.messageSubject == null) statement.bindNull(7) else statement.bindText(7, action.messageSubject)
                statement.bindText(8, action.actionJson)
                statement.bindLong(9, action.queuedAt)
                statement.step()
            }
        }
    }

    /** The queued actions, oldest first. */
    suspend fun all(): List<MailRulePendingAction> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM mail_rule_pending_actions ORDER BY queuedAt ASC").use { statement ->
                val list = ArrayList<MailRulePendingAction>()
                while (statement.step()) {
                    fun col(name: String) = getColumnIndexOrThrow(statement, name)
                    list.add(
                        MailRulePendingAction(
                            statement.getText(col("id")),
                            statement.getText(col("ruleId")),
                            statement.getText(col("profileId")),
                            statement.getText(col("folderId")),
                            statement.getLong(col("uid")),
                            statement.getText(col("messageId")),
                            if (statement.isNull(col("messageSubject"))) null else statement.getText(col("messageSubject")),
                            statement.getText(col("actionJson")),
                            statement.getLong(col("queuedAt")),
                        )
                    )
                }
                list
            }
        }

    suspend fun delete(id: String) {
        performSuspending(database, false, true) { connection -> deleteById(connection, id) }
    }

    companion object {
        /** Removes the queued action [id] on [connection]. */
        @JvmStatic
        fun deleteById(connection: SQLiteConnection, id: String) {
            connection.prepare("DELETE FROM mail_rule_pending_actions WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
        }
    }
}
