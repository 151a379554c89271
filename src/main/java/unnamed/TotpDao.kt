package unnamed

import androidx.room.RoomDatabase

/** The totp_secrets DAO under the name the start graph gives HavenDatabase.R()'s type. */
open class TotpDao(database: RoomDatabase) : TotpSecretDao(database)
