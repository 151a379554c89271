/*
 * Tells a ReticulumSession's listener that the session ended. Mode zero drains the transport's
 * output flow and any other mode awaits its exit status. Once the session is closed, neither path
 * calls the listener.
 */
package unnamed

class SessionExitWatcher(
    val session: ReticulumSession,
    val mode: Byte
) {
    suspend fun run() {
        if (mode == 0.toByte()) {
            watchOutput()
        } else {
            watchExit()
        }
    }

    private suspend fun watchOutput() {
        val flow = session.transport.output
        val invokeSuspend = SessionExitBlock(session, null)
        val obj = SessionFlowCollector(flow, invokeSuspend, 4)
        obj.collect(ActionCollector(session, 17))
        // When the output flow ends on its own, it counts as a clean end, so the listener gets
        // true.
        if (!session.closed) {
            android.util.Log.d("ReticulumSession", "Output flow ended for ${session.sessionName}")
            session.listener(true)
        }
    }

    private suspend fun watchExit() {
        try {
            val exitCode = ((session.transport.exitStatus as FailableDeferred).awaitValue() as Number).toInt()
            android.util.Log.d("ReticulumSession", "Session ${session.sessionName} exited with code $exitCode")
            if (!session.closed) {
                // Exit code 0 maps to true and any other code to false. A failure while awaiting
                // is reported as false.
                session.listener(exitCode == 0)
            }
        } catch (e: Exception) {
            if (!session.closed) {
                android.util.Log.e("ReticulumSession", "Exit code error for ${session.sessionName}", e)
                session.listener(false)
            }
        }
    }
}
