package unnamed

import androidx.room.RoomDatabase

/** The audit DAO (agent_audit_events) under the name the audit view model takes it by; [db] is its database. */
open class AppDatabase(@JvmField val db: RoomDatabase) : AppDao(db)
