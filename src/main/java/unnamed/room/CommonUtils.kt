package unnamed.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import unnamed.RoomSqlConnection

/**
 * unnamed.CommonUtils.runInTransaction as the suspending call the Kotlin DAOs make (Room's
 * DBUtil.performSuspending): the step gets the pooled connection as the code's SqlConnection.
 */
object CommonUtils {

    suspend fun runInTransaction(database: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
        runInTransaction(block, database, isReadOnly, inTransaction)

    @Suppress("UNCHECKED_CAST")
    suspend fun runInTransaction(block: Function1<*, *>, config: RoomDatabase, readOnly: Boolean, isolated: Boolean): Any? =
        performSuspending(config, readOnly, isolated) { connection ->
            (block as Function1<Any?, Any?>).invoke(RoomSqlConnection(connection))
        }
}
