/*
 * Runs many small suspend lambda bodies from one SuspendLambda subclass. The byte case picks which
 * body runs, and two untyped slots hold that body's captured values or its incoming argument. A
 * caller uses the object as a two-argument function: invoke asks create for a fresh copy tied to
 * the caller's continuation and runs invokeSuspend on it, so the object it is called on works as a
 * reusable template. Each body has at most one suspension point, with resumed acting as its state
 * label. On first entry the body casts its slots, sets resumed and makes one suspending call; if
 * that call suspends, the later resume re-enters with resumed true and reads the call's value from
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.net.Uri
import android.os.Build
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

// Several suspend lambda bodies share this class; [case] selects which one runs.
class SuspendWorkCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in both create and invokeSuspend. A constructor sets it once and every copy
     * made by create keeps it. Values 0 through 28 have their own branches, and any other value
     * runs the URL download branch, which create rebuilds as case 29.
     */
    @JvmField
    val case: Byte
    /**
     * First captured value of the body. Bodies 8, 13, 20 and 24 instead receive the lambda
     * argument here through create and clear it to null before suspending. Bodies 21 and 22 store
     * their client here so the resumed pass can read it back.
     */
    @JvmField
    var firstArg: Any? = null
    /**
     * Second captured value. Body 5 instead receives the lambda argument (a CoroutineScope) here
     * and clears the slot before it suspends.
     */
    @JvmField
    var secondArg: Any? = null
    /**
     * Doubles as the state label: false means the body has not yet reached its suspending call,
     * and true means invokeSuspend is being re-entered with that call's result. Body 15 instead
     * uses it as a plain boolean argument.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Builds body 15, which keeps the flag in resumed rather than as state; create passes resumed
     * through, so each copy formats with the same flag.
     */
    constructor(
        source: LabelSource,
        text: String,
        flag: Boolean,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.case = 15
        this.firstArg = source
        this.secondArg = text
        this.resumed = flag
    }

    /**
     * Builds body 5 with only the holder captured; the scope arrives later as the lambda argument
     * through create.
     */
    constructor(holder: MapUtilsHolder, completion: Continuation<Any?>?) : super(2, completion) {
        this.case = 5
        this.firstArg = holder
    }

    /**
     * Used where only one value is captured, always into secondArg: bodies 21 and 22, and bodies
     * 8, 13, 20 and 24, whose create then puts the lambda argument into firstArg.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, case: Byte) : super(2, completion) {
        this.case = case
        this.secondArg = arg
    }

    /**
     * General form for bodies that capture two values and ignore the lambda argument.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, case: Byte) : super(2, completion) {
        this.case = case
        this.firstArg = first
        this.secondArg = second
    }

    /**
     * Copies this template into a fresh instance bound to completion, keeping case and both slots.
     * For bodies 5, 8, 13, 20 and 24 it also stores value: in secondArg for 5 and in firstArg for
     * the others. Every copy starts with resumed false except body 15, whose flag is carried over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (case) {
            0.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 0)
            1.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 1)
            2.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 2)
            3.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 3)
            4.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 4)
            5.toByte() -> SuspendWorkCoroutine(firstArg as MapUtilsHolder, completion as Continuation<Any?>).apply { secondArg = value }
            6.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 6)
            7.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 7)
            8.toByte() -> SuspendWorkCoroutine(secondArg, completion as Continuation<Any?>, 8).apply { firstArg = value }
            9.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 9)
            10.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 10)
            11.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 11)
            12.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 12)
            13.toByte() -> SuspendWorkCoroutine(secondArg, completion as Continuation<Any?>, 13).apply { firstArg = value }
            14.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 14)
            15.toByte() -> SuspendWorkCoroutine(firstArg as LabelSource, secondArg as String, resumed, completion as Continuation<Any?>)
            16.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 16)
            17.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 17)
            18.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 18)
            19.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 19)
            20.toByte() -> SuspendWorkCoroutine(secondArg, completion as Continuation<Any?>, 20).apply { firstArg = value }
            21.toByte() -> SuspendWorkCoroutine(secondArg, completion as Continuation<Any?>, 21)
            22.toByte() -> SuspendWorkCoroutine(secondArg, completion as Continuation<Any?>, 22)
            23.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 23)
            24.toByte() -> SuspendWorkCoroutine(secondArg, completion as Continuation<Any?>, 24).apply { firstArg = value }
            25.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 25)
            26.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 26)
            27.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 27)
            28.toByte() -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 28)
            else -> SuspendWorkCoroutine(firstArg, secondArg, completion as Continuation<Any?>, 29)
        }
    }

    /**
     * Entry point when the object is called as a suspend function value: p2 is the caller's
     * continuation and p1 the lambda argument, which create keeps only for the bodies that read
     * it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (case == 11.toByte()) {
            // This body never completes normally, so the caller always sees a suspension.
            (create(p1, p2 as Continuation<*>) as SuspendWorkCoroutine).invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        // Starts the copy with a successful Unit, so the first invokeSuspend pass begins at the
        // top of the chosen body and getOrThrow has nothing to rethrow.
        return (create(p1, p2 as Continuation<*>) as SuspendWorkCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs the body chosen by case. Each body first rethrows a failed result through getOrThrow.
     * On the first pass it issues its one suspending call with this coroutine as the continuation.
     * On re-entry it skips to the code after that call, with result standing in for the call's
     * value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (case) {
            // Submits the captured profile to the holder's profile sink and yields Unit once the
            // submission has finished, either directly or after a resume.
            0.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val holder = firstArg as MapUtilsHolder
                    val profile = secondArg as ProfileIdModel
                    // Set before the call so that a resume after COROUTINE_SUSPENDED lands in the
                    // result branch above instead of submitting a second time.
                    resumed = true
                    if (holder.profileSink.submit(profile, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Opens the session with the captured id through the service and yields Unit once that
            // call has finished.
            1.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val srv = firstArg as SessionService
                    val sid = secondArg as String
                    resumed = true
                    if (srv.openSession(sid, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Looks up an answer for the key of the first entry in the captured list, then
            // publishes it as a new PromptState, but only while a prompt is active.
            2.toByte() -> {
                val srv = firstArg as MapUtilsHolder
                // Read before branching so that both the first pass and the resumed pass hold the
                // prompt state.
                val prompts = srv.promptState
                val ansV: Any? = if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // first() throws NoSuchElementException when the captured list is empty,
                    // before resumed is set.
                    val count = ((secondArg as ArrayList<*>).first() as LookupEntry).key
                    resumed = true
                    val a = srv.lookupAnswer(count, this@SuspendWorkCoroutine)
                    if (a === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    a
                }
                val answer = ansV as String?
                if (answer != null) {
                    // A null answer, or a prompt that is absent or inactive, leaves the state
                    // untouched. For example, with an active prompt and answer "yes" the value
                    // becomes PromptState(null, "yes", true).
                    val q = prompts.value as PromptState?
                    if (q?.isActive == true) {
                        val nextQueue = PromptState(null, answer, true)
                        prompts.value = nextQueue
                    }
                }
                return Unit
            }
            // Returns whatever runRequest produces for the captured request, either directly or as
            // the resumed value.
            3.toByte() -> {
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val srv = firstArg as MapUtilsHolder
                    val hostGpgArgs = secondArg as HostRequest
                    resumed = true
                    val res = srv.runRequest(hostGpgArgs, this@SuspendWorkCoroutine)
                    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    res
                }
            }
            // Persists the selection mode's enum name, not its ordinal, through the holder's
            // selection store, then yields Unit.
            4.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val pf = (firstArg as MapUtilsHolder).selectionStore
                    val v = (secondArg as SelectionMode).name
                    resumed = true
                    if (pf.saveSelection(v, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Builds one value per connected session by passing a SessionTask to a30.n in the
            // scope given as the lambda argument. It hands that list to t98.e as its single
            // suspension point and passes the result through io0.H0 and then io0.q1.
            5.toByte() -> {
                val sc = secondArg as CoroutineScope?
                val sessListAwaits = if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // Takes a snapshot of the registry's current map and keeps only entries whose
                    // state is CONNECTED, so an empty or fully disconnected registry yields an
                    // empty list for t98.e.
                    val sessions = (firstArg as MapUtilsHolder).connections.registry.sessions.value as Map<*, *>
                    val aliveConnections =
                        sessions.values.filter { (it as SessionEntry).state == ConnectionState.CONNECTED }.map {
                            a30.n(sc, null, SessionTask(it as SessionEntry, null, 11), 3)
                        }
                    // Clears the scope slot before suspending; the local sc still holds the scope
                    // for this pass.
                    secondArg = null
                    resumed = true
                    val af = t98.e(aliveConnections, this@SuspendWorkCoroutine)
                    if (af === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    af
                }
                // Both the direct and the resumed value are treated as an Iterable before the two
                // helper calls.
                return io0.q1(io0.H0(sessListAwaits as Iterable<*>))
            }
            // Collects the captured event source into an EventForwarder that wraps the captured
            // listener.
            6.toByte() -> {
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A resume ends the body with Unit after getOrThrow has rethrown any failure
                    // from the collection.
                    Unit
                } else {
                    result.getOrThrow()
                    val incoming = (firstArg as EventSource).events
                    val sessionInitData = EventForwarder(secondArg as EventListener, 3)
                    resumed = true
                    // The collection never returns normally.
                    incoming.a(sessionInitData, this@SuspendWorkCoroutine)
                    COROUTINE_SUSPENDED
                }
            }
            // Sets srv.n's value to true, builds a c35 message from srv.s, the captured value and
            // srv.r, and sends it through g50.u. It sets the value back to false once that call
            // has completed.
            7.toByte() -> {
                val srv = firstArg as ic7
                // Captured before branching so that the resumed pass can reset the same value to
                // false.
                val flag = srv.n
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    flag.value = true
                    val src = srv.s
                    val progress = srv.r
                    val respMsg = c35(x25.UserInput, src, secondArg as z5, progress, null)

                    resumed = true
                    if (g50.u(respMsg, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                flag.value = false
                return Unit
            }
            // Finds the entry for the connection name passed as the lambda argument and returns
            // that entry's value.
            8.toByte() -> {
                val conn = firstArg as String?
                val ansV: Any? = if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    resumed = true
                    // The argument slot is cleared before suspending, while conn keeps the name
                    // for the call.
                    firstArg = null
                    // conn!! throws NullPointerException when the lambda was called with null.
                    val a = (secondArg as EntryRepository).find(conn!!, this@SuspendWorkCoroutine)
                    if (a === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    a
                }
                return (ansV as LookupEntry).value
            }
            // Waits for a delay chosen from p.a.c's ordinal through z30.l, then resumes p.b with
            // td7.Dismissed if p.b.q() is a g85. A null p ends the body at once with Unit.
            9.toByte() -> {
                val p = firstArg as jd7?
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    if (p == null) {
                        return Unit
                    }
                    val allowed = p.a
                    val s = allowed.c
                    val grouped = allowed.b != null
                    val delta = secondArg as c3?
                    val baseDelayMs: Long = when (s.ordinal) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Starts at Long.MAX_VALUE, so every path below that does not assign delayMs
                    // waits with that value.
                    var delayMs = Long.MAX_VALUE
                    if (delta != null) {
                        val am = (delta as af).a
                        // For ordinal 2 the base is not below Int.MAX_VALUE, so the base is kept
                        // and no adjustment is tried.
                        if (baseDelayMs < Int.MAX_VALUE) {
                            // 7 when p.a.b is non-null and 3 otherwise; this value is used only as
                            // the third argument to nf.o.
                            val contentFlags = if (grouped) 7 else 3
                            // On SDK 29 and above, nf.o's result replaces the base unless it
                            // equals Int.MAX_VALUE, in which case delayMs stays Long.MAX_VALUE.
                            // For example, ordinal 0 with nf.o returning 6000 waits 6000 ms.
                            if (Build.VERSION.SDK_INT >= 29) {
                                val adjustedTimeMs = nf.o(am, baseDelayMs.toInt(), contentFlags)
                                if (adjustedTimeMs != Int.MAX_VALUE) {
                                    delayMs = adjustedTimeMs.toLong()
                                }
                            } else if (!grouped || !am.isTouchExplorationEnabled) {
                                delayMs = baseDelayMs
                            }
                        } else {
                            delayMs = baseDelayMs
                        }
                    } else {
                        delayMs = baseDelayMs
                    }
                    resumed = true
                    if (z30.l(delayMs, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // p!! holds here because a null p returned before resumed was set.
                val c = p!!.b
                if (c.q() is g85) {
                    c.resumeWith(Result.success(td7.Dismissed))
                }
                return Unit
            }
            // Runs a BatchTask over the captured responses and client on Dispatchers.IO through
            // a30.U, and returns the outcome cast to BatchResult.
            10.toByte() -> {
                val authorizedAttempts =
                    if (resumed) {
                        if (resumed) {
                            result.getOrThrow()
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    } else {
                        result.getOrThrow()
                        // A null client makes the body return null at once, before resumed is set
                        // and without suspending.
                        val contact = (firstArg as BatchSource).client
                            ?: return null
                        val responses = secondArg as ArrayList<*>
                        resumed = true
                        val outcome = a30.U(
                            Dispatchers.IO, BatchTask(responses, contact, null, 10), this@SuspendWorkCoroutine
                        )
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        outcome
                    }
                return authorizedAttempts as BatchResult
            }
            // Collects the session's output flow into a TransferCollector built around the
            // captured client.
            11.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val sender = (firstArg as ShellSession).outputs
                    val msg = TransferCollector(secondArg as SshClient, 23)
                    resumed = true
                    if (sender.flow.a(msg, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Any normal return from the collection, direct or resumed, ends in
                // KotlinNothingValueException, so this body never produces a value.
                throw KotlinNothingValueException()
            }
            // Passes the captured packet to the captured two-argument function, giving it this
            // coroutine as its continuation, and yields Unit once that call has finished.
            12.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val handleAbs = firstArg as Function2<Any?, Any?, Any?>
                    val msg = secondArg as Packet
                    resumed = true
                    if (handleAbs.invoke(msg, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Wraps the captured payload in an Envelope and returns whatever dispatch on the
            // receiver scope produces; the scope arrives as the lambda argument.
            13.toByte() -> {
                val notifThread = firstArg as ReceiverScope?
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val message = secondArg as Payload
                    firstArg = null
                    resumed = true
                    // The scope slot has already been cleared, and notifThread!! throws if the
                    // lambda was called with null.
                    val a = notifThread!!.dispatch(Envelope(message), this@SuspendWorkCoroutine)
                    if (a === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    a
                }
            }
            // Reports the captured throwable to the session's error sink, waits for shutdown, then
            // calls g(null) on readerJob when it is set.
            14.toByte() -> {
                val srv = firstArg as ShellSession
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // The report happens only on the first pass, before shutdown is requested.
                    srv.errorSink.report(secondArg as Throwable)
                    resumed = true
                    if (srv.shutdown(this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val ema = srv.readerJob
                ema?.g(null)
                return Unit
            }
            // Never suspends and never reads resumed as state: after rethrowing any failure, it
            // formats the captured text with the captured flag and returns the formatter's result.
            15.toByte() -> {
                result.getOrThrow()
                val say = (firstArg as LabelSource).formatter
                val text = secondArg as String
                val icon = resumed
                return say.format(text, icon)
            }
            // Resolves the captured host string against the connection through
            // SshConnection.resolveHost and returns the result.
            16.toByte() -> {
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val ubi = (firstArg as ConnectionRef).connection
                    val u = secondArg as String
                    resumed = true
                    val x = SshConnection.resolveHost(ubi, u, this@SuspendWorkCoroutine)
                    if (x === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    x
                }
            }
            // Runs h00.x on the hosts flow with a HostMatcher built for the captured host, then
            // returns true whatever h00.x produced.
            17.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val frag = (firstArg as SshConnection).hostsFlow
                    val hostF = secondArg as String
                    val frag1 = HostMatcher(hostF, null, 7)
                    resumed = true
                    if (h00.x(frag, frag1, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return true
            }
            // Dispatches the command over the connection's transport through the shared
            // RequestDispatcher instance, passing 30000L, and returns its result.
            18.toByte() -> {
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val isd = RequestDispatcher.instance
                    val message = firstArg as Command
                    val av = (secondArg as SshConnection).transport
                    resumed = true
                    val a = isd.dispatch(message, av, 30000L, this@SuspendWorkCoroutine)
                    if (a === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    a
                }
            }
            // Sends the captured packet over the connection's transport and returns the reply,
            // either directly or as the resumed value.
            19.toByte() -> {
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val sshArgs = (firstArg as SshConnection).transport
                    val hostGpgArgs = secondArg as Packet
                    resumed = true
                    val httpResp = sshArgs.send(hostGpgArgs, this@SuspendWorkCoroutine)
                    if (httpResp === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    httpResp
                }
            }
            // Opens a shell on the captured client and closes it at once, returning true only when
            // a non-null shell came back.
            20.toByte() -> {
                val sc = firstArg as CoroutineScope?
                // Any failure while opening or closing the shell yields false.
                val outcome = try {
                    val shell = if (resumed) {
                        if (resumed) {
                            result.getOrThrow()
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    } else {
                        result.getOrThrow()
                        val sender = secondArg as SshClient
                        // The lambda argument slot is cleared before suspending.
                        firstArg = null
                        resumed = true
                        val h = sender.openShell(this@SuspendWorkCoroutine)
                        if (h === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        h
                    } as ShellChannel?
                    var closed = false
                    // A null shell gives Result.success(false); a returned channel is closed and
                    // gives true.
                    if (shell != null) {
                        shell.close()
                        closed = true
                    }
                    Result.success(closed)
                } catch (error: Throwable) {
                    Result.failure<Boolean>(error)
                }
                // The resumed result is unwrapped inside the try, so a failed openShell resume
                // also ends here as false.
                return outcome.getOrDefault(false)
            }
            // Opens an SFTP channel on the connector's client and wraps a ChannelOpened outcome in
            // an SftpClient. Rejected, failed and error outcomes go to SshErrors.fail with a
            // message built from that outcome.
            21.toByte() -> {
                val cli: SshClient
                val h = if (resumed) {
                    if (resumed) {
                        // After a resume, the client is read back from firstArg, where the first
                        // pass stored it.
                        cli = firstArg as SshClient
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // A missing client throws before resumed is set, so nothing is suspended.
                    cli = (secondArg as SftpConnector).client
                        ?: throw IllegalStateException("sshlib: not connected")
                    firstArg = cli
                    resumed = true
                    val a = cli.openSftp(this@SuspendWorkCoroutine)
                    if (a === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    a
                }
                when (val outcome = h as ChannelOpenResult) {
                    is ChannelOpened -> {
                        val ch = outcome.channel as SftpChannel
                        return SftpClient(cli, ch, false)
                    }
                    is ChannelRejected -> {
                        SshErrors.fail(
                            "sshlib: SFTP subsystem rejected: " + outcome.reason,
                            null
                        )
                    }
                    is ChannelFailed -> {
                        SshErrors.fail("sshlib: SFTP open failed: " + outcome.message, null)
                    }
                    is ChannelError -> {
                        SshErrors.fail(
                            "sshlib: SFTP open failed: " + outcome.cause.message,
                            outcome.cause
                        )
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Reached only if SshErrors.fail returns normally.
                return null
            }
            // Returns the cached homeDir when it is present. Otherwise it sends a request of type
            // 16 whose body is the path ".", reads the reply as a string labelled "realpath .",
            // and caches that string on the client.
            22.toByte() -> {
                val client: SftpClient
                val data = if (resumed) {
                    if (resumed) {
                        client = firstArg as SftpClient
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val roomUpdate1 = (secondArg as SftpClient).homeDir
                    if (roomUpdate1 != null) {
                        // A cached value returns without sending a request and without suspending.
                        return roomUpdate1
                    }
                    client = secondArg as SftpClient
                    val channel = client.channel
                    firstArg = client
                    resumed = true
                    val impl = channel as SftpChannelImpl
                    // Request body: length-prefixed UTF-8 path "."
                    val bytes = ".".toByteArray(StandardCharsets.UTF_8)
                    // Four bytes hold the big-endian length, followed by the path bytes; for "."
                    // the array is 5 bytes: 0, 0, 0, 1, then the dot.
                    val buffer = ByteBuffer.allocate(bytes.size + 4)
                    buffer.putInt(bytes.size)
                    buffer.put(bytes)
                    val request = buffer.array()
                    val a = SftpChannelImpl.sendRequest(impl, 16, request, null, ResponseMapper(13), this@SuspendWorkCoroutine, 12)
                    if (a === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    a
                }
                // The resolved string is stored on the client held in secondArg, which is the same
                // client kept in firstArg, so later calls take the cached branch.
                val homeDir = client.expectString(data as ChannelOpenResult, "realpath .") as String
                val l2 = secondArg as SftpClient
                l2.homeDir = homeDir
                return homeDir
            }
            // Executes the captured SftpRequest on the client's channel and returns the raw result
            // without converting it.
            23.toByte() -> {
                val r = if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val f = (firstArg as SftpClient).channel
                    val cfu = secondArg as SftpRequest
                    resumed = true
                    val x = (f as SftpChannelImpl).execute(cfu, this@SuspendWorkCoroutine)
                    if (x === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    x
                }
                return r
            }
            // Writes the frame passed as the lambda argument to the captured shell channel and
            // yields Unit once the write has finished.
            24.toByte() -> {
                val frame = firstArg as ByteArray?
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Unit
                } else {
                    result.getOrThrow()
                    val s = secondArg as ShellChannel
                    resumed = true
                    // The slot is cleared before suspending, while frame keeps the bytes; frame!!
                    // throws if the lambda was called with null.
                    firstArg = null
                    if (s.write(frame!!, this@SuspendWorkCoroutine) === COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            // Calls nm.a with firstArg's c, 0.0f, the captured value and 12, then yields Unit once
            // that call has finished.
            25.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val c = (firstArg as fk0).c as nm
                    val f = 0.0f
                    val false1 = secondArg as go_2
                    resumed = true
                    if (nm.a(c, f, false1, this@SuspendWorkCoroutine, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Runs a DatabaseTask for the captured string through g50.M against the store's
            // database. It then replaces the in-memory entries value with mn4.U applied to that
            // string and the current map.
            26.toByte() -> {
                val u = Unit
                val cmd = secondArg as String
                val m = firstArg as KeyValueRepository
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val session = m.store
                    var runResult: Any?
                    resumed = true
                    runResult = g50.M(
                        this,
                        DatabaseTask(cmd, 14),
                        session.dao.db,
                        false,
                        true
                    )
                    // Any result that is not COROUTINE_SUSPENDED is replaced by Unit, so only a
                    // suspension changes the flow here.
                    if (runResult !== COROUTINE_SUSPENDED) {
                        runResult = u
                    }
                    if (runResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Runs on both the direct and the resumed path, only after g50.M has finished, so
                // the map changes after the database call rather than before it.
                val ad = m.entries
                ad.value = mn4.U(cmd, ad.value as Map<*, *>)
                return u
            }
            // Forwards the captured bytes to the forwarder's handler, which must be a
            // SuspendWorkCoroutine or the cast throws, and yields Unit.
            27.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val frame =
                        (firstArg as FrameForwarder).handler
                    val data = secondArg as ByteArray
                    resumed = true
                    // invoke runs a fresh copy made by create, so the handler object itself keeps
                    // its resumed value of false and can be reused for every frame.
                    if ((frame as SuspendWorkCoroutine).invoke(
                            data,
                            this@SuspendWorkCoroutine
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Copies the content at the captured Uri into fonts/download.tmp under the app's files
            // directory, then installs that file. Any open, copy or exception failure returns
            // FontInstaller.failure for the temp file without suspending.
            28.toByte() -> {
                val data = firstArg as FontInstaller
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val u2 = data.context
                    // Makes sure the fonts directory exists; the boolean returned by mkdirs is
                    // ignored, and an existing directory is left as it is.
                    val fontsDir = File(u2.filesDir, "fonts").also { it.mkdirs() }
                    val dest = File(fontsDir, "download.tmp")

                    try {
                        // A null stream from the content resolver yields a failure with a fixed
                        // message.
                        val stream = u2.contentResolver.openInputStream(secondArg as Uri)
                            ?: return FontInstaller.failure(dest, "Could not open the selected file")
                        // A non-null value from copyTo is treated as an error message; use closes
                        // the stream on both success and failure.
                        val err = stream.use { fp -> FontInstaller.copyTo(dest, fp) }
                        if (err != null) {
                            return FontInstaller.failure(dest, err)
                        }
                    } catch (e: Exception) {
                        return FontInstaller.failure(dest, "Import failed: " + e.message)
                    }

                    // resumed is set only after the copy succeeds, so every early failure returns
                    // with the state unchanged.
                    resumed = true
                    val a =
                        data.install(dest, this@SuspendWorkCoroutine)
                    if (a === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else a
                }
            }
            else -> {
                // Downloads the file at the captured URL string into the same temp font file and
                // installs it; only the http and https schemes are accepted.
                val u3 = secondArg as FontInstaller
                return if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val url = try {
                        URL(firstArg as String)
                    } catch (e: Exception) {
                        // A malformed URL string returns InstallFailure carrying the parse error's
                        // message.
                        return InstallFailure("Invalid URL: " + e.message)
                    }
                    if (url.protocol !in setOf("http", "https")) {
                        InstallFailure("Only http(s) URLs are supported (got " + url.protocol + ")")
                    } else {
                        val fontsDir = File(u3.context.filesDir, "fonts").also { it.mkdirs() }
                        val dest = File(fontsDir, "download.tmp")
                        try {
                            val conn = url.openConnection() as HttpURLConnection

                            conn.run {
                                // Timeouts are in milliseconds: 15 s to connect and 30 s between
                                // reads. The request follows redirects and sends a fixed
                                // User-Agent header.
                                connectTimeout = 15000
                                readTimeout = 30000
                                instanceFollowRedirects = true
                                setRequestProperty("User-Agent", "Haven/1.0 (TerminalFontInstaller)")
                                connect()

                                // Any status outside 200..299, such as 404, disconnects and
                                // returns a failure naming the code and the host.
                                if (responseCode !in 200..299) {
                                    disconnect()
                                    return FontInstaller.failure(dest, "HTTP $responseCode from ${url.host}")
                                }
                            }
                            // The finally block disconnects after the body is read, whether the
                            // copy succeeded or failed.
                            try {
                                val err = conn.inputStream.use { fp -> FontInstaller.copyTo(dest, fp) }
                                if (err != null) {
                                    return FontInstaller.failure(dest, err)
                                }
                            } finally {
                                conn.disconnect()
                            }
                        } catch (e: Exception) {
                            // Connection, timeout and stream exceptions, including any thrown by
                            // copyTo, become a download failure for the temp file.
                            return FontInstaller.failure(dest, "Download failed: " + e.message)
                        }

                        // Set only after a successful download, so the resumed pass returns
                        // install's result.
                        resumed = true
                        val ret =
                            u3.install(dest, this@SuspendWorkCoroutine)
                        if (ret === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else ret
                    }
                }
            }
        }
    }
}
