package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the paste_queue_entries table, built on the database it reads and writes.
 */
class Clock(val database: RoomDatabase)
