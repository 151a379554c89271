package unnamed

import androidx.room.RoomDatabase

/**
 * HavenDatabase's accessor type for the totp_secrets table: the TotpSecretDao it builds.
 */
class WorkspaceDao(database: RoomDatabase) : TotpDao(database)
