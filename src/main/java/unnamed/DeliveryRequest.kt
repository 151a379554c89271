package unnamed

/** Asks the terminal screen to select the tab showing session [sessionId]. */
class DeliveryRequest(@JvmField val sessionId: String) : TerminalEvent()
