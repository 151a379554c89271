package unnamed

import androidx.room.RoomDatabase

/** The agent audit log's DAO as the start's module hands it to ContextBundle (binding 3). */
open class AppDao(database: RoomDatabase) : AuditEventDao(database)
