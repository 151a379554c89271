package unnamed

/** The standing-policy repository over [policyDao] (create, list, look up, revoke, prune). */
open class PolicyStore(@JvmField val policyDao: PolicyDao) {
    suspend fun create(policy: StandingPolicy) = policyDao.upsert(policy)

    suspend fun listAll(): List<StandingPolicy> = policyDao.getAll()

    suspend fun get(id: String): StandingPolicy? = policyDao.getById(id)

    suspend fun revoke(id: String) = policyDao.deleteById(id)

    suspend fun pruneExpired() = policyDao.deleteExpired(System.currentTimeMillis())

    suspend fun listActive(): List<StandingPolicy> = policyDao.getActive(System.currentTimeMillis())
}
