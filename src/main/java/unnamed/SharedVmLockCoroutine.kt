/*
 * Runs manager.run while holding the manager's mutex and returns the VmResult it produces,
 * reporting progress before waiting for the lock. invokeSuspend is a state machine with three
 * steps. Label 0 reports progress and waits for the mutex, label 1 resumes once the lock is held
 * and calls run, and label 2 resumes after run and casts its result. The constructor arguments are
 * copied into the saved fields before the first suspension and cleared once the lock is held.
 * heldLock keeps the mutex so every path after acquisition can release it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class SharedVmLockCoroutine(
    @JvmField val progress: (String) -> Unit,
    @JvmField val manager: SharedVmManager,
    @JvmField val primary: String,
    @JvmField val secondary: String,
    @JvmField val enabled: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambdaFrame(2, completion), (Any?, Any?) -> Any? {
    /**
     * Assigned at label 0 before waiting, so later steps release the same Mutex. Because it is
     * lateinit, reading it before that step throws.
     */
    lateinit var heldLock: Mutex

    /**
     * This and the following saved fields carry the arguments across the wait for the lock. The
     * label 1 branch reads them with !!, and they are nulled once the lock is held.
     */
    @JvmField
    var savedManager: SharedVmManager? = null

    @JvmField
    var savedPrimary: String? = null

    @JvmField
    var savedSecondary: String? = null

    @JvmField
    var savedProgress: ((String) -> Unit)? = null

    @JvmField
    var savedEnabled = false

    /**
     * Step number: 0 before start, 1 while waiting for the mutex, 2 while run is pending. Any
     * other value ends in Errors.illegalState.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Builds a fresh frame with the same constructor arguments and the new completion, ignoring
     * value.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val secondary = this.secondary
        val enabled = this.enabled
        return SharedVmLockCoroutine(progress, manager, primary, secondary, enabled, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Throws ClassCastException when scope is not a CoroutineScope. The new frame starts at
        // label 0 with Unit as its result.
        return (create(scope as CoroutineScope, completion as Continuation<Any?>) as SharedVmLockCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val suspended = COROUTINE_SUSPENDED
        var current = result
        val lock: Mutex
        // Label 2 means run has finished and only its result is left to check, while labels 0 and
        // 1 share the path that calls run.
        if (label.toInt() != 0 && label.toInt() != 1) {
            if (label.toInt() != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            lock = heldLock
            try {
                ResultKt.throwOnFailure(current)
            } catch (e: Throwable) {
                // A failed run result still releases the mutex before the failure propagates.
                lock.unlock(null)
                throw e
            }
        } else {
            val primary: String
            val secondary: String
            val manager: SharedVmManager
            val progress: (String) -> Unit
            val enabled: Boolean
            if (label.toInt() != 0) {
                enabled = savedEnabled
                progress = savedProgress!!
                secondary = savedSecondary!!
                primary = savedPrimary!!
                manager = savedManager!!
                lock = heldLock
                ResultKt.throwOnFailure(current)
            } else {
                ResultKt.throwOnFailure(current)
                progress = this.progress
                progress.invoke("Waiting for the shared VM\u2026")
                manager = this.manager
                val mutex = manager.mutex
                lock = mutex
                heldLock = lock
                savedManager = manager
                primary = this.primary
                savedPrimary = primary
                secondary = this.secondary
                savedSecondary = secondary
                savedProgress = progress
                enabled = this.enabled
                savedEnabled = enabled
                this.label = 1
                // Wait until the shared VM lock is ours
                if (mutex.lockFor(this) === suspended) {
                    return suspended
                }
            }
            // From here the mutex is held, so every exit, including a throw or a failed VmResult
            // cast, calls lock.unlock(null).
            try {
                heldLock = lock
                // Once the lock is held, only heldLock is needed by the label 2 branch.
                savedManager = null
                savedPrimary = null
                savedSecondary = null
                savedProgress = null
                // Set before run so that a resume takes the label 2 branch, which still reaches
                // lock.unlock(null).
                this.label = 2
                val next = manager.run(primary, secondary, enabled, progress, this)
                if (next === suspended) {
                    return suspended
                }
                current = next
            } catch (e: Throwable) {
                lock.unlock(null)
                throw e
            }
        }
        val vmResult = try {
            current as VmResult
        } catch (e: Throwable) {
            lock.unlock(null)
            throw e
        }
        // On success the mutex is released once after the cast, and the VmResult goes back to the
        // caller.
        lock.unlock(null)
        return vmResult
    }
}
