package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's accessor type for the standing_policies table: the PolicyDao it builds.
 */
class MailRuleDao(database: RoomDatabase) : PolicyDao(database)
