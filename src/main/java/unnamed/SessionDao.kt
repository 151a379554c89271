package unnamed

import androidx.room.RoomDatabase

/**
 * The start component's name for the agent audit log's DAO (agent_audit_events):
 * HavenAppComponentImpl's first DAO getter takes it from HavenDatabase.sessionDao().
 */
open class SessionDao(database: RoomDatabase) : AppDao(database)
