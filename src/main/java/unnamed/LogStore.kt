package unnamed

import androidx.room.RoomDatabase

/** The install log's store (SyncProfileDao), named by the database it reads and writes. */
interface LogStore {
    val database: RoomDatabase
}

/** HavenDatabase.L()'s name for the install-log store. */
interface LogDao : LogStore

/** The install-log store as the insert step sees it. */
interface InstallLogDao : LogStore
