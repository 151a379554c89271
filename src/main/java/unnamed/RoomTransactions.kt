package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin callers' suspending form of CommonUtils.runInTransaction (Room's performSuspending). */
@Suppress("UNCHECKED_CAST")
suspend fun <R> runInTransaction(block: Function1<Any?, R>, database: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        CommonUtils.runInTransaction(continuation, block as Function1<Any?, Any?>, database, isReadOnly, inTransaction) as R
    }
