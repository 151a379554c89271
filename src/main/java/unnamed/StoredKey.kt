package unnamed

/** A key row as the security-key registration makes and keeps it. */
typealias StoredKey = SshKey

/**
 * Keeps [key] under [name] unless a key with the same fingerprint and type is saved already;
 * gives that saved key, or null when [key] was stored.
 */
suspend fun KeyManagerViewModel.checkKnown(key: StoredKey, name: String): StoredKey? {
    val existing = findExistingKey(key.fingerprintSha256, key.keyType, keyDao.dao.getAll())
    if (existing != null) return existing
    keyDao.insert(if (key.label == name) key else key.copy(label = name))
    return null
}
