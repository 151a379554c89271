package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Data access for the ssh_identities table of HavenDatabase (the DAO behind
 * SshIdentityRepository).
 */
open class SshIdentityDao(val database: RoomDatabase) {

    /** Every identity, by name regardless of case. */
    suspend fun listIdentities(): List<SshIdentity> =
        performSuspending(database, true, false) { connection -> readAll(connection) }

    /** The identity with this id, or null. */
    suspend fun findById(id: String): SshIdentity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM ssh_identities WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                if (statement.step()) readIdentity(statement) else null
            }
        }

    /** Stores [identity]; a row with the same id is replaced. */
    suspend fun insert(identity: SshIdentity) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `ssh_identities` (`id`,`name`,`username`,`password`,`keyId`,`createdAt`) VALUES (?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, identity.id)
                statement.bindText(2, identity.name)
                statement.bindText(3, identity.username)
                if (identity.password == null) statement.bindNull(4) else statement.bindText(4, identity.password)
                if (identity.keyId == null) statement.bindNull(5) else statement.bindText(5, identity.keyId)
                statement.bindLong(6, identity.createdAt)
                statement.step()
            }
        }
    }

    companion object {
        /** Every row of ssh_identities, read on [connection] (the observed read of KeyManagerViewModel). */
        fun readAll(connection: SQLiteConnection): List<SshIdentity> =
            connection.prepare("SELECT * FROM ssh_identities ORDER BY name COLLATE NOCASE").use { statement ->
                val list = ArrayList<SshIdentity>()
                while (statement.step()) list.add(readIdentity(statement))
                list
            }

        private fun readIdentity(statement: SQLiteStatement): SshIdentity =
            SshIdentity(
                statement.getText(getColumnIndexOrThrow(statement, "id")),
                statement.getText(getColumnIndexOrThrow(statement, "name")),
                statement.getText(getColumnIndexOrThrow(statement, "username")),
                if (statement.isNull(getColumnIndexOrThrow(statement, "password"))) null
                else statement.getText(getColumnIndexOrThrow(statement, "password")),
                if (statement.isNull(getColumnIndexOrThrow(statement, "keyId"))) null
                else statement.getText(getColumnIndexOrThrow(statement, "keyId")),
                statement.getLong(getColumnIndexOrThrow(statement, "createdAt")),
            )
    }
}
