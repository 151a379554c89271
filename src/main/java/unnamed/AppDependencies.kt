package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Data access for the age_identities table of HavenDatabase (the DAO behind
 * AgeIdentityRepository).
 */
class AppDependencies(val database: RoomDatabase) {

    /** Stores [identity]; a row with the same id is replaced. */
    suspend fun insert(identity: AgeIdentity) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `age_identities` (`id`,`label`,`recipient`,`secret`,`createdAt`) VALUES (?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, identity.uuid)
                statement.bindText(2, identity.name)
                statement.bindText(3, identity.publicKey)
                statement.bindText(4, identity.privateKeyEncrypted)
                statement.bindLong(5, identity.id)
                statement.step()
            }
        }
    }

    /** The identity with row id [id], or null when there is none. */
    suspend fun loadIdentity(id: String): AgeIdentity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM age_identities WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                if (statement.step()) readIdentity(statement) else null
            }
        }

    /** Every identity, newest first. */
    suspend fun listIdentities(): List<AgeIdentity> =
        performSuspending(database, true, false) { connection -> readAll(connection) }

    companion object {
        /** Every row of age_identities, read on [connection] (the observed read of KeyManagerViewModel). */
        fun readAll(connection: SQLiteConnection): List<AgeIdentity> =
            connection.prepare("SELECT * FROM age_identities ORDER BY createdAt DESC").use { statement ->
                val list = ArrayList<AgeIdentity>()
                while (statement.step()) list.add(readIdentity(statement))
                list
            }

        private fun readIdentity(statement: SQLiteStatement): AgeIdentity =
            AgeIdentity(
                statement.getLong(getColumnIndexOrThrow(statement, "createdAt")),
                statement.getText(getColumnIndexOrThrow(statement, "id")),
                statement.getText(getColumnIndexOrThrow(statement, "label")),
                statement.getText(getColumnIndexOrThrow(statement, "recipient")),
                statement.getText(getColumnIndexOrThrow(statement, "secret")),
            )
    }
}
