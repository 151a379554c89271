package unnamed

/**
 * The TOTP secrets as the MCP TOTP tools' confirmation prompts see them: a secret's label by id,
 * read from the totp_secrets table.
 */
class TotpSecretStore(private val repository: TotpSecretRepository) {
    suspend fun labelFor(id: String): String? = repository.store.findById(id)?.label
}
