package unnamed

/**
 * One row of the age_identities table (entity AgeIdentityEntity): an age X25519 identity.
 * Columns: [uuid] is `id`, [name] is `label`, [publicKey] (the "age1…" recipient) is
 * `recipient`, [privateKeyEncrypted] (the sealed "AGE-SECRET-KEY-1…" text) is `secret`, and
 * [id] (creation time in milliseconds) is `createdAt`. As a row's [LabelInfo] its title is the name
 * and its subtitle the recipient.
 */
data class AgeIdentity(
    val id: Long,
    val uuid: String,
    val name: String,
    val publicKey: String,
    val privateKeyEncrypted: String,
) : LabelInfo(name, publicKey)
