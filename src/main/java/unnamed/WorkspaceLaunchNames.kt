package unnamed

/** The workspace launcher's names for what the app holds under other ones. */

/** A workspace item as the launcher plans it. */
typealias PlanItem = WorkspaceItem

/** An item's progress through a launch. */
typealias PlanStatus = TaskStatus

/** Log-line redaction of names and hosts. */
typealias LogRedaction = EgressFormat

/** Asks the terminal screen to open a tab on [profileId] attached to the manager's session [sessionName]. */
fun OpenTerminalSession(profileId: String, sessionName: String?): TerminalEvent = OpenSessionEvent(profileId, sessionName)

/** Asks the terminal screen to connect [profileId] in a new tab (attached to [sessionName]): the screen's open request dials the profile. */
fun ConnectTerminal(profileId: String, sessionName: String?): TerminalEvent = OpenSessionEvent(profileId, sessionName)

/** Asks the terminal screen to select the tab of session [sessionKey]. */
fun FocusSession(sessionKey: String): TerminalEvent = DeliveryRequest(sessionKey)

/** This item with [sessionName] in place of its own. */
fun WorkspaceItem.copy(sessionName: String?): WorkspaceItem = WorkspaceItem.`copy$default`(this, null, sessionName, 0, 66)

/** A saved workspace with its items, by sortOrder. */
data class WorkspaceSnapshot(val profile: WorkspaceProfile, val items: List<WorkspaceItem>)

/** Session names as the session manager compares them. */
object SessionName {
    /** [name] without surrounding blanks; tmux keeps neither '.' nor ':' in a session name, so both read as '_'. */
    fun normalize(name: String): String = name.trim().replace('.', '_').replace(':', '_')
}

/** Profiles that open terminal tabs: SSH, local shells and serial links (USB, Bluetooth, BLE). */
val ConnectionProfile.isTerminalType: Boolean
    get() = isSshType() || isLocalType() || isUsbSerialType() || connectionType == "BTSERIAL" || connectionType == "BLESERIAL"

/** True when the profile runs no session manager, so there is no named session to attach to. */
val ConnectionProfile.isAttachDisabled: Boolean
    get() = (AuthProfile.entries.firstOrNull { it.name == sessionManager } ?: AuthProfile.NONE) == AuthProfile.NONE

/** True when the profile's shell runs over mosh or Eternal Terminal: one shell per tab, none of the SSH sessions to list or reattach. */
val ConnectionProfile.isSingleShot: Boolean
    get() = useMosh || useEternalTerminal

/** What [ProfileResolver.attach] came to for a named session of a profile. */
sealed class AttachResult

/** A tab's session [sessionKey] is attached to the name already. */
class SessionAttached(val sessionKey: String) : AttachResult()

/** A new session [sessionKey] was opened on the live connection for the name. */
class SessionCreated(val sessionKey: String) : AttachResult()

/** The session attached to the name failed with [message]. */
class AttachFailed(val message: String) : AttachResult()

/** The profile has no connected client to attach over. */
object NoConnection : AttachResult()

/** Asks the files screen to browse [profileId] at [path]. */
data class OpenFileBrowser(@JvmField val profileId: String, @JvmField val path: String) : TerminalEvent()
