package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The client the main window shows over its screens; [id] keys the window's effect on it. */
open class ClientInfo(@JvmField val id: Long)

/**
 * The main window's client state (MainActivity.getClientModel()): [activeClient], the client shown
 * over the screens (none until one is set), and [state], whether it is shown.
 */
class ClientModel {
    @JvmField val state = MutableStateFlow(false)
    @JvmField val activeClient = MutableStateFlow<ClientInfo?>(null)
}
