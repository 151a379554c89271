package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the agent_audit_events table, built on the database it reads and writes.
 */
class GroupDao(val database: RoomDatabase)
