package unnamed

/**
 * A queued step on [target], by kind. Kind 29 (the RDP screen's release, MainActionRunner kind 12, run in turn on
 * the desktop's input queue): the RDP session's touches are let go on its client, so nothing stays held on the
 * remote side. Its other kinds (3, 16) wait with their callers in src/unbuilt.
 */
class Action(@JvmField val target: Any?, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            29 -> (target as RdpSession).client?.cancelTouches()
            else -> error("Action kind $kind is not in the build")
        }
    }
}
