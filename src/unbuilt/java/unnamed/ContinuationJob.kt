/*
 * Bundles many unrelated suspend tasks into one callable object: p1, p2 and p3 hold a task's
 * inputs, and kind selects the private routine invoke runs. Each routine casts the slots to the
 * types it needs, so the caller must fill them in that routine's layout. The invoke argument
 * matters only to kinds 4, 6, 21, 22 and 25, where it is a collector, device, path, sink or scope.
 * Several routines report failures through their view model's state flows rather than throwing.
 * The companion's removeTracked is shared by all four closing branches of the session-disconnect
 * routine.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.MutatePriority
import java.io.OutputStream
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.talrelix.terminal.SwipeHoldDirection
import org.json.JSONArray

class ContinuationJob(
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Leaves p1 null. This suits routines that never read p1 or that accept null there, such as
     * fetchMap, where null means the local backend, or unlockKey, where null clears the
     * passphrase.
     */
    constructor(p2: Any?, p3: Any?, kind: Byte) : this(null, p2, p3, kind)

    /**
     * Leaves p1 and p2 null, for routines that read only p3, such as collectStoreData,
     * pumpChannelData, drainSendQueue or closeTransport.
     */
    constructor(p3: Any?, kind: Byte) : this(null, null, p3, kind)

    /**
     * Sets busy to true and blocks input at PreventUserInput priority. Whether block returns or
     * throws, the finally hands the unblock and busy to releaseWhenIdle, but only while the
     * blocker still reports that it is blocking.
     */
    private suspend fun holdInput(): Any? {
        val busy = p2 as MutableStateFlow<Boolean>
        val blocker = p3 as InputBlocker
        try {
            busy.value = true
            blocker.block(MutatePriority.PreventUserInput)
        } finally {
            if (blocker.isBlocking()) {
                releaseWhenIdle(busy) { blocker.unblock() }
            }
        }
        return Unit
    }

    /**
     * Does nothing when the conversation is missing or its sessionKey differs from p3. Otherwise
     * it replaces the chat's messages and the related UI fields with the stored conversation.
     */
    private suspend fun loadConversation(): Any? {
        val chat = p1 as ChatViewModel
        val conversationId = p2 as String
        val store = chat.store
        val conversation = store.findConversation(conversationId)
        if (conversation == null || conversation.sessionKey != p3 as String) {
            return Unit
        }
        val stored = store.messages(conversationId)
        val messages = stored.map { message ->
            var attachments: List<ImageAttachment> = emptyList()
            val json = message.attachmentsJson
            if (json != null && !json.isBlank()) {
                // A parse error empties only this message's attachments. Items that are not
                // objects, or that lack a non-blank mimeType or base64, are skipped individually.
                attachments = runCatching {
                    val array = JSONArray(json)
                    buildList {
                        for (i in 0 until array.length()) {
                            val item = array.optJSONObject(i) ?: continue
                            val mimeType = item.optString("mimeType").takeUnless { it.isBlank() } ?: continue
                            val base64 = item.optString("base64").takeUnless { it.isBlank() } ?: continue
                            add(ImageAttachment(mimeType, base64))
                        }
                    }
                }.getOrDefault(emptyList())
            }
            ChatMessage(message.id, message.role, message.text, false, message.model, attachments)
        }
        // The shown model becomes the last non-blank model among the stored messages, falling back
        // to the current one.
        val lastModel = stored.lastOrNull { !it.model.isNullOrBlank() }?.model
        chat.currentConversationId = conversationId
        // Streaming, error and pending-input fields are cleared so state from the previous
        // conversation does not leak into this one.
        chat.uiState.update {
            it.copy(
                modelName = lastModel ?: it.modelName,
                messages = messages,
                isStreaming = false,
                isLoaded = true,
                conversationId = conversationId,
                errorMessage = null,
                streamingText = null,
                pendingImage = null,
                pendingAttachments = emptyList(),
            )
        }
        return Unit
    }

    /**
     * The previous profile is read before saving so that credentials can be compared. Migration
     * runs only when an earlier profile existed and credentialsChanged reports a difference.
     */
    private suspend fun saveConnection(): Any? {
        val viewModel = p2 as ConnectionsViewModel
        val profile = p3 as ConnectionProfile
        val errorMessage = viewModel.errorMessage
        val repository = viewModel.repository
        try {
            val previous = repository.get(profile.id)
            repository.save(profile)
            if (previous != null && ConnectionsViewModel.credentialsChanged(previous, profile)) {
                viewModel.migrateCredentials(previous, profile)
            }
        } catch (e: KeystoreUnavailableException) {
            Log.e("ConnectionsVM", "save failed: credential Keystore unavailable", e)
            errorMessage.value = viewModel.context.getString(2131821119)
        } catch (e: Exception) {
            Log.e("ConnectionsVM", "save failed", e)
            errorMessage.value = e.message ?: "Could not save the connection"
        }
        return Unit
    }

    /**
     * Finds the first connected session for the rule's connection and stops that session's active
     * forward for this rule, if any. It then saves the rule and restarts the forward only when a
     * session exists and the rule is enabled. Without a connected session the rule is only saved.
     */
    private suspend fun applyForwardRule(): Any? {
        val viewModel = p2 as ConnectionsViewModel
        val rule = p3 as PortForwardRule
        val session = SessionRegistry.sessionsFor(viewModel.activeSessions, rule.connectionId)
            .firstOrNull { it.state == SessionState.CONNECTED }
        if (session != null) {
            val active = session.forwards.firstOrNull { it.ruleId == rule.id }
            if (active != null) {
                // The stop happens before the save and restart, so the old forward is gone before
                // a new one is started on the same session.
                withContext(Dispatchers.IO) { viewModel.stopForward(session, active) }
            }
        }
        viewModel.portForwards.save(rule)
        if (session == null || !rule.enabled) {
            return Unit
        }
        withContext(Dispatchers.IO) { viewModel.startForward(session, rule) }
        return Unit
    }

    private suspend fun collectStoreData(collector: Any?): Any? {
        val store = p3 as StoreImpl
        val downstream = collector as FlowCollector<Any?>
        // Fails at once if the store's scope is already cancelled, before any state is read.
        store.scope.coroutineContext.ensureActive()
        val startState = store.readState()
        // Loaded emits its value and Failed rethrows its error. Closed ends the flow without
        // emitting. Uninitialized and Pending are treated as impossible at this point and throw
        // IllegalStateException.
        when (startState) {
            is LoadedState -> downstream.emit(startState.value)
            is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is FailedState -> throw startState.error
            is ClosedState -> return Unit
            is PendingState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        // Continues from the cache flow and stops at the first ClosedState. dropWhile skips
        // leading states for which isStale(state, startState) is true. onStart and onCompletion
        // call the store's collector started and stopped hooks around the collection.
        downstream.emitAll(
            store.cache.flow
                .onStart { store.onCollectorStarted() }
                .takeWhile { it !is ClosedState }
                .dropWhile { store.isStale(it, startState) }
                .map { store.unwrap(it) }
                .onCompletion { store.onCollectorStopped() }
        )
        return Unit
    }

    private suspend fun disconnectSession(): Any? {
        val viewModel = p3 as DesktopViewModel
        // For each session type this closes its terminal or client, any transfer and the tunnel,
        // then passes it to removeTracked. A PlaceholderSession is left alone.
        when (val session = p2 as ProtocolType2) {
            is ShellSession -> {
                session.terminal.destroy()
                session.tunnel?.close()
                removeTracked(viewModel, session, session.connectionId)
            }
            is SshSession -> {
                val id = session.connectionId
                if (id != null) {
                    // The status text is read before the client is closed and is stored with the
                    // DISCONNECTED history entry. A session without a connection id gets no entry.
                    val status = session.client.statusText()
                    viewModel.history.record(id, ConnectionStatus.DISCONNECTED, detail = status)
                }
                session.client.close()
                session.tunnel?.close()
                removeTracked(viewModel, session, session.connectionId)
            }
            is SftpSession -> {
                val id = session.connectionId
                if (id != null) {
                    val status = session.client.statusText()
                    viewModel.history.record(id, ConnectionStatus.DISCONNECTED, detail = status)
                }
                session.client.close()
                try {
                    // Errors while closing the transfer are swallowed so that the tunnel still
                    // closes and the session is still untracked.
                    session.transfer?.close()
                } catch (ignored: Throwable) {
                }
                session.tunnel?.close()
                removeTracked(viewModel, session, session.connectionId)
            }
            is SerialSession -> {
                session.client.close()
                try {
                    session.transfer?.close()
                } catch (ignored: Throwable) {
                }
                session.tunnel?.close()
                removeTracked(viewModel, session, session.connectionId)
            }
            is PlaceholderSession -> {}
        }
        return Unit
    }

    private suspend fun listCredentials(device: Any?): Any? {
        val manager = p2 as SecurityKeyManager
        val user = p3 as String
        // Lists credentials for user p3, passing the fixed string "ssh", from the USB or NFC key
        // given as the argument. The when covers only these two device types.
        return when (val key = device as SecurityKeyDevice) {
            is UsbSecurityKey -> manager.listUsbCredentials(key.usbDevice, "ssh", user)
            is NfcSecurityKey -> manager.listNfcCredentials(key.tag, "ssh", user)
        }
    }

    private suspend fun collectInto(): Any? {
        val context = p1 as CoroutineContext
        val flow = p2 as Flow<Any?>
        val sink = p3 as FlowSink
        // Collects in the caller's context when p1 is EmptyCoroutineContext; otherwise collection
        // runs inside withContext(p1). Every item is passed to the sink's send.
        if (context == EmptyCoroutineContext) {
            flow.collect { sink.send(it) }
        } else {
            withContext(context) { flow.collect { sink.send(it) } }
        }
        return Unit
    }

    private suspend fun pumpChannelData(): Any? {
        val cc = p3 as ChannelData
        try {
            // For each outgoing chunk: write it to output, consume its size from the window, and,
            // while the channel is open, submit a PacketSend carrying the amount the window
            // returned.
            for (data in cc.outgoing) {
                cc.output.write(data)
                val granted = cc.window.consume(data.size)
                if (cc.open) {
                    try {
                        cc.er.submit(QueuedAction(PacketSend(cc, granted)))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failed send is ignored once the processor has closed, unless the peer is closing.
                        if ((cc.er.state as ProcessorState) != ProcessorState.CLOSED || cc.peer.closing) {
                            throw e
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure cancels the output and fails the transport. The finally still
            // closes the output on every exit, including cancellation.
            cc.output.cancel(e, false)
            cc.transport.fail(e)
        } finally {
            cc.output.close(null)
        }
        return Unit
    }

    private suspend fun generateKey(): Any? {
        val viewModel = p1 as KeyManagerViewModel
        val name = p2 as String
        val errorMessage = viewModel.errorMessage
        val isGenerating = viewModel.isGenerating
        // isGenerating is true for the whole attempt and is reset in the finally. errorMessage is
        // cleared first so an old error does not stay visible.
        isGenerating.value = true
        errorMessage.value = null
        try {
            // Generation runs on the Default dispatcher. The stored row takes its name from p2 and
            // its other fields from the generated key, and any failure shows its message or a
            // fallback.
            val key = withContext(Dispatchers.Default) { (p3 as KeyGenerator).generate(name) }
            viewModel.keys.insert(
                StoredKey(
                    name = name,
                    algorithm = key.algorithm.id,
                    privateKey = key.privateKey,
                    publicKey = key.publicKey,
                    fingerprint = key.fingerprint,
                )
            )
        } catch (e: Exception) {
            errorMessage.value = e.message ?: "Key generation failed"
        } finally {
            isGenerating.value = false
        }
        return Unit
    }

    /**
     * A null passphrase clears the saved one for key p3 without a check. A non-null passphrase is
     * saved only after it decodes the stored private key, and a failure is shown through
     * errorMessage.
     */
    private suspend fun unlockKey(): Any? {
        val passphrase = p1 as String?
        val viewModel = p2 as KeyManagerViewModel
        val keyId = p3 as String
        val errorMessage = viewModel.errorMessage
        val keys = viewModel.keys
        if (passphrase == null) {
            keys.savePassphrase(keyId, null)
            return Unit
        }
        try {
            val privateKey = keys.readPrivateKey(keyId)
            if (privateKey == null) {
                errorMessage.value = "Could not read key"
                return Unit
            }
            // Only whether decoding throws matters here; the decoded key is discarded.
            withContext(Dispatchers.Default) { KeyDecoder.decode(privateKey, passphrase) }
            keys.savePassphrase(keyId, passphrase)
        } catch (e: Exception) {
            errorMessage.value = e.message ?: "Incorrect passphrase"
        }
        return Unit
    }

    /**
     * Waits for job p1, then for every job in a copy of list p2, and only then closes channel p3.
     */
    private suspend fun awaitWorkers(): Any? {
        (p1 as Job).join()
        (p2 as List<Job>).toList().joinAll()
        (p3 as Channel<*>).close(null)
        return Unit
    }

    /**
     * Removes host p2 from the store, then adds it again with key p3 taken as a String.
     */
    private suspend fun replaceHostKey(): Any? {
        val host = p2 as String
        val store = (p1 as KnownHostsViewModel).store
        store.remove(host)
        store.add(host, p3 as String)
        return Unit
    }

    private suspend fun writePackets(): Any? {
        val state = p3 as TransportState
        val queue = state.queue
        val batch = ArrayDeque<OutgoingPacket>()
        try {
            for (wakeUp in state.signal) {
                while (true) {
                    // While a key exchange is running only transport-layer messages may be sent.
                    val packet = queue.firstOrNull {
                        val type = it.type.toInt()
                        // Example: while kexState is non-zero, a queued type-94 packet is passed
                        // over and a type-20 packet behind it is taken. When kexState is 0, the
                        // head of the queue is taken.
                        state.kexState == 0 || type in 1..4 || type in 7..49
                    } ?: break
                    // remove drops the first queued element equal to the chosen packet, which need
                    // not be at the head of the queue.
                    queue.remove(packet)
                    batch.addLast(packet)
                    var length = packet.payload.size
                    if (packet.type.toInt() == 94 && state.kexState == 0) {
                        // Coalesce consecutive channel-data packets into one write.
                        while (batch.size < 8) {
                            val next = queue.firstOrNull() ?: break
                            // Example: 200000 bytes already batched plus a next payload of 70000
                            // gives 270000, which is over 262144, so the batch is sent without it.
                            if (next.type.toInt() != 94 || next.payload.size + length > 262144) {
                                break
                            }
                            queue.removeFirst()
                            batch.addLast(next)
                            length += next.payload.size
                        }
                    }
                    for (queued in batch) {
                        queued.dequeueTrace.mark()
                    }
                    if (batch.size == 1) {
                        state.sink.writePacket(packet.type, packet.payload)
                    } else {
                        state.sink.writePackets(batch.map { it.type.toInt() to it.payload })
                    }
                    // Checked after the write so that a cancelled writer leaves the batch for the
                    // catch to fail rather than completing it.
                    currentCoroutineContext().ensureActive()
                    // Packets leave the batch one at a time after their trace, result and permit
                    // are handled, so a throw here still leaves the rest for the catch.
                    while (batch.isNotEmpty()) {
                        val sent = batch.first()
                        sent.writeTrace.mark()
                        sent.result.complete(Unit)
                        sent.permit.release()
                        batch.removeFirst()
                    }
                }
            }
            return Unit
        } catch (e: Throwable) {
            val previous = state.failure
            var cause = e
            // A failure recorded earlier wins. A first-time cancellation is wrapped in IoWrap; any
            // other first error is kept as it is.
            if (previous == null) {
                if (cause is CancellationException) {
                    cause = IoWrap("Packet writer stopped", cause)
                }
            } else {
                cause = previous
            }
            state.failure = cause
            for (pending in batch) {
                pending.failTrace.mark()
                pending.result.completeExceptionally(cause)
                pending.permit.release()
            }
            batch.clear()
            // Packets still queued are failed with the same cause.
            state.failPending(cause)
            // onFailure runs only for the first recorded failure, so later writer failures do not
            // report again.
            if (previous == null) {
                state.onFailure(cause)
            }
            return Unit
        }
    }

    /**
     * Takes requests from the channel one at a time. A request whose owner is active and whose
     * cancellation is not met is parked in deferred. Any other request, arriving or parked, is
     * executed right away.
     */
    private suspend fun drainSendQueue(): Any? {
        val processor = p3 as ProtocolProcessor
        var cause: Throwable = IllegalStateException("Protocol processor closed")
        try {
            val incoming = processor.requests.iterator()
            while (true) {
                // Before the next receive, one parked request whose owner went inactive or whose
                // cancellation is now met is executed first.
                val ready = processor.deferred.firstOrNull { it.owner?.isActive == false || it.cancelled.isMet() }
                if (ready != null) {
                    processor.deferred.remove(ready)
                    ready.execute()
                    continue
                }
                // hasNext suspends until a request arrives. The loop ends only when the channel is
                // closed and empty.
                if (!incoming.hasNext()) {
                    break
                }
                val next = incoming.next()
                val owner = next.owner
                if (!next.cancelled.isMet() && (owner == null || owner.isActive)) {
                    processor.deferred.addLast(next)
                } else {
                    next.execute()
                }
            }
        } catch (e: Throwable) {
            cause = e
        }
        // A cause already stored in state takes precedence. When the loop ended normally and no
        // cause was stored, the default IllegalStateException is used.
        val previous = processor.state as Throwable?
        if (previous != null) {
            cause = previous
        }
        processor.state = cause
        // The channel is closed first so no new requests arrive. Then every parked request and
        // every request still buffered in the channel is failed with the cause.
        processor.requests.close(cause)
        for (request in processor.deferred) {
            request.result.completeExceptionally(cause)
        }
        processor.deferred.clear()
        while (true) {
            val request = processor.requests.tryReceive().getOrNull() ?: return Unit
            request.result.completeExceptionally(cause)
        }
    }

    private suspend fun runCommand(): Any? {
        // Runs p2 through sh -c, then appends a printf that writes the shell's last exit status to
        // stderr after the marker HRC=.
        val command = listOf("sh", "-c", (p2 as String) + "; printf 'HRC=%s' \"\$?\" 1>&2")
        val target = p3 as CommandTarget
        val process = (target.runner as ShellExecutor).exec(target.host, command)
        try {
            // The process is closed in the finally whether awaitResult returns or throws.
            return coroutineScope { process.awaitResult() }
        } finally {
            process.close()
        }
    }

    private suspend fun downloadUpdate(): Any? {
        val viewModel = p2 as UpdateViewModel
        val state = viewModel.state
        // The state moves from Downloading to Failed, or from Downloading to Installing and then
        // to Installed or Failed.
        state.value = UpdateDownloading(null)
        val result = withContext(Dispatchers.IO) {
            viewModel.downloader.download(p3 as Release) { viewModel.onDownloadProgress(it) }
        }
        val installed = when (result) {
            is DownloadFailed -> {
                state.value = UpdateFailed(result.message)
                return Unit
            }
            is DownloadComplete -> {
                state.value = UpdateInstalling
                // runCatching turns an install exception into a failure, which is shown with its
                // message or, if that is null, its class's simple name.
                runCatching { ApkInstaller.install(viewModel.context, result.file) }
            }
        }
        installed.fold(
            { state.value = UpdateInstalled(it) },
            { state.value = UpdateFailed(it.message ?: it.javaClass.simpleName) },
        )
        return Unit
    }

    private suspend fun readSftpLoop(): Any? {
        val channel = p3 as SftpChannel
        val framer = channel.framer
        val events = channel.events
        try {
            while (true) {
                when (val result = framer.read()) {
                    is SftpReadOk -> {
                        val packet = result.packet
                        val buffer = packet.payload()
                        val type = packet.type
                        // A payload shorter than 4 bytes cannot hold a request id, so it is logged
                        // and dropped.
                        if (buffer.remaining() < 4) {
                            SftpChannel.LOG.warn(type, "SFTP packet type {} with payload too short for request ID")
                        } else {
                            // Types 101 to 105 emit an event with an empty block before dispatch.
                            // Other types emit nothing but are still matched to a waiter.
                            when (type) {
                                101 -> events.emit(StatusEvent { })
                                102 -> events.emit(HandleEvent { })
                                103 -> events.emit(DataEvent { })
                                104 -> events.emit(NameEvent { })
                                105 -> events.emit(AttrsEvent { })
                                else -> {}
                            }
                            // Big-endian byte order is applied before the 4-byte request id is
                            // read.
                            buffer.order(ByteOrder.BIG_ENDIAN)
                            // The request ID is an unsigned 32-bit value.
                            val requestId = (buffer.int.toLong() and 0xffffffffL).toInt()
                            // The response holds only the bytes after the request id, because the
                            // getInt call advanced the buffer's position.
                            val response = SftpPacket(packet.type, buffer.slice())
                            // Removing the waiter means a response completes it at most once. A
                            // response with no waiter is logged and dropped.
                            val waiter = channel.pending.remove(requestId)
                            if (waiter != null) {
                                waiter.complete(response)
                            } else {
                                SftpChannel.LOG.warn(requestId, "SFTP response for unknown request ID {}")
                            }
                        }
                    }
                    is SftpReadFailed -> {
                        SftpChannel.LOG.debug(result.error.message, "SFTP read loop ended: {}")
                        // Each way of ending emits a FailureEvent. A read failure or a closed
                        // channel fails all waiters with an exception, while a server framing
                        // error calls closeAll.
                        events.emit(FailureEvent { channel.failAll(result.error) })
                        return Unit
                    }
                    is SftpReadClosed -> {
                        SftpChannel.LOG.debug(result.reason, "SFTP channel closed: {}")
                        val closed = SftpClosedException(result.reason)
                        events.emit(FailureEvent { channel.failAll(closed) })
                        return Unit
                    }
                    is SftpServerError -> {
                        SftpChannel.LOG.warn(result.code, "Unexpected ServerError from packet framing: code={}")
                        events.emit(FailureEvent { channel.closeAll() })
                        return Unit
                    }
                }
            }
        } catch (e: Exception) {
            SftpChannel.LOG.debug(e.message, "SFTP read loop ended unexpectedly: {}")
            events.emit(FailureEvent { channel.failAll(e) })
        } finally {
            // The framer is closed on every exit, including the normal ending returns.
            framer.close()
        }
        return Unit
    }

    private suspend fun copyStream(): Any? {
        val viewModel = p1 as SftpViewModel
        val entry = p2 as SftpEntry
        val client = viewModel.sftpClient() ?: throw IllegalStateException("Not connected")
        val output = p3 as OutputStream
        // Copies the remote file to p3 in 64 KiB reads and publishes the running total after every
        // chunk. use closes the remote stream; the output stream is left open.
        client.openRead(0L, entry.path).use { input ->
            val buffer = ByteArray(65536)
            var copied = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) {
                    break
                }
                output.write(buffer, 0, read)
                copied += read
                viewModel.transferProgress.value = TransferProgress(entry.name, entry.size, copied, false)
            }
        }
        return Unit
    }

    private suspend fun loadFile(): Any? {
        val viewModel = p2 as SftpViewModel
        val entry = p3 as SftpEntry
        val editorState = viewModel.editorState
        try {
            val client = viewModel.sftpClient() ?: throw IllegalStateException("Not connected")
            // A listed size of 0 or less is replaced by a fresh stat.
            var size = entry.size
            if (size <= 0L) {
                size = client.stat(entry.path).size
            }
            // 20971520 bytes is 20 MiB. Larger files are refused with a formatted message and
            // pendingEdit is cleared, so the file is never read.
            if (size > 20971520L) {
                viewModel.pendingEdit = null
                val message = viewModel.context.getString(2131822816, formatFileSize(size))
                editorState.value = ErrorResult(message)
                return Unit
            }
            val bytes = client.readAll(entry.path)
            // The whole file is read into memory and decoded as UTF-8.
            editorState.value = OpenDocument(entry.name, entry.path, String(bytes, Charsets.UTF_8))
        } catch (ex: Exception) {
            Log.e("SftpViewModel", "Failed to load file for editor", ex)
            editorState.value = ErrorResult(ex.message ?: "Failed to load file")
        }
        return Unit
    }

    private suspend fun fetchMap(): Any? {
        val profile = p1 as ConnectionProfile?
        val viewModel = p2 as SftpViewModel
        val path = p3 as String
        // S3 is checked before cloud. A null profile or any other profile type uses the local
        // backend. Each call runs through that backend's gate.
        if (profile != null && profile.isS3()) {
            return withGate(viewModel.s3Backend.gate) { s3Metadata(path) } as Map<*, *>
        }
        if (profile != null && profile.isCloud()) {
            return withGate(viewModel.cloudBackend.gate) { cloudMetadata(path) } as Map<*, *>
        }
        return withGate(viewModel.local.gate) { localMetadata(path) } as Map<*, *>
    }

    private suspend fun fetchList(path: String): Any? {
        val viewModel = p2 as SftpViewModel
        // An unknown connection and a null listing both give an empty list.
        val fileSystem = viewModel.clientFor((p3 as ConnectionInput).connectionId) ?: return emptyList<Any?>()
        return fileSystem.list(path) as List<*>? ?: emptyList<Any?>()
    }

    private suspend fun fetchAll(sink: Any?): Any? {
        val context = p2 as CoroutineContext
        val flow = p3 as Flow<Any?>
        val target = sink as FlowSink
        // Collects in the caller's context when p2 is EmptyCoroutineContext; otherwise collection
        // runs inside withContext(p2). Each item is passed to the sink given as the argument.
        if (context == EmptyCoroutineContext) {
            flow.collect { target.send(it) }
        } else {
            withContext(context) { flow.collect { target.send(it) } }
        }
        return Unit
    }

    private suspend fun closeTransport(): Any? {
        val transport = p3 as FileTransport
        // Under closeMutex the flag is set before the socket closes, so a second call returns at
        // once. Socket errors are only logged, and the writer is stopped in the finally either
        // way.
        transport.closeMutex.withLock {
            if (transport.closed) {
                return Unit
            }
            transport.closed = true
            try {
                transport.socket.close()
            } catch (e: Exception) {
                FileTransport.LOG.warnWithCause("Transport close failed", e)
            } finally {
                TransportState.stop(transport.writer)
            }
        }
        return Unit
    }

    private suspend fun disconnectWrite(): Any? {
        val transport = p2 as FileTransport
        val keepAlive = transport.keepAlive
        try {
            // Waits up to disconnectTimeoutMs for the pending write. A timeout or error is only
            // logged, and the keep-alive cancel and connection close still run.
            withTimeout(transport.disconnectTimeoutMs) { (p3 as PendingWrite).await() }
        } catch (ex: Exception) {
            FileTransport.LOG.warnWithCause("Disconnect write did not complete", ex)
        } finally {
            keepAlive.cancel(null)
            transport.closeConnection()
        }
        return Unit
    }

    private suspend fun forwardTo(scope: Any?): Any? {
        (p2 as Job).join()
        val block = p3 as suspend CoroutineScope.() -> Unit
        block(scope as CoroutineScope)
        return Unit
    }

    /**
     * Fires once for direction p3, waits 350 ms, then fires every 90 ms for whichever direction is
     * held at that moment. It never returns.
     */
    private suspend fun repeatSwipe(): Any? {
        val onSwipe = p1 as (Any?) -> Unit
        val swipe = p2 as SwipeState
        onSwipe(swipe.eventFor(p3 as SwipeHoldDirection))
        delay(350L)
        while (true) {
            swipe.heldDirection?.let { onSwipe(swipe.eventFor(it)) }
            delay(90L)
        }
    }

    private suspend fun reconnect(): Any? {
        val connections = (p1 as TerminalViewModel).connections
        val profile = connections.get((p2 as SessionEntry).connectionId)
        // A missing or locked profile is left unchanged. Otherwise the profile is saved with
        // fingerprint p3.
        if (profile != null && !profile.isLocked) {
            connections.save(profile.copy(fingerprint = p3 as String))
        }
        return Unit
    }

    private suspend fun runTask(): Any? {
        val task = p2 as ScheduledTask
        try {
            // onFinish runs even when onStart or the runner throws. Either hook may be null.
            task.onStart?.invoke()
            (p3 as TaskRunner).run(task)
        } finally {
            task.onFinish?.invoke()
        }
        return Unit
    }

    override suspend fun invoke(arg: Any?): Any? {
        // Negative kinds and kinds above 27 also fall through to runTask.
        return when (kind.toInt()) {
            0 -> holdInput()
            1 -> loadConversation()
            2 -> saveConnection()
            3 -> applyForwardRule()
            4 -> collectStoreData(arg)
            5 -> disconnectSession()
            6 -> listCredentials(arg)
            7 -> collectInto()
            8 -> pumpChannelData()
            9 -> generateKey()
            10 -> unlockKey()
            11 -> awaitWorkers()
            12 -> replaceHostKey()
            13 -> writePackets()
            14 -> drainSendQueue()
            15 -> runCommand()
            16 -> downloadUpdate()
            17 -> readSftpLoop()
            18 -> copyStream()
            19 -> loadFile()
            20 -> fetchMap()
            21 -> fetchList(arg as String)
            22 -> fetchAll(arg)
            23 -> closeTransport()
            24 -> disconnectWrite()
            25 -> forwardTo(arg)
            26 -> repeatSwipe()
            27 -> reconnect()
            else -> runTask()
        }
    }

    companion object {
        /**
         * Example: with two sessions on connection c1, closing one returns early. Closing the last
         * one calls closeSession and removes c1 from the tracker's titles, state flow, handlers,
         * event times and session events. A null id still calls closeSession(null) but clears
         * nothing in the tracker.
         */
        @JvmStatic
        fun removeTracked(viewModel: DesktopViewModel, session: ProtocolType2, id: String?) {
            // Keep the tracked state while another session still uses the same connection.
            if (id != null && viewModel.sessions.value.any {
                    it.sessionId() != session.sessionId() && it.connectionId() == id
                }
            ) {
                return
            }
            viewModel.closeSession(id)
            val k = viewModel.eventTracker
            if (id != null) {
                k.titles.remove(id)
                k.stateFlow.update { it - id }
                k.handlers.remove(id)
                k.eventTimes.remove(id)
                k.sessionEvents.remove(id)
            }
        }
    }
}
