package unnamed

import android.content.Context
import java.io.File

/**
 * In-app Wireless Debugging pairing: registers a workstation's adbkey.pub line, or else the app's
 * own bridge key (the one TlsBridge presents), with the device's pairing service.
 */
class AdbWirelessPairing(val context: Context) {
    val keyStore = AdbKeyStore(File(context.filesDir, "adb"))

    fun pair(host: String, port: Int, code: String, context: Context, workstation: String?): PairedKey {
        val peerInfo = workstation?.trim() ?: keyStore.publicKeyLine(context.packageName)
        return AdbPairingClient.pair(AdbPairingClient(PairingOptions()), host, port, code, peerInfo)
    }
}
