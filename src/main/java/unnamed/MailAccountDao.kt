package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Data access for the mail_rules table of HavenDatabase. */
class MailAccountDao(@JvmField val database: RoomDatabase) {

    /** The enabled rules that apply to the account (its own and those for any account), in rule order. */
    suspend fun enabledRulesFor(profileId: String): List<AccountConfig> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT * FROM mail_rules WHERE enabled = 1 AND (accountProfileId IS NULL OR accountProfileId = ?) ORDER BY orderIndex ASC, createdAt ASC"
            ).use { statement ->
                statement.bindText(1, profileId)
                val list = ArrayList<AccountConfig>()
                while (statement.step()) list.add(readRule(statement))
                list
            }
        }

    /** Every rule, in rule order. */
    suspend fun allRules(): List<AccountConfig> =
        performSuspending(database, true, false) { connection ->
            allRules(connection)
        }

    suspend fun findById(id: String): AccountConfig? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM mail_rules WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                if (statement.step()) readRule(statement) else null
            }
        }

    /** Stores [rule]; a row with the same id is replaced. */
    suspend fun upsert(rule: AccountConfig) {
        performSuspending(database, false, true) { connection -> writeRule(connection, rule) }
    }

    suspend fun delete(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM mail_rules WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
        }
    }

    suspend fun markFired(id: String, firedAt: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE mail_rules SET lastFiredAt = ? WHERE id = ?").use { statement ->
                statement.bindLong(1, firedAt)
                statement.bindText(2, id)
                statement.step()
            }
        }
    }

    companion object {
        /** Every rule on [connection], in rule order. */
        @JvmStatic
        fun allRules(connection: SQLiteConnection): List<AccountConfig> =
            connection.prepare("SELECT * FROM mail_rules ORDER BY orderIndex ASC, createdAt ASC").use { statement ->
                val list = ArrayList<AccountConfig>()
                while (statement.step()) list.add(readRule(statement))
                list
            }

        /** Stores [rule] on [connection]; a row with the same id is replaced. */
        @JvmStatic
        fun writeRule(connection: SQLiteConnection, rule: AccountConfig) {
            connection.prepare(
                "INSERT OR REPLACE INTO `mail_rules` (`id`,`name`,`enabled`,`orderIndex`,`accountProfileId`,`folderId`,`criteriaJson`,`actionsJson`,`stopOnMatch`,`notifyOnFire`,`createdAt`,`lastFiredAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, rule.id)
                statement.bindText(2, rule.name)
                statement.bindLong(3, if (rule.enabled) 1L else 0L)
                statement.bindLong(4, rule.orderIndex.toLong())
                if (rule.accountProfileId == null) statement.bindNull(5) else statement.bindText(5, rule.accountProfileId)
                statement.bindText(6, rule.folderId)
                statement.bindText(7, rule.conditionsJson)
                statement.bindText(8, rule.actionsJson)
                statement.bindLong(9, if (rule.stopOnMatch) 1L else 0L)
                statement.bindLong(10, if (rule.notifyOnFire) 1L else 0L)
                statement.bindLong(11, rule.createdAt)
                if (rule.lastFiredAt == null) statement.bindNull(12) else statement.bindLong(12, rule.lastFiredAt)
                statement.step()
            }
        }

        @JvmStatic
        fun readRule(statement: SQLiteStatement): AccountConfig {
            fun col(name: String) = getColumnIndexOrThrow(statement, name)
            return AccountConfig(
                statement.getText(col("id")),
                statement.getText(col("name")),
                statement.getLong(col("enabled")) != 0L,
                statement.getLong(col("orderIndex")).toInt(),
                if (statement.isNull(col("accountProfileId"))) null else statement.getText(col("accountProfileId")),
                statement.getText(col("folderId")),
                statement.getText(col("criteriaJson")),
                statement.getText(col("actionsJson")),
                statement.getLong(col("stopOnMatch")) != 0L,
                statement.getLong(col("notifyOnFire")) != 0L,
                statement.getLong(col("createdAt")),
                if (statement.isNull(col("lastFiredAt"))) null else statement.getLong(col("lastFiredAt")),
            )
        }
    }
}
