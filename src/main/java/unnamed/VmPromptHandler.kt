/*
 * Feeds a connections view model with a session's text events and keyboard-interactive challenges.
 * onEvent trims each text and adds it to both messageLog and sessionMessage. awaitRequest
 * publishes the challenge with a fresh deferred in pendingChallenge and suspends until that
 * deferred is completed.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class VmPromptHandler(
    private val vm: ConnectionsViewModel,
) : SessionCallbacks {
    override fun onEvent(
        vmId: String,
        badge: String,
    ) {
        val clean = badge.trim()
        if (clean.isNotEmpty()) {
            // listOfNotNull drops a null log, so the first entry has no leading newline.
            synchronized(vm) { vm.messageLog = listOfNotNull(vm.messageLog, clean).joinToString("\n") }
            val flow = vm.sessionMessage
            // This retries until compareAndSet succeeds, so a concurrent change is never
            // overwritten. Text for the same session is appended: "a" for x plus "b" for x gives
            // "a\nb". Text for another session replaces it: "b" for y gives "b".
            while (true) {
                val cur = flow.value
                val next =
                    if (cur != null && cur.sessionId == vmId) {
                        cur.text + "\n" + clean
                    } else {
                        clean
                    }
                if (flow.compareAndSet(cur, SessionMessage(vmId, next))) break
            }
        }
    }

    suspend fun awaitRequest(
        challenge: KeyboardInteractiveChallenge,
    ): List<String>? {
        val pending = vm.pendingChallenge
        val deferred = CompletableDeferredHolder<List<String>?>()
        Log.d("HavenKI", "VM prompter: set pending challenge prompts=${challenge.prompts.size} first='${challenge.prompts.firstOrNull()?.text}'")
        pending.value = ChallengeRequest(challenge, deferred, false, false, null)
        try {
            val response = deferred.await()
            Log.d("HavenKI", "VM prompter: deferred resumed with " + (if (response == null) "null" else "${response.size} responses"))
            return response
        } finally {
            // This runs even when the wait is cancelled or throws, so a stale challenge is not
            // left showing.
            pending.value = null
        }
    }

    /** The session's call (its continuation frame given): runs [awaitRequest] on it, its answers or COROUTINE_SUSPENDED. */
    override fun awaitRequest(challenge: KeyboardInteractiveChallenge, continuation: ContinuationImpl3): Any? =
        suspend { awaitRequest(challenge) }.startCoroutineUninterceptedOrReturn(continuation)
}
