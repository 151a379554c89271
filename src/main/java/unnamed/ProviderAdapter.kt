package unnamed

import kotlinx.coroutines.runBlocking
import sh.haven.core.local.LocalSessionManager

/**
 * SessionGroup's provider over one terminal session manager (start binding 39 wraps nine in it);
 * [kind] says which manager [source] is: 0 BLE serial (51), 1 Bluetooth serial (50), 2 Eternal
 * Terminal (49), 3 guest (60), 4 local shells (53), 5 mosh (48), 6 Reticulum (45), 7 SSH (41),
 * 8 USB serial (52). Each session is listed with its manager's status; [close] ends a profile's
 * sessions and [checkSession] writes text to a session's terminal.
 */
class ProviderAdapter(@JvmField val source: Any, @JvmField val kind: Byte) : SessionProvider {

    /** One session as its manager holds it: the terminal, when one is attached, takes the bytes. */
    private class Row(val id: String, val profileId: String, val label: String, val status: String, val terminal: ((ByteArray) -> Unit)?)

    override fun getSession(): ConnectionType = when (kind.toInt()) {
        0 -> ConnectionType.BLESERIAL
        1 -> ConnectionType.BTSERIAL
        2 -> ConnectionType.ET
        3 -> ConnectionType.GUEST
        4 -> ConnectionType.LOCAL
        5 -> ConnectionType.MOSH
        6 -> ConnectionType.RETICULUM
        7 -> ConnectionType.SSH
        else -> ConnectionType.USBSERIAL
    }

    /** The transports that have terminals are the ones a session's text can go to: all of these. */
    override fun getKind(): String = getSession().name.lowercase()

    private fun rows(): List<Row> = when (kind.toInt()) {
        0 -> (source as BleSessionManager).sessionsState.value.values.map { s ->
            Row(s.id, s.profileId, s.label, s.state.name, s.session?.let { t -> { b: ByteArray -> t.write(b) } })
        }
        // The Bluetooth session is kept only as a Closeable: nothing here can write to it.
        1 -> (source as BtSerialSessionManager).sessionsState.value.values.map { s ->
            Row(s.id, s.profileId, s.deviceName, s.status.name, null)
        }
        2 -> ((source as ConnectionIdFactory).sessions.value as Map<*, *>).values.map { v ->
            val s = v as SessionState3
            Row(s.sessionId, s.profileId, s.label, s.status.name, s.etSession?.let { t -> { b: ByteArray -> t.sendInput(b) } })
        }
        // A guest's label is its profile; its console's PTY takes the bytes.
        3 -> (source as ProxyRegistry).sessions.value.values.map { s ->
            Row(s.id, s.profileId, s.profileId, s.status.name, s.session?.let { t -> { b: ByteArray -> t.write(b) } })
        }
        4 -> (source as LocalSessionManager).sessions.value.values.map { s ->
            Row(s.sessionId, s.profileId, s.label, s.status.name, s.pty?.let { t -> { b: ByteArray -> t.write(b) } })
        }
        5 -> ((source as SessionManager2).sessionsState.value as Map<*, *>).values.map { v ->
            val s = v as SessionState9
            Row(s.sessionId, s.profileId, s.label, s.status.name, s.moshSession?.let { t -> { b: ByteArray -> t.sendInput(b) } })
        }
        // A Reticulum session is connected, disconnected or (any other state) failed.
        6 -> (source as ConnectionRegistry).sessions.value.values.map { s ->
            val status = when (s.status) { ConnectionState.CONNECTED -> "CONNECTED"; ConnectionState.DISCONNECTED -> "DISCONNECTED"; else -> "ERROR" }
            Row(s.sessionId, s.profileId, s.label, status, s.reticulumSession?.let { t -> { b: ByteArray -> t.sendInput(b) } })
        }
        // A disconnected SSH session stays in the registry's map; it is no session any more.
        7 -> (source as LiveClientRegistry).let { registry ->
            registry.sessions.value.values.filter { it.state != ConnectionState9.DISCONNECTED }.map { s ->
                Row(s.id, s.profileId, s.profileId, s.state.name, s.shellChannel?.let { { b: ByteArray -> registry.write(s.id, String(b, Charsets.UTF_8)) } })
            }
        }
        else -> (source as TerminalRegistry).sessions.value.values.map { s ->
            Row(s.sessionId, s.profileId, s.label, (s.status as Enum<*>).name, s.session?.let { t -> { b: ByteArray -> t.write(b) } })
        }
    }

    override fun listSessions(): List<UnifiedSession> =
        rows().map { UnifiedSession(it.id, it.profileId, it.label, status(it.status), getSession(), null, null) }

    /** Sessions connected or on their way there. */
    override fun sessionCount(): Int = rows().count {
        it.status == "CONNECTED" || it.status == "CONNECTING" || it.status == "RECONNECTING"
    }

    override fun close(sessionId: String) {
        val profileId = sessionId
        if (kind.toInt() == 7) {
            runBlocking { (source as LiveClientRegistry).disconnect(profileId) }
            return
        }
        for (row in rows().filter { it.profileId == profileId }) {
            when (kind.toInt()) {
                0 -> (source as BleSessionManager).disconnect(row.id)
                1 -> (source as BtSerialSessionManager).disconnect(row.id)
                2 -> (source as ConnectionIdFactory).disconnect(row.id)
                3 -> (source as ProxyRegistry).disconnect(row.id)
                4 -> (source as LocalSessionManager).removeSession(row.id)
                5 -> (source as SessionManager2).disconnect(row.id)
                6 -> (source as ConnectionRegistry).disconnect(row.id)
                8 -> (source as TerminalRegistry).disconnect(row.id)
            }
        }
    }

    /**
     * Writes [detail] to the terminal of session [sessionId]. IllegalStateException when this
     * transport has no such session, or the session no terminal yet.
     */
    override fun checkSession(sessionId: String, detail: String) {
        val row = rows().firstOrNull { it.id == sessionId } ?: return super.checkSession(sessionId, detail)
        val terminal = row.terminal ?: throw IllegalStateException("No terminal attached to ${getKind()} session $sessionId")
        terminal(detail.toByteArray(Charsets.UTF_8))
    }

    private companion object {
        /** A local shell that runs is connected; the managers' other states share ConnectionStatus's names. */
        fun status(name: String): ConnectionStatus = if (name == "RUNNING") ConnectionStatus.CONNECTED else ConnectionStatus.valueOf(name)
    }
}
