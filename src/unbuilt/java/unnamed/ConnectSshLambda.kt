/*
 * Runs the ssh-prefixed key operation for host and user on a hardware key reached over USB or NFC
 * and returns its result. Returns null when an NFC tag lacks ISO-DEP.
 */
package unnamed

import android.nfc.tech.IsoDep

suspend fun HardwareKeyClient.connectSsh(host: String, user: String, verifyHostKey: Boolean, passphrase: String, input: ConnectionInput): KeyOperationResult? {
    return when (input) {
        is UsbSource -> runOverUsb(
            input.device,
            FidoMakeCredentialCoroutine(this, host, user, verifyHostKey, passphrase, null, 1)
        )
        is NfcInput -> {
            val iso = IsoDep.get(input.tag)
            if (iso == null) {
                Errors.illegalState("Tag does not support ISO-DEP")
                return null
            }
            val crypto = IsoDepConnection(iso)
            val result = try {
                // The transceive timeout is 30000 ms. closeFinally runs on both the success and
                // the failure path; on failure it receives the thrown error, which is then
                // rethrown.
                iso.timeout = 30000
                iso.connect()
                crypto.initialize()
                runKeyOperation("ssh:", host, user, verifyHostKey, passphrase, KeyTransport.NFC, TransportCallback(crypto, 4))
            } catch (e: Throwable) {
                Broadcast.closeFinally(crypto, e)
                throw e
            }
            Broadcast.closeFinally(crypto, null)
            result
        }
        else -> {
            Errors.noWhenBranchMatched()
            null
        }
    }
}
