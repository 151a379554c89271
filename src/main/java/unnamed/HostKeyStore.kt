package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Data access for the known_hosts table of HavenDatabase: the host keys the user has trusted,
 * one per hostname and port.
 */
class HostKeyStore(val database: RoomDatabase) {

    /** The key trusted for [hostname]:[port], or null when the host was never trusted. */
    suspend fun findByHost(hostname: String, port: Int): HostKeyEntry? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM known_hosts WHERE hostname = ? AND port = ? LIMIT 1").use { statement ->
                statement.bindText(1, hostname)
                statement.bindLong(2, port.toLong())
                if (statement.step()) readEntry(statement) else null
            }
        }

    /** Every trusted key, by hostname. */
    suspend fun getAll(): List<HostKeyEntry> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM known_hosts ORDER BY hostname ASC").use { statement ->
                val list = ArrayList<HostKeyEntry>()
                while (statement.step()) list.add(readEntry(statement))
                list
            }
        }

    /** Forgets the key of [hostname]:[port]. */
    suspend fun deleteByHost(hostname: String, port: Int) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM known_hosts WHERE hostname = ? AND port = ?").use { statement ->
                statement.bindText(1, hostname)
                statement.bindLong(2, port.toLong())
                statement.step()
            }
        }
    }

    /**
     * Trusts [entry] for its hostname and port: any key stored for them before is removed in the
     * same transaction, so one key stays. Returns the new row's id.
     */
    suspend fun replace(entry: HostKeyEntry): Long =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM known_hosts WHERE hostname = ? AND port = ?").use { statement ->
                statement.bindText(1, entry.hostname)
                statement.bindLong(2, entry.port.toLong())
                statement.step()
            }
            connection.prepare(
                "INSERT OR ABORT INTO `known_hosts` (`id`,`hostname`,`port`,`keyType`,`publicKeyBase64`,`fingerprint`,`firstSeen`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindLong(1, entry.id)
                statement.bindText(2, entry.hostname)
                statement.bindLong(3, entry.port.toLong())
                statement.bindText(4, entry.keyType)
                statement.bindText(5, entry.publicKeyBase64)
                statement.bindText(6, entry.fingerprint)
                statement.bindLong(7, entry.firstSeen)
                statement.step()
            }
            getLastInsertedRowId(connection)
        }

    private fun readEntry(statement: SQLiteStatement): HostKeyEntry =
        HostKeyEntry(
            statement.getLong(getColumnIndexOrThrow(statement, "id")),
            statement.getText(getColumnIndexOrThrow(statement, "hostname")),
            // The port is stored as a long and narrowed to int.
            statement.getLong(getColumnIndexOrThrow(statement, "port")).toInt(),
            statement.getText(getColumnIndexOrThrow(statement, "keyType")),
            statement.getText(getColumnIndexOrThrow(statement, "publicKeyBase64")),
            statement.getText(getColumnIndexOrThrow(statement, "fingerprint")),
            statement.getLong(getColumnIndexOrThrow(statement, "firstSeen")),
        )
}
