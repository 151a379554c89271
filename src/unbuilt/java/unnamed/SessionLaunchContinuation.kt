package unnamed

// The variant selects which of the two actions runs on the node.
class SessionLaunchContinuation(
    private val scope: SessionMessage,
    private val variant: Byte,
) : suspend (StateNode) -> Unit {
    override suspend fun invoke(node: StateNode) {
        when (variant) {
            // Variant 0 processes the message; any other value forwards it.
            0.toByte() -> node.process(scope)
            else -> node.forward(scope)
        }
    }
}
