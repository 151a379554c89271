package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob

/** The code's name for a kotlinx.coroutines job: it hands every call on to [job]. */
@OptIn(InternalCoroutinesApi::class)
class CoroutineJob(private val job: CompletableJob) : CompletableJob by job

/** CoroutineJobs.create() is SupervisorJob(). */
object CoroutineJobs {
    @JvmStatic
    fun create(): CoroutineJob = CoroutineJob(SupervisorJob())
}
