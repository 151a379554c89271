package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the sync_profiles table, built on the database it reads and writes.
 */
class KnownHostDao(database: RoomDatabase) : KeyStoreDao(database)
