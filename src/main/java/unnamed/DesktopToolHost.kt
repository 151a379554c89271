package unnamed

import org.json.JSONObject
import sh.haven.core.local.LocalSessionManager

/**
 * The host the desktop tools run on ([DesktopToolSuspendLambda]): the local guest desktops of
 * [sessionManager] (its DesktopManager: stop a desktop, describe them) and the remote-desktop tabs
 * whose input the event tracker [profileTracker] keeps by profile id (move the pointer, set the
 * clipboard); an agent's use of a tab is recorded there too.
 */
class DesktopToolHost(
    @JvmField val sessionManager: LocalSessionManager,
    @JvmField val profileTracker: EventTracker,
) {
    /** The local session manager, as the tools read its desktop manager. */
    @JvmField val services: LocalSessionManager = sessionManager

    /**
     * The tab [params] name by `profileId` (blank or absent: the one open remote-desktop tab) with
     * its input: (profile id, [RemoteInputTarget]).
     */
    fun resolveTarget(params: JSONObject): Pair2<String, RemoteInputTarget> {
        val tabs = profileTracker.inputHandlers
        val requested = params.optString("profileId").takeIf { it.isNotBlank() }
        val profileId = requested ?: tabs.keys.singleOrNull()
            ?: rpcError(JsonRpcError.INVALID_PARAMS,
                if (tabs.isEmpty()) "No remote desktop tab is open" else "profileId is required: ${tabs.size} remote desktop tabs are open")
        val handler = tabs[profileId]
            ?: rpcError(JsonRpcError.INVALID_PARAMS, "No open remote desktop tab for profileId: $profileId")
        val pointer = handler.pointer
        val clipboard = handler.clipboard
        return Pair2(profileId, RemoteInputTarget(
            handler.protocol,
            { x, y ->
                pointer ?: rpcError(JsonRpcError.INVALID_PARAMS, "${handler.protocol} takes no pointer input")
                pointer(x, y, 0)
            },
            clipboard?.let { send -> ResultCallback3 { text -> send(text as String) } },
        ))
    }
}

/**
 * A remote-desktop tab's input as the tools drive it: [pointerMover] moves the pointer to (x, y)
 * with no button down; [clipboardSender] sets the remote clipboard, null where the protocol has none.
 */
class RemoteInputTarget(
    @JvmField val protocol: String,
    @JvmField val pointerMover: (Int, Int) -> Unit,
    @JvmField val clipboardSender: ResultCallback3?,
)

/** An agent's use of a desktop tab, recorded as the tab's last-used time in the event tracker. */
object ProfileActivity {
    @JvmStatic
    fun markUsed(tracker: EventTracker, profileId: String) = EventTracker.recordNow(tracker, profileId)
}

/** Tool arguments read the strict way. */
object JsonArgs {
    /** [name] as an integer; -32602 when it is absent or no integer. */
    @JvmStatic
    fun requireInt(name: String, args: JSONObject): Int = requireIntArg(name, args)
}

object StringLimits {
    /** The last [maxChars] characters of [text] (a log's newest lines), [text] itself when it is no longer. */
    @JvmStatic
    fun limit(maxChars: Int, text: String): String = if (text.length <= maxChars) text else text.takeLast(maxChars)
}

/** A guest desktop's definition: the id the tools name it by and how it is launched. */
class DesktopDefinition(val id: String, val launch: DesktopLaunch)

/** How a guest desktop is launched. */
sealed interface DesktopLaunch

/**
 * An Xvnc server on a display of its own, the session command of the settings run on it
 * (DesktopManager.start).
 */
object XvncSession : DesktopLaunch
