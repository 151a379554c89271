package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The standing-policy repository over [policyDao] (create, list, look up, revoke, prune), which also
 * keeps the agent audit screen's seen-up-to position in [settings].
 */
open class PolicyStore(@JvmField val policyDao: PolicyDao, @JvmField val settings: AppSettingsStore?) {
    constructor(policyDao: PolicyDao) : this(policyDao, null)

    /** Marks the agent audit log seen up to [time], as the audit screen's frame [frame] calls it. */
    @Suppress("UNCHECKED_CAST")
    fun delay(time: Long, frame: Continuation<*>): Any? =
        suspend { checkNotNull(settings) { "no settings store for the audit position" }.setAgentAuditSeenUpTo(time) }
            .startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)

    suspend fun create(policy: StandingPolicy) = policyDao.upsert(policy)

    suspend fun listAll(): List<StandingPolicy> = policyDao.getAll()

    suspend fun get(id: String): StandingPolicy? = policyDao.getById(id)

    suspend fun revoke(id: String) = policyDao.deleteById(id)

    suspend fun pruneExpired() = policyDao.deleteExpired(System.currentTimeMillis())

    suspend fun listActive(): List<StandingPolicy> = policyDao.getActive(System.currentTimeMillis())
}
