package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation

/** A saved rclone sync profile (a sync_profiles row). */
typealias SyncProfile = ProgressEvent

/** A sync profile under the name the MCP sync tool saves it by. */
typealias SyncJob = ProgressEvent

/** The sync profiles' store under the name the MCP sync tool reaches it by. */
typealias SyncJobRepository = SyncProfileRepository

/** The DAO steps under the name the sync tool's lookup builds (kind 17: a sync_profiles row by id, null when unknown). */
typealias QueryLambda = DaoQueryCallback

/** The sync profiles' store; [dao] carries the database that holds sync_profiles. */
open class SyncProfileRepository(@JvmField val dao: SyncProfileDao) {
    /** Saves [job] as its sync_profiles row, replacing the row of the same id (a suspending call in its caller's frame). */
    fun save(job: SyncJob, continuation: Continuation<Any?>): Any? =
        CommonUtils.runInTransaction(continuation, { db: Any? ->
            val st = (db as SqlConnection).prepareStatement(
                "INSERT OR REPLACE INTO sync_profiles (id, name, srcFs, dstFs, mode, includePatterns, excludePatterns, " +
                    "minSize, maxSize, bandwidthLimit, createdAt, lastRunAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            )
            try {
                val text = listOf(job.id, job.name, job.srcFs, job.dstFs, job.mode, job.includePatterns, job.excludePatterns,
                    job.minSize, job.maxSize, job.bandwidthLimit)
                text.forEachIndexed { i, value -> if (value == null) st.bindNull(i + 1) else st.bindText(i + 1, value) }
                st.bindLong(11, job.createdAt)
                job.lastRunAt?.let { st.bindLong(12, it) } ?: st.bindNull(12)
                st.step()
                Unit
            } finally {
                st.close()
            }
        }, dao.database, false, true)
}

/** Room's suspending database call under the name the sync tool makes it by (CommonUtils.runInTransaction). */
object DatabaseCalls {
    @JvmStatic
    fun execute(continuation: Continuation<*>, block: Function1<*, *>, database: RoomDatabase, readOnly: Boolean,
                inTransaction: Boolean): Any? = CommonUtils.runInTransaction(continuation, block, database, readOnly, inTransaction)
}
