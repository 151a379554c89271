package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the ssh_keys table of HavenDatabase (the DAO behind the SSH key repositories).
 */
open class SshKeyDao(val database: RoomDatabase) {

    /** Every key, newest first. */
    suspend fun listAll(): List<SshKey> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM ssh_keys ORDER BY createdAt DESC").use { statement ->
                val list = ArrayList<SshKey>()
                while (statement.step()) list.add(readKey(statement))
                list
            }
        }

    /** Every key, newest first; emits again whenever ssh_keys changes. */
    fun observeAllMetadata(): Flow<List<SshKey>> =
        createFlow(database, false, arrayOf("ssh_keys")) { connection ->
            connection.prepare("SELECT * FROM ssh_keys ORDER BY createdAt DESC").use { statement ->
                val list = ArrayList<SshKey>()
                while (statement.step()) list.add(readKey(statement))
                list
            }
        }

    suspend fun getAllKeyRecords(): List<SshKey> = listAll()

    suspend fun getAll(): List<SshKey> = listAll()

    suspend fun getKeyRecordById(id: String): SshKey? = findKey(id)

    suspend fun deleteKeyRecordById(id: String) = deleteById(id)

    /** The key with this id, or null. */
    suspend fun findKey(id: String): SshKey? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM ssh_keys WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                if (statement.step()) readKey(statement) else null
            }
        }

    /** Removes the key with this id; an unknown id changes nothing. */
    suspend fun deleteById(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM ssh_keys WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
        }
    }

    /** Stores [key]; a row with the same id is replaced. */
    suspend fun upsert(key: SshKey) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `ssh_keys` (${COLUMNS.joinToString(",") { "`$it`" }}) VALUES (${COLUMNS.joinToString(",") { "?" }})"
            ).use { statement ->
                bindKey(statement, key)
                statement.step()
            }
        }
    }

    /** Rewrites the stored row of [key]'s id; a key not stored changes nothing. */
    suspend fun updateKey(key: SshKey) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "UPDATE `ssh_keys` SET ${COLUMNS.joinToString(",") { "`$it` = ?" }} WHERE `id` = ?"
            ).use { statement ->
                bindKey(statement, key)
                statement.bindText(COLUMNS.size + 1, key.id)
                statement.step()
            }
        }
    }

    private fun bindKey(statement: SQLiteStatement, key: SshKey) {
        statement.bindText(1, key.id)
        statement.bindText(2, key.label)
        statement.bindText(3, key.keyType)
        statement.bindBlob(4, key.privateKeyBytes)
        statement.bindText(5, key.publicKeyOpenSsh)
        statement.bindText(6, key.fingerprintSha256)
        statement.bindLong(7, key.createdAt)
        statement.bindBoolean(8, key.isEncrypted)
        statement.bindBoolean(9, key.biometricProtected)
        key.certificateBytes?.let { statement.bindBlob(10, it) } ?: statement.bindNull(10)
        key.caConfigId?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
        key.certIssuedAt?.let { statement.bindLong(12, it) } ?: statement.bindNull(12)
        statement.bindBoolean(13, key.enabledForAuth)
        key.passphraseEncrypted?.let { statement.bindText(14, it) } ?: statement.bindNull(14)
        key.hardwareAlias?.let { statement.bindText(15, it) } ?: statement.bindNull(15)
    }

    private fun readKey(statement: SQLiteStatement): SshKey {
        fun column(name: String) = getColumnIndexOrThrow(statement, name)
        fun textOrNull(name: String) = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun blobOrNull(name: String) = column(name).let { if (statement.isNull(it)) null else statement.getBlob(it) }
        return SshKey(
            statement.getText(column("id")),
            statement.getText(column("label")),
            statement.getText(column("keyType")),
            statement.getBlob(column("privateKeyBytes")),
            statement.getText(column("publicKeyOpenSsh")),
            statement.getText(column("fingerprintSha256")),
            statement.getLong(column("createdAt")),
            statement.getBoolean(column("isEncrypted")),
            statement.getBoolean(column("biometricProtected")),
            blobOrNull("certificateBytes"),
            textOrNull("caConfigId"),
            column("certIssuedAt").let { if (statement.isNull(it)) null else statement.getLong(it) },
            statement.getBoolean(column("enabledForAuth")),
            textOrNull("passphraseEncrypted"),
            textOrNull("hardwareAlias"),
        )
    }

    private companion object {
        val COLUMNS = listOf(
            "id", "label", "keyType", "privateKeyBytes", "publicKeyOpenSsh", "fingerprintSha256", "createdAt",
            "isEncrypted", "biometricProtected", "certificateBytes", "caConfigId", "certIssuedAt", "enabledForAuth",
            "passphraseEncrypted", "hardwareAlias",
        )
    }
}
