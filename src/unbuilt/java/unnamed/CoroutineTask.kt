/*
 * Three suspend entry points: one runs a FIDO assertion over USB or NFC, one loads a media file
 * from a URL or a request path and queues it as image or audio, and one applies SSH key setting
 * changes from a JSON request. The media loader turns every failure into a reportError call
 * instead of throwing. The SSH update validates each requested field, persists it through the
 * repository and then rebuilds its JSON reply from a fresh reload of the key.
 */
package unnamed

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

suspend fun assertFidoCredential(
    input: ConnectionInput,
    usbDeviceId: ValueHolder,
    silent: Boolean,
    authenticator: FidoAuthenticator,
    rpId: String,
    challenge: ByteArray,
    allowIds: ByteArray,
    userVerification: String,
): FidoAssertion {
    // Records the USB device id for the caller; an NFC input leaves null here.
    usbDeviceId.value = (input as? ConnectionInput.Usb)?.device?.deviceId
    // In silent mode the connection state shown to the user is left untouched.
    if (!silent) {
        val transport = when (input) {
            is ConnectionInput.Usb -> TransportType.USB
            is ConnectionInput.Nfc -> TransportType.NFC
        }
        authenticator.connectionState.value = ConnectionState(transport, authenticator.statusLabel)
    }

    // Both transports get the same arguments, with the allowed ids passed as a list of single
    // bytes.
    val assertion = when (input) {
        is ConnectionInput.Usb -> authenticator.assertOverUsb(
            input.device, rpId, challenge, allowIds.toList(), silent, userVerification, true
        )
        is ConnectionInput.Nfc -> authenticator.assertOverNfc(
            input.tag, rpId, challenge, allowIds.toList(), silent, userVerification, true
        )
    }

    // Only sizes, flags and counter are logged, never the signature bytes themselves.
    Log.d(
        "FidoAuthenticator",
        "FIDO2 assertion success: sig=${assertion.signature.size}b, flags=0x${String.format("%02x", assertion.flags)}, counter=${assertion.counter}"
    )
    return assertion
}

suspend fun loadMediaFile(
    url: String?,
    tool: MediaTool,
    path: String?,
    requestId: String,
    mimeType: String?,
    caption: String?,
    directRead: Boolean,
) {
    try {
        val name: String
        val file: File
        if (url != null) {
            name = url.substringBefore('?').substringAfterLast('/')
            val connection = URL(url).openConnection()
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            // A last segment with no dot yields an empty string, which becomes "bin".
            val extension = url.substringBefore('?').substringAfterLast('.', "").ifEmpty { "bin" }
            file = tool.writeTempFile(connection.inputStream, extension)
        } else {
            name = path!!.substringAfterLast('/')
            file = tool.resolveFile(requestId, path)
        }

        // The first bytes are used to sniff the type when neither the caller nor the file name gives one.
        val header = ByteArray(32)
        // read returns -1 on an empty file, so headerLen can be -1 or smaller than 32.
        val headerLen = FileInputStream(file).use { it.read(header) }

        var resolved = mimeType
        if (resolved == null) {
            // A name-based guess is kept only when it is image or audio; otherwise the header
            // bytes decide, and the whole zero-filled buffer is sniffed if nothing was read.
            resolved = guessMimeType(name).takeIf { it.startsWith("image/") || it.startsWith("audio/") }
                ?: MediaTool.sniffMimeType(if (headerLen > 0) header.copyOf(headerLen) else header)
        }
        if (resolved == null) {
            // The file is deleted before reporting, both for a downloaded temp file and for a
            // resolved request file.
            file.delete()
            tool.reportError(requestId, url
                    ?: path, "could not determine media type — pass mimeType")
            return
        }

        val mediaType: MediaType = when {
            resolved.startsWith("image/") -> MediaType.IMAGE
            resolved.startsWith("audio/") -> MediaType.AUDIO
            else -> {
                file.delete()
                tool.reportError(requestId, url
                        ?: path, "unsupported media type '$resolved' (image/* and audio/* only)")
                return
            }
        }

        val absolutePath = file.absolutePath
        val queue = tool.mediaQueue
        // Each item takes a fresh id from the queue's shared counter, so ids increase in enqueue
        // order.
        queue.enqueue(
            QueuedMedia(
                id = queue.nextId.getAndIncrement(),
                type = mediaType,
                path = absolutePath,
                mimeType = resolved,
                caption = caption,
                directRead = directRead,
            )
        )
    } catch (e: Throwable) {
        // Network, file and queue failures all end here; the reported message falls back to
        // toString when it has none.
        tool.reportError(requestId, url ?: path, e.message ?: e.toString())
    }
}

