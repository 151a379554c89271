package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's accessor type for the agent_audit_events table: the AuditEventDao it builds.
 */
class GroupDao(database: RoomDatabase) : SessionDao(database)
