/*
 * Reports a session's status through the owner's statusReporter as a suspend lambda over a
 * CoroutineScope, labelled with the SessionLink's label. Which status is sent depends on the
 * variant, which is set only by which constructor runs, and the two constructors are told apart by
 * argument order. invoke makes a fresh copy through create, whose choice of constructor keeps the
 * variant, and runs it. The started flag marks whether the report call has already been made.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that reports the status of a session: variant 0 reports it as connected,
 * variant 1 as disconnected by the server.
 */
class SessionStatusLambda : SuspendLambdaBase, Function2<CoroutineScope?, Continuation<Unit>, Any?> {
    /**
     * Passing linkState first builds variant 0; passing owner first builds variant 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (this.variant.toInt()) {
            0 -> return SessionStatusLambda(this.linkState, this.owner, this.sessionName, completion as Continuation<Unit>?)
            else -> return SessionStatusLambda(this.owner, this.sessionName, this.linkState, completion as Continuation<Unit>?)
        }
    }

    override fun invoke(scope: CoroutineScope?, completion: Continuation<Unit>): Any? {
        val unit = Unit
        when (this.variant.toInt()) {
            0 -> return (create(scope, completion) as SessionStatusLambda).invokeSuspend(unit)
            else -> return (create(scope, completion) as SessionStatusLambda).invokeSuspend(unit)
        }
    }

    @JvmField
    val owner: Desktop_viewmodelKt

    @JvmField
    val sessionName: String

    @JvmField
    val linkState: SessionLink

    constructor(owner: Desktop_viewmodelKt, sessionName: String, linkState: SessionLink, completion: Continuation<Unit>?) : super(2, completion) {
        this.variant = 1
        this.owner = owner
        this.sessionName = sessionName
        this.linkState = linkState
    }

    constructor(linkState: SessionLink, owner: Desktop_viewmodelKt, sessionName: String, completion: Continuation<Unit>?) : super(2, completion) {
        this.variant = 0
        this.linkState = linkState
        this.owner = owner
        this.sessionName = sessionName
    }

    /**
     * Set before the report call, so a resumption after the reporter suspends skips the call and
     * returns Unit.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    val variant: Byte

    /**
     * Either branch first passes the incoming result to AppUtils2.throwIfError. It returns
     * COROUTINE_SUSPENDED when the reporter suspends, so the caller waits until the report
     * finishes.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val outcome = result
        val done = Unit
        val link: SessionLink = this.linkState
        val sessionOwner = this.owner
        val suspended: Any = COROUTINE_SUSPENDED
        when (this.variant.toInt()) {
            0 -> {
                if (this.started) {
                    AppUtils2.throwIfError(outcome)
                } else {
                    AppUtils2.throwIfError(outcome)
                    val label = link.label()
                    val reporter = sessionOwner.statusReporter
                    this.started = true
                    // The CONNECTED report carries no message; 0, null and 12 are passed through
                    // unchanged.
                    if (ConnectionStatusReporter.report(reporter, this.sessionName, ConnectionStatus2.CONNECTED, 0, null, label, this, 12) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            else -> {
                if (this.started) {
                    AppUtils2.throwIfError(outcome)
                } else {
                    AppUtils2.throwIfError(outcome)
                    val reporter = sessionOwner.statusReporter
                    val label = link.label()
                    this.started = true
                    // The disconnected report carries a fixed reason text and passes 4 where the
                    // connected one passes 12.
                    if (ConnectionStatusReporter.report(reporter, this.sessionName, ConnectionStatus2.DISCONNECTED, 0, "Session ended by server", label, this, 4) === suspended) {
                        return suspended
                    }
                }
                return done
            }
        }
    }
}
