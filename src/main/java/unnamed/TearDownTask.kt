package unnamed

/** Kind 10: closes a Bluetooth serial session that has left the manager's map. */
class TearDownTask(private val manager: BtSerialSessionManager, private val session: SessionSnapshot, private val kind: Int) : Runnable {
    override fun run() {
        BtSerialSessionManager.tearDown(session)
    }
}
