/*
 * Bundles six unrelated suspend tasks into one callable object: the slots p1, p2 and p3 hold a
 * task's inputs, and kind picks which private routine invoke runs. The init check rejects any
 * other kind when the object is built, so invoke's else branch only runs unlockKey for kind 10.
 * Each routine casts the slots to the types it expects, so the caller must fill them in that
 * routine's layout. Every routine returns Unit except repeatSwipe, which loops until its coroutine
 * is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import org.talrelix.terminal.SwipeHoldDirection
import org.json.JSONArray

/**
 * Partial: kinds 1 (a stored AI-chat conversation loaded into the chat), 10 (the key manager's passphrase save), 13 (SshTransport's packet writer),
 * 11 (waits for a job and a list of jobs, then closes a channel) and 25 (waits for a job, then runs
 * a block in the given scope), 26 (repeats a held terminal swipe); the first commit's whole ContinuationJob waits in src/unbuilt.
 */
class ContinuationJob(
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    continuation: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {
    /**
     * Leaves p1 and the continuation argument null. Kinds 13 and 25 read only p2 and p3. For kind
     * 10 a null p1 means the stored passphrase is cleared. Kinds 1, 11 and 26 cast p1 to a
     * non-null type, so they need the primary constructor.
     */
    constructor(p2: Any?, p3: Any?, kind: Byte) : this(null, p2, p3, null, kind)

    init {
        // Example: kind 12 throws IllegalArgumentException here instead of reaching unlockKey
        // later through invoke's else branch.
        require(kind.toInt() in setOf(1, 10, 11, 13, 25, 26)) { "ContinuationJob kind $kind is not in the build" }
    }

    /**
     * Only kind 25 uses the argument, as the CoroutineScope its block runs in. The other kinds
     * ignore it.
     */
    override suspend fun invoke(scope: Any?): Any? = when (kind.toInt()) {
        1 -> loadConversation()
        11 -> awaitWorkers()
        13 -> writePackets()
        25 -> forwardTo(scope)
        26 -> repeatSwipe()
        else -> unlockKey()
    }

    /**
     * The chat is left untouched when the conversation is missing or its sessionKey differs from
     * p3. Otherwise the chat's whole message list and related UI fields are replaced.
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
                // A JSON parse error drops all of this message's attachments but keeps the
                // message. Entries that are not objects, or that lack a non-blank mimeType or
                // base64, are skipped one at a time.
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
        // The last message with a non-blank model sets the shown model name. If no message has
        // one, the current modelName is kept.
        val lastModel = stored.lastOrNull { !it.model.isNullOrBlank() }?.model
        chat.currentConversationId = conversationId
        // Streaming, error and pending-input fields are reset so nothing from the previously shown
        // conversation carries over.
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
     * Closes channel p3 only after job p1 and then every job in list p2 have finished. toList
     * joins a copy, so later edits to the list do not change what is awaited.
     */
    private suspend fun awaitWorkers(): Any? {
        (p1 as Job).join()
        (p2 as List<Job>).toList().joinAll()
        (p3 as Channel<*>).close(null)
        return Unit
    }

    /**
     * Waits for job p2, then runs block p3 with the invoke argument as its receiver.
     */
    private suspend fun forwardTo(scope: Any?): Any? {
        (p2 as Job).join()
        val block = p3 as suspend CoroutineScope.() -> Unit
        block(scope as CoroutineScope)
        return Unit
    }

    /**
     * Writes the transport's queued requests through its codec, in order, until the wakeups close.
     * Consecutive channel-data messages (94) are joined into one write of at most 8 packets and
     * 262144 payload bytes. A failure becomes the transport's close cause (the first one stands)
     * and fails the requests in hand and every queued one.
     */
    private suspend fun writePackets(): Any? {
        val transport = p2 as SshTransport
        val queue = transport.queue
        val batch = ArrayDeque<WriteRequest>()
        try {
            for (wakeUp in transport.wakeups) {
                while (true) {
                    // Each pass takes the head request. For type 94 it also takes up to 7 directly
                    // following type-94 requests.
                    val request = queue.removeFirstOrNull() ?: break
                    batch.addLast(request)
                    var length = request.payload.size
                    if (request.type == 94) {
                        while (batch.size < 8) {
                            val next = queue.firstOrNull() ?: break
                            // Example: with 200000 bytes already batched, a next payload of 70000
                            // gives 270000, which is over 262144, so that request stays queued for
                            // the next pass.
                            if (next.type != 94 || next.payload.size + length > 262144) {
                                break
                            }
                            queue.removeFirst()
                            batch.addLast(next)
                            length += next.payload.size
                        }
                    }
                    for (queued in batch) {
                        queued.before.produce()
                    }
                    if (batch.size == 1) {
                        transport.codec.sendPacket(request.type, request.payload)
                    } else {
                        transport.codec.sendPackets(ArrayList(batch.map { it.type to it.payload }))
                    }
                    // Checked after the write, so a cancelled writer does not complete the batch.
                    // The CancellationException goes to the catch, which fails the batch instead.
                    currentCoroutineContext().ensureActive()
                    // A request leaves the batch only after its hooks ran. If one throws partway,
                    // the rest stay in the batch for the catch to fail.
                    while (batch.isNotEmpty()) {
                        val sent = batch.first()
                        sent.postWrite.produce()
                        sent.completion.complete(Unit)
                        sent.after.release()
                        batch.removeFirst()
                    }
                }
            }
            return Unit
        } catch (e: Throwable) {
            val cause = transport.closeCause
                ?: if (e is CancellationException) TransportException("Packet writer stopped", e) else e
            transport.closeCause = cause
            for (pending in batch) {
                pending.discard.produce()
                pending.completion.completeExceptionally(cause)
                pending.after.release()
            }
            batch.clear()
            // Requests never taken from the queue are failed with the same cause as the batch.
            transport.failQueued(cause)
            return Unit
        }
    }

    /**
     * A null passphrase clears the stored one for key p3 without any check. A non-null one is
     * saved only after it decodes the stored private key, and any exception is shown through
     * errorState instead.
     */
    private suspend fun unlockKey(): Any? {
        val passphrase = p1 as String?
        val viewModel = p2 as KeyManagerViewModel
        val keyId = p3 as String
        val keys = viewModel.keyDao
        if (passphrase == null) {
            keys.updatePassphrase(keyId, null)
            return Unit
        }
        try {
            val privateKey = keys.getDecryptedKey(keyId)
            if (privateKey == null) {
                viewModel.errorState.value = "Could not read key"
                return Unit
            }
            // The decoded result is unused; this step only checks that decoding does not throw. It
            // runs on the Default dispatcher.
            withContext(Dispatchers.Default) { KeyDecoder.decode(privateKey, passphrase) }
            keys.updatePassphrase(keyId, passphrase)
        } catch (e: Exception) {
            viewModel.errorState.value = e.message ?: "Incorrect passphrase"
        }
        return Unit
    }

    /**
     * Fires one event for direction p3 at once, then waits 350 ms. After that it fires every 90 ms
     * for whatever direction is held at that moment, skipping ticks when none is held. It never
     * returns, so the caller must cancel it.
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
}
