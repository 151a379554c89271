package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** Data access for the standing_policies table of HavenDatabase. */
open class PolicyDao(@JvmField val database: RoomDatabase) {

    /** Stores [policy]; a row with the same id is replaced. */
    suspend fun upsert(policy: StandingPolicy) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `standing_policies` (`id`,`clientHint`,`description`,`toolNamesJson`,`argConstraintsJson`,`maxCallsPerMinute`,`expiresAt`,`createdAt`,`enabled`) VALUES (?,?,?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, policy.id)
                statement.bindText(2, policy.clientHint)
                statement.bindText(3, policy.description)
                statement.bindText(4, policy.toolNamesJson)
                if (policy.argConstraintsJson == null) statement.bindNull(5) else statement.bindText(5, policy.argConstraintsJson)
                statement.bindLong(6, policy.maxCallsPerMinute.toLong())
                statement.bindLong(7, policy.expiresAt)
                statement.bindLong(8, policy.createdAt)
                statement.bindLong(9, if (policy.enabled) 1L else 0L)
                statement.step()
            }
        }
    }

    /** Every policy, newest first. */
    suspend fun getAll(): List<StandingPolicy> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM standing_policies ORDER BY createdAt DESC").use { readAll(it) }
        }

    /** The enabled policies that have not expired at [now]. */
    suspend fun getActive(now: Long): List<StandingPolicy> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM standing_policies WHERE enabled = 1 AND expiresAt > ?").use { statement ->
                statement.bindLong(1, now)
                readAll(statement)
            }
        }

    /** The policy with this id, or null. */
    suspend fun getById(id: String): StandingPolicy? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM standing_policies WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                if (statement.step()) read(statement) else null
            }
        }

    /** Removes the policy with this id. */
    suspend fun deleteById(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM standing_policies WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
        }
    }

    /** Removes the policies whose expiry is at or before [now]. */
    suspend fun deleteExpired(now: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM standing_policies WHERE expiresAt <= ?").use { statement ->
                statement.bindLong(1, now)
                statement.step()
            }
        }
    }

    private fun readAll(statement: SQLiteStatement): List<StandingPolicy> {
        val list = ArrayList<StandingPolicy>()
        while (statement.step()) list.add(read(statement))
        return list
    }

    private fun read(statement: SQLiteStatement): StandingPolicy {
        val constraints = getColumnIndexOrThrow(statement, "argConstraintsJson")
        return StandingPolicy(
            statement.getText(getColumnIndexOrThrow(statement, "id")),
            statement.getText(getColumnIndexOrThrow(statement, "clientHint")),
            statement.getText(getColumnIndexOrThrow(statement, "description")),
            statement.getText(getColumnIndexOrThrow(statement, "toolNamesJson")),
            if (statement.isNull(constraints)) null else statement.getText(constraints),
            statement.getLong(getColumnIndexOrThrow(statement, "maxCallsPerMinute")).toInt(),
            statement.getLong(getColumnIndexOrThrow(statement, "expiresAt")),
            statement.getLong(getColumnIndexOrThrow(statement, "createdAt")),
            statement.getLong(getColumnIndexOrThrow(statement, "enabled")) != 0L,
        )
    }
}
