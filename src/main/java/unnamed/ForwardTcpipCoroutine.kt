/*
 * Asks the session to start forwarding this port as forwarded-tcpip.
 */
package unnamed

class ForwardTcpipCoroutine(private val session: SshConnection, private val port: Int) {
    suspend fun run() {
        session.startForwarding(port, "forwarded-tcpip")
    }
}
