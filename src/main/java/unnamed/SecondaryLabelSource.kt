package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the chat_messages table, built on the database it reads and writes.
 */
class SecondaryLabelSource(val database: RoomDatabase) {
    /** Stores a message, replacing the row of the same id. */
    @JvmField
    val adapter = ChatRowAdapter(1)
}
