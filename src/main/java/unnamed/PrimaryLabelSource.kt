package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the chat_conversations table, built on the database it reads and writes.
 */
class PrimaryLabelSource(val database: RoomDatabase) {
    /** Stores a conversation, replacing the row of the same id. */
    @JvmField
    val adapter = ChatRowAdapter(0)
}
