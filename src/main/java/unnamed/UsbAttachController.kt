package unnamed

/**
 * The USB attach controller (start binding 157) over the USB attach state machine (78) and the
 * live SSH clients. No file calls a member of it yet.
 */
internal class UsbAttachController(
    @JvmField val stateMachine: StateMachine,
    @JvmField val liveClients: LiveClientRegistry,
)
