package unnamed

/**
 * KeyedLookupCoroutine's names: the key store of the SSH key tool provider (ServerContext kind 1),
 * and its DAO's lookup by id.
 */
val ServerContext.sshKeyRepository: SshKeyRepository
    get() = checkNotNull(sshKeys) { "ServerContext kind $kind holds no SSH keys" }

suspend fun SshKeyDao.loadKey(id: String): SshKey? = getKeyRecordById(id)
