/*
 * Opens a USB serial session for a connection profile, and uploads a picked local file through
 * whichever backend the SFTP view model has active. connectUsbSerial drives the view model's
 * connectingId, connectedId and connectError values around a session that it creates first and
 * closes on failure. transferFile checks modes in a fixed order: rclone, then SMB, then root or a
 * per-connection client when SAF is off, and SAF last. It returns null when the source stream
 * cannot be opened, and Unit or the SAF write's result otherwise.
 */
package unnamed

import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectTransferCoroutine {

    suspend fun connectUsbSerial(vm: ConnectionsViewModel, profile: ConnectionProfile) {
        val sessions = vm.serialSessions.sessions.value.values.filter { it.profileId == profile.id }
        // When a session for this profile is already connected, the profile is marked connected
        // without creating a session or touching connectingId.
        if (sessions.any { it.state == SerialSessionState.CONNECTED }) {
            vm.connectedId.value = profile.id
            return
        }
        vm.connectingId.value = profile.id
        vm.connectError.value = null
        val deviceKey = profile.usbDeviceKey
        val startTime = System.currentTimeMillis()
        val baudRate = profile.baudRate
        // The session exists before the device lookup, so every failure below must close it. A
        // baud rate of zero or less falls back to 115200.
        val sessionId = vm.serialSessions.create(
            profile.id,
            profile.name,
            deviceKey,
            SerialConfig.of(if (baudRate <= 0) 115200 else baudRate, profile.serialOptions)
        )
        try {
            try {
                // Devices are keyed as "vendorId:productId" in four-digit hex.
                val device = vm.usbManager.devices().firstOrNull {
                    // For example, vendorId 0x1234 with productId 5 formats as "1234:0005".
                    String.format("%04x:%04x", it.vendorId, it.productId) == deviceKey
                } ?: throw IllegalStateException("USB device $deviceKey is not plugged in")
                // A false result throws here, so the catch below logs FAILED and closes the
                // session before connect is attempted.
                if (!vm.usbManager.requestPermission(device.deviceName)) throw IllegalStateException("USB permission denied")
                vm.serialSessions.connect(sessionId)
                vm.profileStore.markUsed(profile.id)
                val rate = if (profile.baudRate <= 0) 115200 else profile.baudRate
                vm.connectionLog.logEvent(profile.id, ConnectionState.CONNECTED, System.currentTimeMillis() - startTime, "USB serial ${device.productName ?: deviceKey} up at $rate baud")
                vm.refreshConnections()
                vm.connectedId.value = profile.id
            } catch (error: Exception) {
                // Every exception from the block above ends here. It is logged with the elapsed
                // time and surfaced both as connectError and as a user message.
                val message = ConnectionsViewModel.errorText(error)
                Log.e("ConnectionsVM", "connectUsbSerial failed: $message", error)
                vm.connectionLog.logEvent(profile.id, ConnectionState.FAILED, System.currentTimeMillis() - startTime, "USB serial connect to $deviceKey failed: $message")
                vm.serialSessions.close(sessionId)
                vm.connectError.value = message
                vm.messages.show(profile.name + ": " + message)
            }
        } finally {
            // This runs on success and on failure, so connectingId is never left pointing at this
            // profile.
            vm.connectingId.value = null
        }
    }

    suspend fun transferFile(
        vm: SftpViewModel,
        file: RemoteFileEntry,
        fileName: String,
        remotePath: String,
        connectionId: String,
        size: Long
    ): Any? {
        val context = vm.appContext
        if (vm.rcloneMode.value) {
            val remote = checkNotNull(vm.rcloneRemote) { "Rclone not connected" }
            // Rclone uploads from a local path, so the content is staged in the cache first.
            val tempFile = File(context.cacheDir, "rclone_ul_${File(fileName).name}")
            try {
                context.contentResolver.openInputStream(file.uri)?.use { input ->
                    tempFile.outputStream().use { output -> input.copyTo(output, DEFAULT_BUFFER_SIZE) }
                } ?: return null
                vm.rclone.upload(tempFile.parent!!, tempFile.name, remote, remotePath)
            } finally {
                // The staged copy is deleted whether the upload succeeds or throws.
                tempFile.delete()
            }
            return Unit
        }
        if (vm.smbMode.value) {
            val upload = checkNotNull(vm.smbClient) { "SMB not connected" }
            val input = context.contentResolver.openInputStream(file.uri) ?: return null
            // The progress callback is empty. use closes the stream even if the upload throws.
            input.use { upload.upload(it, remotePath, size) { } }
            return Unit
        }

        if (!vm.safMode.value) {
            if (vm.rootMode.value) {
                val shell = checkNotNull(vm.rootShell()) { "Root access is disabled" }
                val input = context.contentResolver.openInputStream(file.uri) ?: return null
                input.use { shell.writeFile(remotePath, it) }
                return Unit
            }
            val client = checkNotNull(vm.clientFor(connectionId)) { "Not connected" }
            val input = context.contentResolver.openInputStream(file.uri) ?: return null
            // OVERWRITE replaces any file already at remotePath.
            input.use { client.upload(it, size, remotePath, CollisionPolicy.OVERWRITE) { } }
            return Unit
        }

        val folder = checkNotNull(vm.safFolder(connectionId)) { "SAF folder unavailable" }
        val input = context.contentResolver.openInputStream(file.uri) ?: return null
        return input.use {
            // The write runs on the IO dispatcher, and its result is returned as-is, unlike the
            // other branches, which return Unit.
            withContext(Dispatchers.IO) { folder.write(remotePath, input) { } }
        }
    }
}
