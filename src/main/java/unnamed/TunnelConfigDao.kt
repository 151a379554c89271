package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the mail_rule_pending_actions table, built on the database it reads and writes.
 */
class TunnelConfigDao(val database: RoomDatabase)
