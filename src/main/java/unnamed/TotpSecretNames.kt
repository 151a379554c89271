package unnamed

// The vault's TOTP section (TotpSecretRepository2) under the names it uses.

/** The totp_secrets DAO the section reads. */
typealias SecretRepositoryStore = TotpSecretDao

/** A totp_secrets row; its secret is stored sealed (encryptedSecret). */
typealias TotpSecretRecord = TotpEntry

/** The totp_secrets list step (DbMappingFunction kind 4, newest first). */
typealias DaoListCallback = DbMappingFunction

/** A listed entry's protection levels. */
typealias SecretFlag = KeyProtectionLevel

/** No TOTP secret has the asked id. */
typealias TotpNotFound = FetchResult.NotFound

/** The stored TOTP secret did not open. */
typealias TotpFailure = FetchResult.Error

/** The stored TOTP secret opened; the section hands no material out with it. */
class TotpSuccess : FetchResult() {
    override fun toString(): String = "TotpSuccess"
}
