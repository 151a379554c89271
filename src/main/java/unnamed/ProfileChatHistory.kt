package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * The AI-chat history a connection profile owns (chat_conversations and their chat_messages),
 * removed with the profile: the work of ItemLocalizer's removal for ProfileRepository2 until
 * ItemLocalizer comes into the build (its statements, DbActionFunction kinds 8 then 4).
 */
class ProfileChatHistory(private val database: RoomDatabase) {

    /** Messages first: their subquery finds the profile's conversations only while these remain. */
    suspend fun remove(profileId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM chat_messages WHERE conversationId IN (SELECT id FROM chat_conversations WHERE profileId = ?)").use { statement ->
                statement.bindText(1, profileId)
                statement.step()
            }
            connection.prepare("DELETE FROM chat_conversations WHERE profileId = ?").use { statement ->
                statement.bindText(1, profileId)
                statement.step()
            }
        }
    }
}
