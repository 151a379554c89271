package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's accessor type for the ssh_identities table: the SshIdentityDao it builds.
 */
class AgentAuditDao(database: RoomDatabase) : SshIdentityDao(database)
