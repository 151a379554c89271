/*
 * Suspend lambda that runs one of two jobs, chosen by kind. Kind 0 saves a profile with a trimmed
 * name, together with copies of its items pointed at that profile's id. Kind 1 deletes a
 * connection profile by name: it stops the session, clears tracked state, removes stored
 * credentials for ANYCONNECT connections and then deletes the record. invoke builds a fresh
 * instance through create and starts it; label makes the body start only once.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ProfileSuspendLambda private constructor(
    private val kind: Byte,
    private var receiver: Any?,
    private val profileName: String,
    private val payload: Any?,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    private var label: Byte =  0

    constructor(
        owner: WorkspaceRepository,
        profileName: String,
        items: ArrayList<WorkspaceItem>,
        completion: Continuation<*>?
    ) : this(0, owner, profileName, items, completion)

    /**
     * Kind 1 keeps the controller in payload and leaves receiver null until create fills it in.
     */
    constructor(
        controller: ConnectionController,
        profileName: String,
        completion: Continuation<*>?
    ) : this(1, null, profileName, controller, completion)

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        if (kind == 0.toByte()) {
            return ProfileSuspendLambda(
                receiver as WorkspaceRepository,
                profileName,
                payload as ArrayList<WorkspaceItem>,
                completion
            )
        }
        val lambda = ProfileSuspendLambda(payload as ConnectionController, profileName, completion)
        // The new kind 1 instance takes create's first argument, the scope, as its receiver.
        lambda.receiver = value
        return lambda
    }

    override operator fun invoke(p1: Any?, p2: Any?)=
        (create(p1 as CoroutineScope, p2 as Continuation<*>?) as ProfileSuspendLambda).invokeSuspend(Unit)


    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // label is set to 1 before the body starts, so a later resume returns Unit rather than
        // starting the body again.
        if (label == 0.toByte()) {
            label = 1
            // The body runs with this lambda as its completion, so it resumes here once it has finished.
            val outcome = ::runBody.startCoroutineUninterceptedOrReturn(this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }

    private suspend fun runBody() {
        if (this.kind == 0.toByte()) {
            val variant = receiver as WorkspaceRepository
            // The name is trimmed, so "  Home " is saved as "Home". Each item is copied with
            // profileId set to this profile's id, and the list passed in is left unchanged.
            val profile = WorkspaceProfile(name = profileName.trim())
            val array: ArrayList<WorkspaceItem> = this.payload as ArrayList<WorkspaceItem>
            val items = ArrayList<WorkspaceItem>(array.size)
            for (item in array) {
                items.add(item.copy(profileId = profile.id))
            }
            variant.profileStore.saveProfile(profile, items)
        } else {
            val controller = payload as ConnectionController
            val repository = controller.repository
            val sessions = controller.sessions
            // Only an Exception from the lookup or the final delete reaches the outer catch, where
            // it ends the deletion and is logged.
            try {
                try {
                    sessions.stop(profileName)
                } catch (e: Throwable) {
                    // a failure here does not stop the deletion
                }
                try {
                    // remove returns true only if the name was tracked, so cleanup on the sessions
                    // dispatcher runs at most once per tracked name.
                    if (sessions.trackedNames.remove(profileName)) {
                        withContext(sessions.dispatcher, SessionCleanup(sessions, profileName, null, 1))
                    }
                } catch (e: Throwable) {
                    // a failure here does not stop the deletion
                }
                val connection = repository.findByName(profileName)
                // If findByName returns null, the comparison is false, so the credential step is
                // skipped but the record is still deleted.
                if (connection?.connectionType() == ConnectionType.ANYCONNECT) {
                    try {
                        controller.credentials.delete(profileName, true)
                    } catch (e: Throwable) {
                        // a failure here does not stop the deletion
                    }
                }
                // The record is deleted last, after the session has been stopped and any
                // credentials removed.
                CommonUtils.runInTransaction(repository.dao.database, false, true, DeleteByName(profileName, 28))
            } catch (e: Exception) {
                LogHelper.logError("Delete failed: ", e.message, controller.logger, null)
            }
        }
    }

}
