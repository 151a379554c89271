/*
 * Runs many small suspend bodies from one class, where the byte [kind] picks which body runs
 * against [subject] and [started] marks whether the body has already suspended and is now being
 * resumed. The bodies join and cancel jobs, collect flows, run database and network calls, and
 * complete worker futures. Other bodies send keys or a channel message, discover security-key
 * credentials, start a remote command over SSH and parse its reply, and run animations. [create]
 * copies the kind and subject into a fresh instance, and [invoke] starts it with Unit.
 * [invokeSuspend] is re-entered with the resumed value after each suspension, so each body checks
 * [started] to skip work it has already done.
 */
package unnamed

import android.os.Handler
import android.util.Log
import androidx.work.CoroutineWorker
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import sh.haven.app.MainActivity
import sh.haven.feature.tunnel.CloudflareAccessLoginActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend-lambda bodies merged into one class. [kind] selects the body, [subject] is the
 * object the body works on and [started] records whether the body has already suspended once
 * (for kind 2 it carries the flag passed by the caller instead).
 */
class CoroutineBlock : SuspendLambdaBase, CoroutineScope {
    /**
     * Kinds 0 to 28 keep their own value. Any other value is turned into 29 by [create], and all
     * of those share the collector body in the final branch.
     */
    @JvmField val kind: Byte
    /**
     * Cast to a different type in each branch, so a subject of the wrong type for its kind fails
     * with a ClassCastException when the body runs.
     */
    @JvmField val subject: Any?
    @JvmField var started: Boolean = false

    /**
     * Only kind 2 uses this constructor. Here [started] holds the caller's choice of key code
     * rather than the resume state, and the body never suspends, so the two meanings never clash.
     */
    constructor(subject: TunnelHolder, started: Boolean, completion: Continuation<*>?) : super(2, completion) {
        this.kind = 2
        this.subject = subject
        this.started = started
    }

    /**
     * Used for every kind except 2; [started] begins false.
     */
    constructor(subject: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.subject = subject
    }

    /**
     * Builds a fresh instance bound to the new completion. For kind 2 it carries the caller's flag
     * over, while every other kind restarts with started = false. Kinds outside 0..28 are stored
     * as 29.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind.toInt()) {
            2 -> CoroutineBlock(subject as TunnelHolder, started, completion)
            in 0..28 -> CoroutineBlock(subject, completion, kind)
            else -> CoroutineBlock(subject, completion, 29.toByte())
        }
    }

    /**
     * Creates a fresh block and runs its first step at once. Kind 1 always reports suspension and
     * kind 2 always reports Unit. Kinds 0 and 3..28 pass the body's own outcome through, and any
     * other kind reports suspension.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block = create(p1, p2 as Continuation<*>) as CoroutineBlock
        val outcome = block.invokeSuspend(Unit)
        return when (kind.toInt()) {
            1 -> COROUTINE_SUSPENDED
            2 -> Unit
            in 0..28 -> outcome
            else -> COROUTINE_SUSPENDED
        }
    }

    companion object {
        /**
         * One shared generator for every random string made in this process.
         */
        private val secureRandom = SecureRandom()

