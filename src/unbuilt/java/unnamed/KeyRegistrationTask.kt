/*
 * Packs three unrelated suspend jobs into one function object. Each public constructor fixes a
 * kind and spreads its arguments over seven untyped fields, and invoke casts those fields back for
 * the chosen job. Key registration reports through the view model's state fields, the session job
 * returns a ShellSession or null, and the USB boot job reports failures through the manager
 * instead of throwing.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs one of three jobs, picked by kind: 0 registers a security key, 1 starts an sshlib session, 2 boots a VM from a USB drive.
class KeyRegistrationTask private constructor(
    private val kind: Byte,
    private val owner: Any?,
    private val label: String?,
    private val flag: Boolean,
    private val value: Any?,
    private val extra: Any?,
    private val attachment: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 2 stores config in owner, vmName in label, enabled in flag, driveKey in value, manager
     * in extra and drive in attachment, and invoke reverses this mapping.
     */
    constructor(
        manager: UsbDriveVmManager?,
        vmName: String?,
        drive: UsbDrive?,
        driveKey: String?,
        config: VmConfig?,
        enabled: Boolean,
    ) : this(2, config, vmName, enabled, driveKey, manager, drive)

    constructor(client: SshLibClient?, command: String?, requestPty: Boolean) :
        this(1, client, command, requestPty, null, null, null)

    /**
     * Kind 0 keeps name in value and alias in extra. A null name makes invoke's cast to String
     * throw before the try below is reached.
     */
    constructor(viewModel: KeyManagerViewModel?, name: String?, verifyRequired: Boolean, alias: String?) :
        this(0, viewModel, null, verifyRequired, name, alias, null)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        0 -> registerOnSecurityKey(owner as KeyManagerViewModel, value as String, flag, extra as String?)
        1 -> startSession(owner as SshLibClient, label, flag)
        else -> bootFromUsbDrive(
            extra as UsbDriveVmManager,
            label,
            attachment as UsbDrive?,
            value as String?,
            owner as VmConfig?,
            flag,
        )
    }

    private suspend fun registerOnSecurityKey(viewModel: KeyManagerViewModel, name: String, verifyRequired: Boolean, alias: String?) {
        // The busy flag is set before any work and cleared in finally, so it drops even when
        // enrollment or the duplicate check throws.
        viewModel.selectedState.value = true
        try {
            val trimmed = name.trim()
            // A blank name falls back to "FIDO2 key". For example, "  my key " becomes "my key".
            val keyName = trimmed.takeIf { !it.isBlank() } ?: "FIDO2 key"
            // Enrollment runs as the coroutine body on the IO dispatcher, with keyName passed in
            // three argument slots, and its result is cast to StoredKey.
            val createdKey = withContext(
                Dispatchers.IO,
                SecurityKeyEnrollment(viewModel.connectionStore, keyName, verifyRequired, keyName, keyName, alias, null),
            ) as StoredKey
            // A non-null result is reported as an already saved fingerprint. Either outcome goes
            // out only through confirmState.
            val existing = viewModel.checkKnown(createdKey, keyName)
            if (existing != null) {
                viewModel.confirmState.value = "A key with this fingerprint is already saved"
            } else {
                viewModel.confirmState.value = "Registered \"$keyName\" on the security key"
            }
            Log.d("KeysViewModel", "Registered SK key: ${createdKey.id}, verifyRequired=$verifyRequired")
        } catch (e: Exception) {
            // Any Exception, including a failed cast, lands here. The shown message falls back to
            // the exception's class name when it has none.
            Log.e("KeysViewModel", "registerOnSecurityKey failed", e)
            viewModel.errorState.value = "Security key registration failed: ${e.message ?: e.javaClass.simpleName}"
        } finally {
            viewModel.selectedState.value = false
        }
    }

    private suspend fun startSession(client: SshLibClient, command: String?, requestPty: Boolean): Any? {
        // A missing connection throws from error(), while a refused channel is reported through
        // ErrorReporter and yields null.
        val connection = client.connection ?: error("sshlib: not connected")
        val session = connection.openSessionChannel()
        if (session == null) {
            ErrorReporter.fail(
                "sshlib: server refused a session channel. The server refused another channel on this connection \u2014 some servers cap how many a single session may open. If it keeps happening, switch this profile's SSH engine back to JSch (remove 'HavenSshEngine sshlib' from its SSH Options).",
                null,
            )
            return null
        }
        // If any setup request fails, the session is closed, close errors are swallowed, and the
        // original throwable is rethrown.
        try {
            // A null or blank command starts an 80x24 xterm-256color shell. Otherwise a PTY of
            // that size is requested only when requestPty is set, and then the command is
            // executed.
            if (command == null || command.isBlank()) {
                // No command: open an interactive shell.
                ShellLauncher.startShell(session, "xterm-256color", 80, 24)
            } else {
                if (requestPty) {
                    if (!SessionChannel.requestPty(session, "xterm-256color", 80, 24)) {
                        throw SshLibException("sshlib: server rejected PTY request", null)
                    }
                }
                if (!session.request(ChannelRequest(session, command, null, 7.toByte()))) {
                    throw SshLibException("sshlib: server rejected exec request: " + command.take(64), null)
                }
            }
        } catch (t: Throwable) {
            try {
                session.close()
            } catch (ignored: Throwable) {
            }
            throw t
        }
        // This is reached only after setup succeeded. Every wrapper holds the same session, and
        // the first SessionControl also holds the connection.
        val reader = StreamReader(session.lazyStream.value as StreamSource)
        val flow = LambdaFlow(SessionLambda(session, null, 24.toByte()), 4.toByte())
        return ShellSession(
            reader,
            flow,
            SessionAction(session, 25.toByte()),
            SessionControl(session, connection),
            SessionControl(session, 1.toByte()),
            SessionControl(session, 2.toByte()),
            SessionControl(session, 3.toByte()),
        )
    }

    private suspend fun bootFromUsbDrive(
        manager: UsbDriveVmManager,
        vmName: String?,
        drive: UsbDrive?,
        driveKey: String?,
        config: VmConfig?,
        enabled: Boolean,
    ) {
        // Preparation and boot share one handler. On any Exception, it logs, removes and cancels
        // the pending boot for driveKey, and reports a BootFailure.
        try {
            val plan = manager.prepareBoot(vmName, drive, driveKey, config, !enabled)
            manager.bootVm(plan.config, plan.devices, driveKey)
        } catch (e: Exception) {
            AppLog.report("USB drive VM boot failed: ", e.message, "UsbDriveVmManager")
            manager.pendingBoots.remove(driveKey)?.cancel(null)
            manager.reportState(BootFailure(vmName, drive, driveKey, e, enabled), driveKey)
        }
    }
}
