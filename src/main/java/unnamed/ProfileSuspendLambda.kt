package unnamed

import java.util.ArrayList
import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Partial: kind 0, a workspace saved under a name with its items (ConsentUiTask kind 13). Kind 1,
 * a VPN profile deleted by name, waits with the first commit's whole class in src/unbuilt (its
 * ConnectionController, SessionCleanup and DeleteByName are defined nowhere).
 */
class ProfileSuspendLambda private constructor(
    private val kind: Byte,
    private var receiver: Any?,
    private val profileName: String,
    private val payload: Any?,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label: Byte =  0

    constructor(
        owner: WorkspaceRepository,
        profileName: String,
        items: ArrayList<WorkspaceItem>,
        completion: Continuation<*>?
    ) : this(0, owner, profileName, items, completion)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProfileSuspendLambda(
            receiver as WorkspaceRepository,
            profileName,
            payload as ArrayList<WorkspaceItem>,
            completion
        )
    }

    override operator fun invoke(p1: Any?, p2: Any?)=
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ProfileSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 0.toByte()) {
            // Set before the body starts, so a resume after suspension returns Unit without
            // running the body again.
            label = 1
            // The body runs with this lambda as its completion, so it resumes here once it has finished.
            val outcome = ::runBody.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }

    private suspend fun runBody() {
            val variant = receiver as WorkspaceRepository
            val profile = WorkspaceProfile(name = profileName.trim())
            val array: ArrayList<WorkspaceItem> = this.payload as ArrayList<WorkspaceItem>
            val items = ArrayList<WorkspaceItem>(array.size)
            for (item in array) {
                // Each item is copied with the new profile's id instead of being changed in place.
                // The list is presized to match.
                items.add(item.copy(profileId = profile.id))
            }
            variant.profileStore.saveProfile(profile, items)
    }

}
