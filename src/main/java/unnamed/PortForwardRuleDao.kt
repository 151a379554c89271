package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the mail_rules table, built on the database it reads and writes.
 */
class PortForwardRuleDao(val database: RoomDatabase)
