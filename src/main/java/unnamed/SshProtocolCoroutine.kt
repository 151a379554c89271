/*
 * Runs the action that one session message calls for, working through the SSH state machine's
 * config and through the config's target, which is cast to CoroutineOwner. The handled inputs are
 * the server version line, DH and DH group-exchange replies, a spec, key-exchange state events,
 * global requests, close and save events, and outgoing channel requests. Several labels turn a
 * ProtocolError or an unexpected KEXINIT into a config.execute call carrying a message. Each
 * branch casts the payload to the type its label expects, so a label paired with another payload
 * type throws ClassCastException.
 */
package unnamed

// Handles one message of the SSH state machine; [label] selects the handler.
class SshProtocolCoroutine(
    val механизм: SshStateMachine,
    val label: Byte,
) {
    /** The shape the transition builders construct it in (a suspend lambda's continuation, unused here). */
    constructor(механизм: SshStateMachine, continuation: kotlin.coroutines.Continuation<*>?, label: Byte) : this(механизм, label)

    /** As the connected state's block builds it, with its machine as a [SessionContext] (always an [SshStateMachine]). */
    constructor(механизм: SessionContext, continuation: kotlin.coroutines.Continuation<*>?, label: Byte) : this(механизм as SshStateMachine, label)

    public suspend operator fun invoke(input: SessionMessage) {
        when (label.toInt()) {
            0 -> {
                val version = (input.payload as ServerVersionReceived).identification
                val target = механизм.config.target as CoroutineOwner
                val serverVersion =
                    Strings.withPrefix("SSH-", StringUtils.trimChars(version.versionString, '\r', '\n'))
                // The version is stored on the target and logged before sendKexInit, so key
                // exchange starts only after the server's identification is recorded.
                target.serverVersion = serverVersion
                CoroutineOwner.logger.getInfo("Server version: " + serverVersion)
                механизм.config.sendKexInit()
            }
            1 -> {
                // The error's message goes straight to config.execute; labels 5, 9 and 11 do
                // exactly the same.
                механизм.config.execute((input.payload as ProtocolError).message)
            }
            2 -> {
                val group = (input.payload as DhReplyReceived).reply
                val target = механизм.config.target as CoroutineOwner
                CoroutineOwner.logger.getInfo("Received DH_REPLY from server")
                // The host key, the server public key cast to a byte array, and the signature go
                // to the same handler that the group-exchange reply under label 6 uses.
                target.handleKexReply(
                    group.hostKey.value,
                    group.serverPublicKey.value as ByteArray,
                    group.signature.value,
                )
            }
            3 -> {
                (механизм.config.target as CoroutineOwner).handleSpec((input.payload as SpecReceived).spec)
            }
            4 -> {
                (input.payload as UnexpectedKexInit)
                // The cast above only checks that the payload is an UnexpectedKexInit; its
                // contents are not read, and this fixed message goes to config.execute. Labels 7,
                // 10 and 12 repeat this.
                механизм.config.execute(

                "Unexpected SSH_MSG_KEXINIT while key exchange is already in progress",
                )
            }
            5 -> {
                механизм.config.execute((input.payload as ProtocolError).message)
            }
            6 -> {
                val group = (input.payload as DhGexReplyReceived).reply
                val target = механизм.config.target as CoroutineOwner
                CoroutineOwner.logger.getInfo("Received DH_GEX_REPLY from server")
                target.handleKexReply(
                    group.hostKey.value,
                    group.serverPublicKey.value as ByteArray,
                    group.signature.value,
                )
            }
            7 -> {
                (input.payload as UnexpectedKexInit)
                механизм.config.execute(

                "Unexpected SSH_MSG_KEXINIT while key exchange is already in progress",
                )
            }
            8 -> {
                (input.payload as KexStateEvent).action.run()
                // The event's action runs first, so kexInProgress is read, and the target
                // notified, after the action has had its effect.
                val value = механизм.kexInProgress
                (механизм.config.target as CoroutineOwner).notifyKexState(value)
            }
            9 -> {
                механизм.config.execute((input.payload as ProtocolError).message)
            }
            10 -> {
                (input.payload as UnexpectedKexInit)
                механизм.config.execute(

                "Unexpected SSH_MSG_KEXINIT while key exchange is already in progress",
                )
            }
            11 -> {
                механизм.config.execute((input.payload as ProtocolError).message)
            }
            12 -> {
                (input.payload as UnexpectedKexInit)
                механизм.config.execute(

                "Unexpected SSH_MSG_KEXINIT while key exchange is already in progress",
                )
            }
            13 -> {
                (механизм.config.target as CoroutineOwner).dispatchRequest(
                    (input.payload as GlobalRequestReceived).request,
                )
            }
            14 -> {
                (механизм.config.target as CoroutineOwner).handleCloseEvent(
                    (input.payload as CloseEventReceived).event,
                )
            }
            15 -> {
                (механизм.config.target as CoroutineOwner).handleSaveEvent(
                    (input.payload as SaveEventReceived).event,
                )
            }
            else -> {
                // Any label outside 0 to 15 is treated as an outgoing channel request.
                val request = input.payload as SendChannelRequest
                val recipientChannel = request.recipientChannel
                val requestType = request.requestType
                val wantReply = request.wantReply
                val message = request.message
                val target = механизм.config.target as CoroutineOwner
                // The request type, recipient channel and want-reply flag are logged at debug
                // level before the packet is sent.
                CoroutineOwner.logger.debug(
                    "Sending CHANNEL_REQUEST: " + requestType +
                        " (channel=" + recipientChannel + ", wantReply=" + wantReply + ")",
                )
                val ssh2MsgChannelData = MessageType.SSH_MSG_CHANNEL_DATA
                // The message writes its own channel, type and want-reply flag before the type's
                // data (RFC 4254 order); the request's copies of them serve the log line. 98 is
                // SSH_MSG_CHANNEL_REQUEST in the SSH connection protocol.
                target.sendPacket(Alignment.encode(message, 16384L), 98)
            }
        }
    }
}
