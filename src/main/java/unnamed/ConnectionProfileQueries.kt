package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/*
 * The suspend and Flow members of ConnectionProfileDao that ProfileRepository2 calls, on the
 * DAO's database and its readers (saveProfile is the DAO's own, seen from Kotlin as a suspend
 * function); the SQL of deleteById and touch is the first commit's.
 */

/** Every profile, by sortOrder then label; emits again whenever connection_profiles changes. */
fun ConnectionProfileDao.observeProfiles(): Flow<List<ConnectionProfile>> =
    createFlow(database, false, arrayOf("connection_profiles")) { connection ->
        @Suppress("UNCHECKED_CAST")
        (ConnectionProfileDao.queryAllProfiles(this, connection) as List<ConnectionProfile>)
    }

suspend fun ConnectionProfileDao.getAllProfiles(): List<ConnectionProfile> =
    performSuspending(database, true, false) { connection ->
        @Suppress("UNCHECKED_CAST")
        (ConnectionProfileDao.getAllProfiles(connection) as List<ConnectionProfile>)
    }

suspend fun ConnectionProfileDao.getProfileById(id: String): ConnectionProfile? =
    performSuspending(database, true, false) { connection -> ConnectionProfileDao.getProfileById(connection, id) }

suspend fun ConnectionProfileDao.deleteById(id: String) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM connection_profiles WHERE id = ?").use { statement ->
            statement.bindText(1, id)
            statement.step()
        }
    }
}

suspend fun ConnectionProfileDao.touch(id: String, timestamp: Long) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE connection_profiles SET lastConnected = ? WHERE id = ?").use { statement ->
            statement.bindLong(1, timestamp)
            statement.bindText(2, id)
            statement.step()
        }
    }
}
