package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Data access for the mail_watermarks table of HavenDatabase: how far each folder has been polled. */
class MailFolderDao(private val database: RoomDatabase) {

    suspend fun find(profileId: String, folderId: String): MailWatermark? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM mail_watermarks WHERE profileId = ? AND folderId = ?").use { statement ->
                statement.bindText(1, profileId)
                statement.bindText(2, folderId)
                if (!statement.step()) return@use null
                fun col(name: String) = getColumnIndexOrThrow(statement, name)
                MailWatermark(
                    statement.getText(col("profileId")),
                    statement.getText(col("folderId")),
                    statement.getLong(col("uidValidity")),
                    statement.getLong(col("lastSeenUid")),
                    if (statement.isNull(col("uidNext"))) null else statement.getLong(col("uidNext")),
                    statement.getLong(col("lastPolledAt")),
                )
            }
        }

    /** Stores [mark]; the row of the same account and folder is replaced. */
    suspend fun upsert(mark: MailWatermark) {
        performSuspending(database, false, true) { connection -> writeMark(connection, mark) }
    }

    companion object {
        /** Stores [mark] on [connection]; the row of the same account and folder is replaced. */
        @JvmStatic
        fun writeMark(connection: SQLiteConnection, mark: MailWatermark) {
            connection.prepare(
                "INSERT OR REPLACE INTO `mail_watermarks` (`profileId`,`folderId`,`uidValidity`,`lastSeenUid`,`uidNext`,`lastPolledAt`) VALUES (?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, mark.profileId)
                statement.bindText(2, mark.folderId)
                statement.bindLong(3, mark.uidValidity)
                statement.bindLong(4, mark.lastSeenUid)
                if (mark.uidNext == null) statement.bindNull(5) else statement.bindLong(5, mark.uidNext)
                statement.bindLong(6, mark.lastPolledAt)
                statement.step()
            }
        }
    }
}
