package unnamed

import android.content.Context
import android.util.Log

class SshKeyRepository2(
    private val keyStore: SshKeyDao,
    private val context: Context,
    private val authPrompter: PermissionBroker,
) : RequestHandler2 {

    override suspend fun listKeys(): List<PasswordEntry> =
        keyStore.listAll().map { k -> vaultEntry(k) }

    override suspend fun fetchKey(id: String): Any? {
        val key = keyStore.findKey(id) ?: return FetchResult.NotFound
        // Hardware-alias keys are rejected before any biometric prompt, so the user is never asked
        // to unlock them.
        if (key.hardwareAlias != null) {
            return FetchResult.Error("Hardware-resident key has no local material")
        }
        val label = key.label
        val fp = key.fingerprintSha256
        // The label is logged only as a short hash.
        Log.d(
            "SshKeySection",
            "fetch(id=$id, label=${EgressFormat.shortHash(label)}, biometricProtected=${key.biometricProtected})",
        )
        // Ask the user to authenticate before the key material is handed out.
        if (key.biometricProtected) {
            Log.d("SshKeySection", "fetch(id=$id): requesting biometric gate")
            val gate = authPrompter.requestPermission(
                "Unlock $label",
                fp,
            )
            Log.d("SshKeySection", "fetch(id=$id): gate returned $gate")
            // Only ALLOW falls through to reading key material; every other result returns before
            // the blob is touched.
            when (gate) {
                AuthResult2.ALLOW -> Unit
                AuthResult2.DENY -> return FetchResult.Denied(
                    "Authentication was declined for key \"${key.label}\"."
                )
                AuthResult2.NO_ACTIVITY -> return FetchResult.Denied(
                    "Key \"${key.label}\" needs authentication, and the prompt could not be shown. " +
                        "Open Haven and try again.",
                )
            }
        }
        return try {
            var raw = key.privateKeyBytes
            val magic = ConnectResult2.MAGIC
            // This repeats the prefix test in listKeys, so both must change together or listing
            // and fetching will classify a blob differently.
            val isSkKey = raw.size >= magic.size &&
                raw.copyOfRange(0, magic.size).contentEquals(magic)
            // SK blobs are returned as stored; other blobs are unwrapped only
            // when isWrapped() reports them as wrapped.
            if (!isSkKey && KeyBlobCipher.isWrapped(raw)) {
                raw = KeyBlobCipher.unwrap(context, raw)
            }
            FetchResult.Signed(raw)
        } catch (e: Exception) {
            Log.w("SshKeySection", "fetch failed for key id=${key.id}: ${e.message}")
            FetchResult.Error("Decryption failed")
        }
    }

    /**
     * Remove an SSH key from the vault. Returns false if no key with [id]
     * exists, true once the delete has run.
     */
    override suspend fun removeKey(id: String): Boolean {
        // The lookup makes a missing id return false instead of calling deleteById regardless.
        keyStore.findKey(id) ?: return false
        keyStore.deleteById(id)
        return true
    }

    /**
     * Set the per-key biometric-prompt flag. Returns false if the key
     * doesn't exist, already matches [enabled], or the user declines the
     * prompt that is required to disable the flag.
     */
    suspend fun setBiometricProtected(id: String, enabled: Boolean): Boolean {
        val entity = keyStore.findKey(id) ?: return false
        // A false result can also mean the flag already matched, not only that the key is missing.
        if (entity.biometricProtected == enabled) return false
        // Only disabling prompts; enabling is saved without authentication. Any result other than
        // ALLOW, including NO_ACTIVITY, leaves the flag unchanged.
        if (entity.biometricProtected && !enabled) {
            // Disabling requires the user to authenticate first.
            val result = authPrompter.requestPermission(
                "Disable biometric lock for ${entity.label}",
                entity.fingerprintSha256,
            )
            if (result != AuthResult2.ALLOW) return false
        }
        keyStore.updateKey(entity.copy(biometricProtected = enabled))
        return true
    }
}

/**
 * A stored key as the vault lists it (listKeys): its kind (SSH or FIDO security key, read from the
 * blob's header) and its protection levels. The keys screen's rows show these levels as badges (the
 * view model's entries by key id).
 */
fun vaultEntry(k: SshKey): PasswordEntry {
            val magic = ConnectResult2.MAGIC
            val privateBytes = k.privateKeyBytes
            // A blob shorter than MAGIC is never treated as SK, and the size check keeps
            // copyOfRange from throwing on short blobs.
            val isSkKey = privateBytes.size >= magic.size &&
                privateBytes.copyOfRange(0, magic.size).contentEquals(magic)

            // Every key starts with the hardware-backed baseline; further
            // protections are added below.
            val protections = mutableSetOf(KeyProtectionLevel.HARDWARE_BACKED)
            // This stays the stored type unless the SK blob decodes, in which case the decoded
            // type replaces it.
            var displayKeyType = k.keyType
            val category = if (isSkKey) {
                // Decode the SK blob to surface UP / UV requirements and the
                // underlying key type. If the blob is malformed, the key still
                // gets the SSH_FIDO_SK category and the HARDWARE_BACKED tier.
                try {
                    val sk = UiUtils.decodeKeyBlob(k.privateKeyBytes)
                    // Bit 0x01 adds user presence and bit 0x04 adds user verification,
                    // independently. For example, flags 0x05 adds both.
                    if ((sk.flags.toInt() and 0x01) != 0) {
                        protections.add(KeyProtectionLevel.REQUIRES_USER_PRESENCE)
                    }
                    if ((sk.flags.toInt() and 0x04) != 0) {
                        protections.add(KeyProtectionLevel.REQUIRES_USER_VERIFICATION)
                    }
                    displayKeyType = sk.keyType
                } catch (e: Exception) {
                    Log.w("SshKeySection", "SK blob parse failed for key id=${k.id}: ${e.message}")
                }
                KeyKind.SSH_FIDO_SK
            } else {
                // The passphrase level is only added for non-SK keys; isEncrypted is ignored for
                // SK blobs.
                if (k.isEncrypted) {
                    protections.add(KeyProtectionLevel.REQUIRES_PASSPHRASE)
                }
                KeyKind.SSH_PRIVATE
            }
            // The biometric gate stacks on top of whatever else is in play.
            if (k.biometricProtected) {
                protections.add(KeyProtectionLevel.BIOMETRIC_PROTECTED)
            }
            return PasswordEntry(
                id = k.id,
                category = EntryCategory.SSH_KEYS,
                kind = category,
                label = k.label,
                keyType = displayKeyType,
                publicKeyOpenSsh = k.publicKeyOpenSsh,
                fingerprintSha256 = k.fingerprintSha256,
                createdAt = k.createdAt,
                protectionLevels = protections,
            )
}
