package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the standing_policies table, built on the database it reads and writes.
 */
class MailRuleDao(val database: RoomDatabase)
