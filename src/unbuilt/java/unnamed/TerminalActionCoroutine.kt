/*
 * Runs one of five coroutine tasks, chosen by an integer tag that the matching public constructor
 * sets, with the task's arguments kept in untyped slots and cast back when invoke runs. Three
 * tasks act for a TerminalViewModel: building a session edit request, renaming a remote session,
 * and reading text from an image. Their failures go to the view model's error flow. The fourth
 * starts a tunnel port forward and records per-rule failures. The fifth reconnects a changed
 * AnyConnect profile and then saves it.
 */
package unnamed

import android.net.Uri
import android.util.Log
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The id picks the branch in invoke, and what owner and first to fourth hold depends on that id;
 * unused slots stay null.
 */
class TerminalActionCoroutine private constructor(
    private val id: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) {

    constructor(viewModel: TerminalViewModel, sessionId: String) :
        this(0, viewModel, sessionId, null, null, null)

    constructor(viewModel: TerminalViewModel, session: SessionRecord, oldName: String, newName: String, renameCommand: String) :
        this(1, viewModel, session, oldName, newName, renameCommand)

    constructor(mode: ScanMode, viewModel: TerminalViewModel, uri: Uri) :
        this(2, viewModel, mode, uri, null, null)

    /**
     * The slot order differs from the argument order: the manager goes in owner and the rule in
     * first.
     */
    constructor(rule: TunnelPortForwardRule, manager: PortForwardManager, started: CompletableDeferred<Unit>) :
        this(3, manager, rule, started, null, null)

    constructor(vm: VpnProfileEditor, profileId: String, config: AnyConnectConfigBlob, certId: String) :
        this(4, vm, profileId, config, certId, null)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any id other than 0 to 3 runs the AnyConnect branch; a slot whose runtime type does not
        // match its cast throws ClassCastException.
        when (id) {
            0 -> prepareSessionEdit(owner as TerminalViewModel, first as String)
            1 -> renameSession(owner as TerminalViewModel, first as SessionRecord, second as String, third as String, fourth as String)
            2 -> scanImage(owner as TerminalViewModel, first as ScanMode, second as Uri)
            3 -> runPortForward(owner as PortForwardManager, first as TunnelPortForwardRule, second as CompletableDeferred<Unit>)
            else -> syncAnyConnectProfile(owner as VpnProfileEditor, first as String, second as AnyConnectConfigBlob, third as String)
        }
    }

    /**
     * Publishes a SessionEditRequest to sessionUpdates, or sets the not-found error when the tab
     * cannot be resolved or yields no update.
     */
    private suspend fun prepareSessionEdit(viewModel: TerminalViewModel, sessionId: String) {
        val context = viewModel.context
        val errorMessages = viewModel.errorMessageFlow
        val hostAndName = viewModel.resolveTabTitle(sessionId)
        if (hostAndName == null) {
            errorMessages.value = context.getString(R.string.error_session_not_found)
            return
        }
        val host = hostAndName.first
        val tabName = hostAndName.second
        val vault = hostAndName.third
        val allConfigs = withContext(Dispatchers.IO) { viewModel.loadAllConfigs() }
        val hostLabel = host.label
        val parsedName = parseTabName(host.sessionTitle)
        // The host label wins only when the host's title parses to exactly the tab name and the
        // label is not blank; title "web", tab "web", label "prod" gives "prod", while tab "db"
        // gives "db".
        val name = if (parsedName == null || parsedName != tabName || hostLabel.isBlank()) {
            tabName
        } else {
            hostLabel
        }
        // Non-SSH hosts, a blank parsed protocol, a NONE vault, or no protocol label all leave
        // update null, which ends in the same not-found error below.
        val update = if (!host.isSshType()) null else {
            val parsed = ProtocolHelper.parseProtocol(tabName)
            if (parsed.isBlank()) null
            else if (vault == AuthProfile.NONE) null
            else if (protocolLabelFor(vault, parsed) == null) null
            else {
                // A blank chosen name falls back to the parsed protocol string.
                val userPart = name.trim().let { if (it.isBlank()) parsed else it }
                val match = findMatching(allConfigs, host, userPart)
                // Uses the matching config's id when one exists, else a default name; the last
                // argument records whether a match was found.
                ConnectionUpdate(match?.id ?: ContextHelper.defaultName(), userPart, parsed, vault, host.id, match != null)
            }
        }
        if (update == null) {
            errorMessages.value = context.getString(R.string.error_session_not_found)
            return
        }
        val existing = viewModel.sessionsFlow.value.firstOrNull { it.id == sessionId }
        val connectionId = TerminalViewModel.protocolLabel(host, existing?.tabName)
        // True only when the title parses to a name that differs from the tab name.
        val renamed = parsedName != null && parsedName != tabName
        viewModel.sessionUpdates.value = SessionEditRequest(update, host.id, host.label, connectionId, tabName, parsedName, renamed)
    }

    /**
     * Runs the rename command off the main thread; only exit code 0 moves the tabs and records to
     * the new name.
     */
    private suspend fun renameSession(viewModel: TerminalViewModel, session: SessionRecord, oldName: String, newName: String, renameCommand: String) {
        val err = viewModel.errorMessageFlow
        try {
            val rc = withContext(Dispatchers.IO) { session.exec(renameCommand) }
            val exit = rc.exitCode
            val stderr = rc.stderr
            if (exit == 0) { viewModel.renameHostAcrossSessions(session.label, oldName, newName); return }
            Log.w("TerminalViewModel", "renameAttachedSession failed: exit=" + exit + " stderr='" + stderr + "'")
            // Shows stderr when it has text, else the exit code, for example "Rename failed (exit
            // 1)".
            err.value = if (stderr.isNullOrBlank()) "Rename failed (exit " + rc.exitCode + ")" else stderr
        } catch (e: Exception) {
            Log.e("TerminalViewModel", "renameAttachedSession failed", e)
            err.value = "Failed to rename session: " + e.message
        }
    }

    private suspend fun scanImage(viewModel: TerminalViewModel, mode: ScanMode, uri: Uri) {
        val context = viewModel.context
        val err = viewModel.errorMessageFlow
        // runCatching turns a decode exception into a value, so the exception and a null bitmap
        // get separate messages.
        val decoded = withContext(Dispatchers.IO) { runCatching { viewModel.loadBitmap(uri) } }
        val decodeError = decoded.exceptionOrNull()
        if (decodeError != null) {
            Log.w("TerminalViewModel", "Scan: bitmap decode failed for $uri", decodeError)
            err.value = context.getString(R.string.error_scan_decode, decodeError.message ?: decodeError.javaClass.simpleName)
            return
        }
        val bmp = decoded.getOrNull()
        if (bmp == null) {
            err.value = context.getString(R.string.error_scan_decode, "could not decode image")
            return
        }
        // ENTRY mode runs text recognition and IMAGE mode runs the bitmap processor, both on the
        // Default dispatcher.
        val text = try {
            when (mode) {
                ScanMode.ENTRY -> withContext(Dispatchers.Default) { viewModel.recognizeText(bmp) }
                ScanMode.IMAGE -> {
                    val processor = viewModel.bitmapProcessor
                    withContext(Dispatchers.Default) { processor.processBitmap(bmp) }
                }
            }
        } catch (e: Throwable) {
            Log.w("TerminalViewModel", "Scan: recognition failed", e)
            err.value = context.getString(R.string.error_scan_decode, e.message ?: e.javaClass.simpleName)
            // The bitmap is recycled on the failure path here and on the success path below, so it
            // is freed once after recognition on either path.
            bmp.recycle()
            return
        }
        bmp.recycle()
        // Non-empty text goes to lastSyncFlow; otherwise the error message depends on the mode.
        if (!text.isNullOrEmpty()) viewModel.lastSyncFlow.value = text
        else err.value = context.getString(if (mode == ScanMode.ENTRY) R.string.error_scan_no_text else R.string.error_scan_logo_not_detected)
    }

    private suspend fun runPortForward(manager: PortForwardManager, rule: TunnelPortForwardRule, started: CompletableDeferred<Unit>) {
        val protocol = rule.forwardType
        val ruleKey = rule.id
        val repository = manager.rangeRepository
        // Tag under which the tunnel connection is held for this rule
        val ownerTag = "tunnel-fwd:" + ruleKey
        try {
            try {
                // A missing config becomes an IOException, so the catch below handles it like a
                // start failure.
                val serverConfig = repository.fetchConfig(rule.tunnelId, ownerTag)
                    ?: throw IOException("Tunnel config not found")
                when (protocol) {
                    // LOCAL rules go to addRule and REMOTE rules to startRule, both on the
                    // manager's dispatcher.
                    ForwardProtocol.LOCAL -> withContext(manager.dispatcher) { manager.addRule(rule, serverConfig, started) }
                    ForwardProtocol.REMOTE -> withContext(manager.dispatcher) { manager.startRule(serverConfig, rule, started) }
                }
            } catch (e: Throwable) {
                // Cancellation is not recorded as a rule error, but started is still completed, so
                // code awaiting it is released.
                if (e !is CancellationException) {
                    Log.w("TunnelPortForward", "Forward rule $ruleKey ($protocol :${rule.localPort} -> ${rule.destServerIp}:${rule.destPort}) failed: ${e.message}")
                    val errors = manager.rulesState
                    val before = errors.value
                    val message = e.message ?: e.javaClass.simpleName
                    // Builds a new map rather than mutating the current one, so the state flow
                    // sees a new value; a repeat failure replaces the earlier message for the same
                    // rule key.
                    errors.value = if (before.isEmpty()) Collections.singletonMap(ruleKey, message) else LinkedHashMap(before).also { it[ruleKey] = message }
                }
                started.complete(Unit)
            }
        } finally {
            // Runs after success, failure or cancellation, removing the rule from the active set
            // and releasing the tunnel held under ownerTag.
            manager.activeRules.value = manager.activeRules.value - ruleKey
            repository.release(ownerTag)
        }
    }

    private suspend fun syncAnyConnectProfile(vm: VpnProfileEditor, profileId: String, config: AnyConnectConfigBlob, certId: String) {
        val existingConfig = vm.gatewayRepository.getConfig(profileId)
        // An existing blob is read only when the stored config is of the AnyConnect type;
        // otherwise no reconnect is attempted.
        val existingBlob = if (existingConfig == null || profileTypeOf(existingConfig) != ProfileType.ANYCONNECT) null
        else TunnelConfigHelper.anyConnectBlob(existingConfig.payload)
        // Reconnects only when the normalized configs, username or group differ from the stored
        // ones.
        if (existingBlob != null && (existingBlob.normalized(0L, null) != config.normalized(0L, null) ||
                existingBlob.username != config.username || existingBlob.group != config.group)
        ) {
            // Flags a server change when the gateway, CA certificate or client certificate
            // differs; certificate arrays are compared by content.
            val serverChanged = existingBlob.gateway != config.gateway ||
                !existingBlob.caCert.contentEquals(config.caCert) ||
                !existingBlob.clientCert.contentEquals(config.clientCert)
            // Failures here are ignored; the configuration is saved regardless
            runCatching { vm.vpnClient.connect(profileId, serverChanged) }
        }
        // The save runs whether or not a reconnect was attempted.
        vm.saveCertificate(profileId, certId, config.toBytes())
    }
}