/**
 * Update an existing SSH key's authentication settings.
 * Allowed: enabledForAuth, verifyRequired (FIDO2 only), storedPassphrase.
 */
suspend fun updateSshKey(caller: JSONObject, tools: ToolContext): JSONObject {
    val sshKeyRepository = tools.service as SshKeyRepository
    val keyId = caller.optString("keyId")
    // optString gives an empty string for a missing key, so absence is caught here.
    if (keyId.isBlank()) {
        throw IllegalArgumentException("keyId required")
    }
    val key: SshKey = sshKeyRepository.dao.load(keyId)
        ?: throw IllegalArgumentException("SSH key not found: $keyId")
    val changes = JSONArray()

    // Each setting is applied only if present and is persisted immediately, so a later validation
    // error leaves earlier changes saved.
    if (caller.has("enabledForAuth")) {
        sshKeyRepository.setEnabledForAuth(keyId, caller.getBoolean("enabledForAuth"))
        changes.put("enabledForAuth=${caller.getBoolean("enabledForAuth")}")
    }

    if (caller.has("verifyRequired")) {
        if (!key.keyType.startsWith("sk-")) {
            throw IllegalArgumentException("verifyRequired only applies to FIDO2/SK keys")
        }
        val verifyRequired: Boolean = caller.getBoolean("verifyRequired")
        // Rewrite the key blob with the correct flags byte
        val keyBytes: ByteArray = sshKeyRepository.loadKey(keyId)
            ?: throw IllegalArgumentException("Couldn't read the key (biometric-protected keys can't be changed over MCP)")
        val parsed = TerminalUtils.parse(keyBytes)
        // Both values keep bit 1 set; 5 adds the value 4 that the read-back below tests.
        val flags = if (verifyRequired) 5 else 1
        // only rewrite if changed
        if (parsed.flags.toInt() != flags) {
            val newBytes = TerminalUtils.serialize(parsed.copy(flags = flags.toByte()))
            // The key is reloaded so the update starts from the stored row rather than the copy
            // read at the start.
            sshKeyRepository.updateKey(sshKeyRepository.dao.load(keyId)!!.copy(privateKeyBytes = newBytes))
        }
        changes.put("verifyRequired=$verifyRequired")
    }

    if (caller.has("storedPassphrase")) {
        if (!key.passphraseEncrypted) {
            throw IllegalArgumentException("storedPassphrase only applies to passphrase-protected keys")
        }
        val passphrase: String = caller.getString("storedPassphrase")
        // An empty string clears the stored passphrase by passing null.
        sshKeyRepository.updatePassphrase(keyId, if (!passphrase.isEmpty()) passphrase else null)
        changes.put(if (passphrase.isEmpty()) "storedPassphrase=cleared" else "storedPassphrase=set")
    }

    // Reload for accurate state
    val updated: SshKey = sshKeyRepository.dao.load(keyId)!!
    // Flag bit 4 of an SK key blob marks user verification as required
    val verifyRequired: Boolean? =
        if (!updated.keyType.startsWith("sk-") || updated.requiresBiometric) {
            // Non-SK keys and biometric-protected keys report verifyRequired as JSON null.
            null
        } else {
            // A failed read or parse also yields null instead of failing the whole update.
            runCatching {
                sshKeyRepository.loadKey(keyId)?.let { (TerminalUtils.parse(it).flags.toInt() and 4) != 0 }
            }.getOrNull()
        }

    val result = JSONObject()
    result.put("id", keyId)
    result.put("label", updated.label)
    result.put("keyType", updated.keyType)
    result.put("enabledForAuth", updated.enabledForAuth)
    result.put("verifyRequired", verifyRequired ?: JSONObject.NULL)
    result.put("changed", changes)
    return result
}
