package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's accessor type for the ssh_keys table: the SshKeyDao it builds.
 */
class KeyStore2(database: RoomDatabase) : SshKeyDao(database)
