package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the mail_watermarks table, built on the database it reads and writes.
 */
class PasteQueueDao(val database: RoomDatabase)