        @JvmStatic
        fun randomString(length: Int): String {
            // The alphabet has 62 characters, which matches the bound passed to nextInt, so every
            // index is in range and each character is equally likely.
            val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            return buildString(length) {
                repeat(length) {
                    // Example: length 13 appends 13 independent picks. A length of 0 gives an
                    // empty string.
                    append(chars[secureRandom.nextInt(62)])
                }
            }
        }
    }

    /**
     * Each branch first checks the resume value, then either starts its work or, when [started] is
     * true, uses the value it was resumed with.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // wait for the reader to finish, then stop the writer and clean up
                val owner = this.subject as OwnerHolder
                ResultChecks.throwIfError(result)
                // Setting started before joining means a resume skips the join and goes straight
                // to cancelling the writer. When there is no reader job, cleanup runs at once.
                if (!started) {
                    val readerJob = owner.readerJob
                    if (readerJob != null) {
                        started = true
                        if (readerJob.join(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // The writer is cancelled only after the reader has finished, and finish runs last
                // whether or not either job exists.
                val writerJob = owner.writerJob
                if (writerJob != null) {
                    JobHelpers.cancel(writerJob)
                }
                owner.finish()
                return Unit
            }

            1 -> {
                // tick once a second until the delay suspends
                ResultChecks.throwIfError(result)
                // If delay returns without suspending, the loop ticks again at once. After a real
                // suspension the framework re-enters this branch, which ticks again, so the body
                // repeats until the coroutine is cancelled.
                do {
                    (this.subject as TickerHolder).onTick(System.currentTimeMillis())
                    started = true
                } while (DelayHelper.delay(1000L, this) !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }

            2 -> {
                // press and release a key; the caller's flag picks code 4, otherwise 5
                ResultChecks.throwIfError(result)
                val ctrl = (this.subject as TunnelHolder).controller
                if (ctrl != null) {
                    // Example: started = true sends a press and release of code 4, false sends
                    // code 5. With no controller nothing is sent.
                    val keyCode = if (started) 4 else 5
                    ctrl.sendKey(keyCode, true)
                    ctrl.sendKey(keyCode, false)
                }
                return Unit
            }

            3 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val dao = (this.subject as ProfileHolder).dao
                    started = true
                    val database = dao.owner.database
                    // Hands the database work to the helper; a resume lands here with started =
                    // true and returns Unit.
                    if (CommonUtils.runInDatabase(this, DaoLambda(15.toByte()), database, false, true) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            4 -> {
                // observe two settings together
                val holder = this.subject as SecretHolder
                val preferences = holder.preferences
                ResultChecks.throwIfError(result)
                if (!started) {
                    val firstFlow = Flow2Helper.wrap(preferences.primarySetting)
                    val secondFlow = Flow2Helper.wrap(preferences.secondarySetting)
                    // Both setting flows are passed together with this pair transform; the
                    // collector forwards to the holder.
                    val transform = PairTransform(3, null)
                    val collector = ChannelWrapper(holder, 2.toByte())
                    started = true
                    val flows = arrayOf(firstFlow, secondFlow)
                    // Suspends for as long as the combined collection runs; Unit is returned only
                    // once it ends.
                    if (CommonUtils.select(this, collector, ChannelWrapperHelper.DEFAULT, SuspendInvokeCollector(transform, null, 4.toByte()), flows) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            5 -> {
                val holder = this.subject as SecretHolder2
                if (started) {
                    ResultChecks.throwIfError(result)
                } else {
                    // On the first run the resume value is boxed without being checked first and
                    // handed with the holder to the action that reacts to each setting value.
                    val resultBox = Strings.wrapResult(result)
                    val settingFlow = Flow2Helper.wrap(holder.preferences.observedSetting)
                    val action = WrapperCoroutine(resultBox, holder, null)
                    started = true
                    if (ContextUtils.collectWith(settingFlow, action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            6 -> {
                // probe the host for its Access login redirect, then load the login page
                val holder = this.subject as CloudflareAccessLoginActivity
                val probeResult: Any?
                if (started) {
                    ResultChecks.throwIfError(result)
                    probeResult = result
                } else {
                    ResultChecks.throwIfError(result)
                    val httpClient = holder.httpClient
                    val hostname = holder.hostname
                    started = true
                    val probeUrl = Strings.concat3("https://", hostname, "/")
                    probeResult = CoroutineLauncher.runOn(CoroutineDefaults.io, HttpClientCall(httpClient, probeUrl, null, 2.toByte()), this)
                    if (probeResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached both straight after a non-suspending probe and after a resume, so the
                // same URL choice runs in both paths.
                val locationUrl = probeResult as String?
                val d = holder.hostname
                val loginUrl = Strings.concat4("https://", d, "/cdn-cgi/access/login/", d)
                val d2 = holder.hostname
                // accept absolute URLs or host-relative paths, but only when they point at the Access login endpoint
                val safeUrl = locationUrl?.trim()?.takeIf { it.startsWith("https://", ignoreCase = true) || it.startsWith("http://", ignoreCase = true) || it.startsWith("/") }?.let { lu ->
                    when {
                        lu.startsWith("https://", ignoreCase = true) || lu.startsWith("http://", ignoreCase = true) -> lu
                        lu.startsWith("/") -> "https://$d2$lu"
                        else -> null
                    }?.takeIf { "/cdn-cgi/access/login" in it }
                } ?: loginUrl
                // Only the length of the rejected location is logged, not its text.
                if (safeUrl == loginUrl && locationUrl != null) {
                    Log.d("CFAccessLogin", "login Location unusable (${locationUrl.length} chars); using constructed URL")
                } else if (safeUrl == loginUrl) {
                    Log.d("CFAccessLogin", "probe found no Access login redirect; using constructed URL")
                }
                // Skips loading once login has finished, so a late probe result does not reload
                // the page.
                if (!holder.loginFinished) {
                    holder.webView.loadUrl(safeUrl)
                }
                return Unit
            }

            7 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val holder = this.subject as ProfileRepository
                    started = true
                    if (holder.refresh(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            8 -> {
                ResultChecks.throwIfError(result)
                // Same shape as kinds 9, 18 and 28: the first run returns whatever fetch returns
                // (a value or the suspend marker), and a resume returns the delivered value.
                if (started) {
                    return result
                }
                val dataSource = (this.subject as HavenAppHolder).dataSource()
                started = true
                return dataSource.fetch(this)
            }

            9 -> {
                ResultChecks.throwIfError(result)
                if (started) {
                    return result
                }
                val repo = this.subject as TunnelRepo
                started = true
                return repo.load(this)
            }

            10 -> {
                // start etterminal over SSH and read back the id/passkey it prints
                val holder = this.subject as SshHolder
                val commandResult: Any?
                if (started) {
                    ResultChecks.throwIfError(result)
                    commandResult = result
                } else {
                    ResultChecks.throwIfError(result)
                    // The first field is "XXX" plus 13 random characters (16 in all), followed by
                    // "/" and 32 random characters. These lengths match the checks applied to the
                    // reply below.
                    val cmd = Strings.concat5(
                        "echo '",
                        "XXX" + randomString(13),
                        "/",
                        randomString(32),
                        "_xterm-256color' | etterminal",
                    )
                    Log.d("ConnectionsVM", "ET bootstrap: running etterminal via SSH")
                    started = true
                    commandResult = holder.runCommand(cmd, null, this)
                    if (commandResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val output = commandResult as CommandResult
                // Joins stdout and stderr so the marker is found whichever stream carries it.
                val full = output.stdout + "\n" + output.stderr
                val idpasskey = "IDPASSKEY:"
                val startIdx = full.indexOf(idpasskey)
                // Without the marker the session is disconnected before throwing, and the
                // exception includes at most 200 characters of output.
                if (startIdx < 0) {
                    holder.disconnect()
                    throw Exception(
                        "etterminal not found or failed on remote host. " +
                            "Install with: apt install et\nOutput: ${full.take(200)}",
                    )
                }
                // 49 characters is 16 + "/" + 32. Example: "IDPASSKEY:abcdefghijklmnop/<32
                // chars>\n..." keeps exactly "abcdefghijklmnop/<32 chars>".
                val rest = full.substring(startIdx + idpasskey.length).trim().take(49)
                val parts = rest.split("/", limit = 2)
                // Any other shape, such as a missing slash or a 15-character id, also disconnects
                // before throwing.
                if (parts.size != 2 || parts[0].length != 16 || parts[1].length != 32) {
                    holder.disconnect()
                    throw Exception("Unexpected etterminal output: $rest")
                }
                // First is the 16-character id, second the 32-character passkey.
                return Pair2(parts[0], parts[1])
            }

            11 -> {
                // run the worker body and complete its future with the outcome
                val holder = this.subject as CoroutineWorker
                val future = holder.future
                // A failed resume value on the first run is thrown here, outside the try, so it
                // does not reach the future.
                if (!started) {
                    ResultChecks.throwIfError(result)
                }
                // Failures from doWork, or a failed resume value, are caught and stored in the
                // future instead of being thrown to the caller.
                try {
                    val workResult: Any?
                    if (started) {
                        ResultChecks.throwIfError(result)
                        workResult = result
                    } else {
                        started = true
                        workResult = holder.doWork(this)
                        if (workResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A non-WorkResult value throws ClassCastException here, which the catch below
                    // also routes into the future.
                    future.set(workResult as WorkResult)
                } catch (e: Throwable) {
                    future.setException(e)
                }
                return Unit
            }

            // Three fresh boxes are shared by the collector across the emissions of this
            // collection.
            12 -> {
                val holder = this.subject as FlowObserver
                ResultChecks.throwIfError(result)
                if (!started) {
                    val first = ValueBox()
                    val second = ValueBox()
                    val third = ValueBox()
                    val flow = holder.source.observe()
                    val collector = ChangedKeysFlow(first, second, third, holder, 3.toByte())
                    started = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            13 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val holder = this.subject as TimeSourceHolder
                    val stateFlow = holder.stateFlow
                    val action = AppBackgroundJob(holder, null, 9.toByte())
                    started = true
                    // Collects the state flow with a background action bound to the holder; Unit
                    // is returned once the collection completes.
                    if (ContextUtils.collectWith(stateFlow, action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            14 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val holder = this.subject as DelegatingFlow
                    started = true
                    // Emits one empty event; a resume after suspension just returns Unit.
                    if (holder.emit(EmptyEvent.INSTANCE, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            15 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val holder = this.subject as ProducerHost
                    started = true
                    // Suspends until the producer is closed, with no cleanup block.
                    if (HostUtils.awaitClose(holder, null, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            16 -> {
                // send message 96 for this channel
                ResultChecks.throwIfError(result)
                if (!started) {
                    val holder = this.subject as ChannelForwarder
                    val session = holder.session
                    val channelNumber = holder.channelNumber
                    started = true
                    // The message carries this channel's number with active set to false, and is
                    // encoded with 16384 as the size limit passed to the helper.
                    val message = EntryIterator(null)
                    message.channelNumber = channelNumber
                    message.active = false
                    if (session.send(ByteBuffers.encode(message, 16384L), 96, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            17 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val holder = this.subject as GlkvmDesktopSession
                    started = true
                    // Starts the desktop session once; a resume returns Unit without starting
                    // again.
                    if (holder.start(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            18 -> {
                ResultChecks.throwIfError(result)
                if (started) {
                    return result
                }
                val holder = this.subject as SerialBridgeManager
                started = true
                // Returns the query result directly when it does not suspend.
                return holder.query(this)
            }

            19 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val holder = this.subject as SuspendTask
                    started = true
                    // Runs the task once; on resume the started flag stops it from running twice.
                    if (holder.run(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            20 -> {
                // SSH resident key discovery on a security key
                val holder = this.subject as KeyManagerViewModel
                val mutableStateFlow = holder.isDiscovering
                // The discovering flag is raised only on the first run; it stays true across the
                // suspension and is cleared on every completing path below.
                if (!started) {
                    ResultChecks.throwIfError(result)
                    mutableStateFlow.update(null, true)
                }
                try {
                    try {
                        val keysResult: Any?
                        if (started) {
                            ResultChecks.throwIfError(result)
                            keysResult = result
                        } else {
                            val securityKeys = holder.securityKeys
                            started = true
                            // The security-key read runs on the IO dispatcher.
                            keysResult = CoroutineLauncher.runOn(CoroutineDefaults.io, ResumableCoroutine(securityKeys, null, 4.toByte()), this)
                            if (keysResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        val ss = keysResult as List<SelectionEntry>
                        // An empty list leaves the discovered keys untouched and only sets the
                        // status message.
                        if (ss.isEmpty()) {
                            holder.statusMessage.update(null, "No SSH resident keys found on this security key")
                        } else {
                            holder.discoveredKeys.update(
                                null,
                                ss.mapIndexed { i, entry ->
                                    val label = entry.label
                                    val publicKey = entry.publicKey
                                    // The index is the position in the returned list as text, e.g.
                                    // "0" for the first entry.
                                    val index = i.toString()
                                    val keyType = publicKey.keyType
                                    val keyBlob = publicKey.keyBlob
                                    // Fingerprint is "SHA256:" followed by unpadded standard
                                    // Base64 of the SHA-256 digest of the raw key blob; a 32-byte
                                    // digest gives 43 Base64 characters.
                                    val fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(keyBlob))
                                    DiscoveredSkCredential(index, label, keyType, fingerprint, publicKey, entry.description)
                                },
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("KeysViewModel", "discoverFromSecurityKey failed", e)
                        val message = e.message ?: ""
                        // Either phrase in the message is treated as the key leaving range
                        // mid-read and gets a fixed hint. Any other message, or a null message,
                        // falls back to a generic text.
                        var text: String? = if (message.contains("is out of date") || message.contains("Tag was lost")) {
                            "The security key moved out of range before Haven finished reading it. Hold it flat against the phone without moving it until the operation completes \u2014 this can take a few seconds \u2014 then try again."
                        } else {
                            null
                        }
                        if (text == null) {
                            // Uses the class's simple name when the exception has no message.
                            text = "FIDO discovery failed: " + (e.message ?: e.javaClass.simpleName)
                        }
                        holder.errorMessage.update(null, text)
                    }
                } catch (e: Throwable) {
                    mutableStateFlow.update(null, false)
                    throw e
                }
                // Normal and handled-error paths both end here with the flag cleared.
                mutableStateFlow.update(null, false)
                return Unit
            }

            21 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val composable = (this.subject as TypedWrapper).animatable as AnimatedValue
                    // Spring spec for animating the value back to 0, ending immediately if it is
                    // already there.
                    val spec = AnimationSpec2Helper.springSpec(0.0f, 400.0f, 0.5f, 1)
                    started = true
                    if (ViewHelper.animateTo(composable, 0.0f, spec, true, null, this, 8) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            22 -> {
                // drop the pairing notification of a pending consent session
                val holder = this.subject as MainActivity
                val sessionResult: Any?
                if (started) {
                    ResultChecks.throwIfError(result)
                    sessionResult = result
                } else {
                    ResultChecks.throwIfError(result)
                    val consentManager = holder.agentConsentManager
                    started = true
                    // Takes the pending consent session; a null result means there is nothing to
                    // cancel.
                    sessionResult = consentManager.takePendingSession(this)
                    if (sessionResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val desc = sessionResult as String?
                if (desc != null) {
                    val r = NotificationHelper2(holder)
                    // The notification id is the hash of the session text plus "::_pairing", so
                    // the same text always yields the same id and cancels the matching
                    // notification.
                    r.cancel((desc + "::_pairing").hashCode(), null)
                }
                return Unit
            }

            23 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val outer = this.subject as IntPair?
                    if (outer != null) {
                        started = true
                        // A null subject skips scrolling and returns Unit at once.
                        if (outer.scrollToItem(0, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            24 -> {
                // suspend until the handler has run a posted runnable
                ResultChecks.throwIfError(result)
                if (!started) {
                    val holder = this.subject as Handler
                    started = true
                    // The waiter is bound to the intercepted continuation and registers for
                    // cancellation before the runnable is posted.
                    val waiter = CancellableWaiter(1, ContinuationHelper.intercepted(this))
                    waiter.setupCancellation()
                    // Handler.post returns false when the runnable cannot be queued, for example
                    // when the looper is quitting. If the waiter is then still waiting, it is
                    // resumed at once so the coroutine does not hang.
                    if (!holder.post(ChannelRunnable(waiter, 9.toByte())) && waiter.currentState() is ReturnTarget) {
                        waiter.resumeWith(Unit)
                    }
                    // Suspends until the posted runnable resumes the waiter, or returns right away
                    // if it was already resumed.
                    if (waiter.awaitResult() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            25 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val composable = (this.subject as ScaleHostHolder).animation
                    started = true
                    // Animates the scale back to 0 with default settings.
                    if (AnimationCallbacks.animateTo(composable, 0.0f, null, this, 14) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            26 -> {
                ResultChecks.throwIfError(result)
                if (!started) {
                    val composable = this.subject as AnimationCallbacks
                    started = true
                    // Same call as kind 25, made directly on the subject.
                    if (AnimationCallbacks.animateTo(composable, 0.0f, null, this, 14) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            27 -> {
                ResultChecks.throwIfError(result)
                if (started) {
                    return result
                }
                val channel = (this.subject as ConnHolder).channel
                started = true
                // Runs the channel block in a new scope and returns its result when it does not
                // suspend.
                return CommonUtils.runScoped(ChannelBlock(channel, null, 22.toByte()), this)
            }

            28 -> {
                ResultChecks.throwIfError(result)
                if (started) {
                    return result
                }
                val holder = this.subject as TotpSecretStore
                started = true
                // Loads the stored secret; a resume returns the delivered value unchanged.
                return holder.load(this)
            }

            else -> {
                // collect app window exits; the collection never completes normally
                val holder = this.subject as PlainHolder
                ResultChecks.throwIfError(result)
                if (!started) {
                    val exits = holder.windowMonitor.appWindowExits
                    // The collector forwards each app window exit to the holder.
                    val collector = ChannelWrapper(holder, 14.toByte())
                    started = true
                    if (exits.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The collection is not expected to end normally, so reaching this point is
                // treated as unreachable.
                ContextHelper.failUnreachable()
                return null
            }
        }
    }
}
