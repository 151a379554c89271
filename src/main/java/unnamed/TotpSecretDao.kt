package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the totp_secrets table of HavenDatabase.
 */
open class TotpSecretDao(val database: RoomDatabase) {

    /** Every secret, newest first. */
    suspend fun getAll(): List<TotpEntry> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM totp_secrets ORDER BY createdAt DESC").use { statement ->
                val list = ArrayList<TotpEntry>()
                while (statement.step()) list.add(readEntry(statement))
                list
            }
        }

    /** Every secret, newest first; emits again whenever totp_secrets changes. */
    fun observeAll(): Flow<List<TotpEntry>> =
        createFlow(database, false, arrayOf("totp_secrets")) { connection ->
            connection.prepare("SELECT * FROM totp_secrets ORDER BY createdAt DESC").use { statement ->
                val list = ArrayList<TotpEntry>()
                while (statement.step()) list.add(readEntry(statement))
                list
            }
        }

    /** The secret with this id, or null. */
    suspend fun findById(id: String): TotpEntry? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM totp_secrets WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                if (statement.step()) readEntry(statement) else null
            }
        }

    /** The vault section's name for [findById]. */
    suspend fun find(id: String): TotpEntry? = findById(id)

    /** Stores [entry]; a row with the same id is replaced. */
    suspend fun insert(entry: TotpEntry) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `totp_secrets` (`id`,`label`,`secret`,`issuer`,`accountName`,`algorithm`,`digits`,`periodSeconds`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, entry.id)
                statement.bindText(2, entry.label)
                statement.bindText(3, entry.secret)
                if (entry.issuer == null) statement.bindNull(4) else statement.bindText(4, entry.issuer)
                if (entry.accountName == null) statement.bindNull(5) else statement.bindText(5, entry.accountName)
                statement.bindText(6, entry.algorithm)
                statement.bindLong(7, entry.digits.toLong())
                statement.bindLong(8, entry.periodSeconds.toLong())
                statement.bindLong(9, entry.createdAt)
                statement.step()
            }
        }
    }

    /** Removes the secret with this id. */
    suspend fun deleteById(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM totp_secrets WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
        }
    }

    private fun readEntry(statement: SQLiteStatement): TotpEntry =
        TotpEntry(
            statement.getText(getColumnIndexOrThrow(statement, "id")),
            statement.getText(getColumnIndexOrThrow(statement, "label")),
            statement.getText(getColumnIndexOrThrow(statement, "secret")),
            if (statement.isNull(getColumnIndexOrThrow(statement, "issuer"))) null
            else statement.getText(getColumnIndexOrThrow(statement, "issuer")),
            if (statement.isNull(getColumnIndexOrThrow(statement, "accountName"))) null
            else statement.getText(getColumnIndexOrThrow(statement, "accountName")),
            statement.getText(getColumnIndexOrThrow(statement, "algorithm")),
            // Digits and period are stored as longs and narrowed to int.
            statement.getLong(getColumnIndexOrThrow(statement, "digits")).toInt(),
            statement.getLong(getColumnIndexOrThrow(statement, "periodSeconds")).toInt(),
            statement.getLong(getColumnIndexOrThrow(statement, "createdAt")),
        )
}
