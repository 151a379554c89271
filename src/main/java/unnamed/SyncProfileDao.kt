package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's DAO for the proot_install_log table, built on the database it reads and writes.
 */
class SyncProfileDao(override val database: RoomDatabase) : LogDao, InstallLogDao
