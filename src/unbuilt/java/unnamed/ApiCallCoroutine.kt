/*
 * A two-argument suspend lambda frame that runs one of two operations chosen by tag. Tag 0 calls
 * keyRepository.deleteKey with key and name. Any other tag runs a StringPairTask over name and key
 * through DatabaseTransactions.runSuspending on the totp repository's database. create and invoke
 * copy the constructor arguments into a fresh frame, and invokeSuspend then starts or resumes the
 * chosen operation, using the boolean label to tell a first run from a resume.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class ApiCallCoroutine(
    @JvmField val client: LoginParams,
    @JvmField val key: String,
    @JvmField val name: String,
    completion: Continuation<Any?>?,
    @JvmField val tag: Byte
) : SuspendLambdaFrame(2, completion), (Any?, Any?) -> Any? {
    /**
     * False before the operation starts and true once it has been handed off, so a resume only
     * checks the delivered result for failure and returns Unit.
     */
    @JvmField
    var label = false

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (tag.toInt()) {
            0 -> {
                val name = this.name
                return ApiCallCoroutine(client, key, name, completion, 0)
            }
            else -> {
                val name = this.name
                return ApiCallCoroutine(client, key, name, completion, 1)
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val tag = this.tag
        val unit = Unit
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return when (tag.toInt()) {
            0 -> (create(coroutineScope, continuation) as ApiCallCoroutine).invokeSuspend(unit)
            else -> (create(coroutineScope, continuation) as ApiCallCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val tag = this.tag
        val name = this.name
        val key = this.key
        val client = this.client
        var outcome: Any? = null
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        // The tag selects which of the two operations this lambda runs
        when (tag.toInt()) {
            0 -> {
                val started = this.label
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val repository = client.keyRepository
                    // Set before deleteKey so that a resume after suspension skips straight to the
                    // failure check.
                    this.label = true
                    if (repository.deleteKey(key, name, this) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
            else -> {
                val started = this.label
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val repository = client.totpRepository
                    this.label = true
                    val database = repository.store.database
                    // Passes this frame as the continuation, together with the store's database
                    // and the flags false and true.
                    var stored: Any? = DatabaseTransactions.runSuspending(
                        this,
                        StringPairTask(name, key, 5),
                        database,
                        false,
                        true
                    )
                    // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so the stored
                    // value is never returned. Only the suspension marker leaves early.
                    if (stored !== suspended) {
                        stored = unit
                    }
                    if ((if (stored !== suspended) unit else stored) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
        }
    }
}
