/*
 * Routes a three-argument call by kind: 0 creates a local terminal session, passing the third
 * argument as the mosh flag, and any other kind opens one through ProxyRegistry with the guest
 * manager.
 */
package unnamed

class SessionCreator(
    val owner: TerminalViewModel,
    val kind: Byte
) : TriFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind.toInt()) {
            0 -> {

                // The casts throw ClassCastException when a caller passes other types.
                val sessionId = p1 as String
                val callback = p2 as TriFunction
                val isMosh = p3 as Boolean
                return owner.localSessionManager.createTerminalSession(sessionId, callback, isMosh = isMosh)
            }

            else -> {

                val sessionId = p1 as String
                val callback = p2 as TriFunction
                return ProxyRegistry.open(owner.guestManager, sessionId, callback)
            }
        }
    }
}
