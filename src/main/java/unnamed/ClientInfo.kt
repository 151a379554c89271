package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The client the main window shows over its screens; [id] keys the window's effect on it. The main
 * content previews it by [kind]: [content] as text, the connection of [sessionId], [user] and
 * [host], or a file ([content] when [mimeType] is a PDF, else [fileName]).
 */
open class ClientInfo(
    @JvmField val id: Long,
    @JvmField val kind: ClientKind,
    @JvmField val sessionId: Int?,
    @JvmField val host: String?,
    @JvmField val user: String?,
    @JvmField val content: String?,
    @JvmField val mimeType: String?,
    @JvmField val fileName: String?,
)

/** What a [ClientInfo] holds, by the ordinals the main content reads (1 shows nothing). */
enum class ClientKind { TEXT, OTHER, CONNECTION, FILE }

/**
 * The main window's client state (MainActivity.getClientModel()): [activeClient], the client shown
 * over the screens (none until one is set), and [state], whether it is shown.
 */
class ClientModel {
    @JvmField val state = MutableStateFlow(false)
    @JvmField val activeClient = MutableStateFlow<ClientInfo?>(null)
}
