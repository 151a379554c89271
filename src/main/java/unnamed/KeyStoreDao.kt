package unnamed

import androidx.room.RoomDatabase

/** The sync_profiles DAO under the name the start graph gives HavenDatabase.Q()'s type. */
open class KeyStoreDao(val database: RoomDatabase)
