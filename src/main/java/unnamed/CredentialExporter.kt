package unnamed

/**
 * Aggregates credentials from all providers.
 */
class CredentialExporter(
    val cryptoStore: SshKeyRepository2,
    profileStore: ProfileCredentialStore,
    secretRepo: TotpSecretRepository2,
    ageStore: AgeIdentityStore
) {

    private val providers = MapUtils.mapOfPairs(
        CredentialType.SSH_KEYS to cryptoStore,
        CredentialType.PROFILE_CREDENTIALS to profileStore,
        CredentialType.TOTP_SECRETS to secretRepo,
        CredentialType.AGE_IDENTITIES to ageStore,
    )

    /** Load all credentials from all providers. */
    suspend fun exportAll(): List<Any> {
        val items = mutableListOf<Any>()
        // Providers are loaded one at a time. An exception from any provider aborts the export and
        // discards the items already gathered.
        for (provider in providers.values) {
            items.addAll(provider.loadCredentials())
        }
        return items
    }

    /** Every section's listed entries (the vault list's rows), in the sections' order. */
    suspend fun getAll(): List<PasswordEntry> = exportAll().filterIsInstance<PasswordEntry>()

    /** Deletes one credential of a section through the section that serves [kind]; false when none does or it is not there. */
    suspend fun delete(kind: ProviderKind, id: String): Boolean = providers[kind]?.delete(id) ?: false

    /** One credential of a section, opened by the section that serves [kind]. */
    suspend fun fetch(kind: ProviderKind, id: String): LoadResult {
        val provider = providers[kind] ?: return LoadResult.NoProvider.INSTANCE
        return when (val result = provider.fetch(id)) {
            is FetchResult.Signed -> LoadResult.Found(result.payload)
            is FetchResult.Denied -> LoadResult.Declined(result.reason)
            is FetchResult.Error -> LoadResult.Failed(result.reason)
            FetchResult.NotFound -> LoadResult.NotFound.INSTANCE
            else -> LoadResult.Failed(result.toString())
        }
    }
}
