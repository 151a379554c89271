package unnamed

/** Kind 9: a Bluetooth serial session's close callback; the session with that id is marked DISCONNECTED. */
class ActionItem(private val manager: BtSerialSessionManager, private val kind: Int) : (String) -> Unit {
    override fun invoke(sessionId: String) {
        manager.updateState(sessionId, SessionStatus.DISCONNECTED)
    }
}
