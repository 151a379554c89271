/*
 * Takes one decoded incoming SSH packet and routes it by message type: transport-layer,
 * authentication and global-request messages go to the transport's state machine through
 * handler.checkHandled, channel messages go to handler.dispatchChannelMessage, and key-exchange
 * replies are decoded according to the negotiated method before being fired as events. Packets
 * numbered 50 and above that arrive while a rekey is running are queued on handler.pendingPackets
 * instead of handled. After a packet is handled, the queue head is removed when the packet came
 * from the queue. A new key exchange then starts once either byte counter reaches the rekey limit
 * and the connection is idle.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

/**
 * sequenceNumber is only used to answer with SSH_MSG_UNIMPLEMENTED, and a non-null dequeueFlag
 * marks a packet taken from handler.pendingPackets, whose head is removed once handling succeeds.
 */
internal suspend fun processPacket(
    messageNumber: Int,
    messageType: MessageType?,
    transport: SshTransport,
    handler: ChannelPacketHandler,
    packet: IncomingPacket,
    rawPacket: ReadMessage,
    sequenceNumber: Long,
    dequeueFlag: IncomingPacket?,
) {
    // Only KEXINIT, NEWKEYS and the method-specific range 30..49 may arrive during strict initial key exchange
    if (messageNumber != 20 &&
        messageNumber != 21 &&
        messageNumber !in 30 until 50
    ) {
        val errorMessage =
            "Non-KEX packet $messageType is forbidden during strict initial key exchange"
        // The state machine decides from its own state whether a non-KEX packet is acceptable;
        // only a false answer makes the packet fatal.
        if (!transport.stateMachine.allowsNonKexPacket(errorMessage)) {
            throw SshProtocolException(errorMessage, null, 2)
        }
    }

    // Higher-layer packets arriving during a rekey are queued until the key exchange finishes
    if (transport.rekeyInProgress &&
        transport.stateMachine.isKeyExchangeInProgress() &&
        messageNumber >= 50
    ) {
        // The queue is capped at 1024 entries, so the 1025th higher-layer packet during one rekey
        // fails the connection.
        if (handler.pendingPackets.size >= 1024) {
            throw SshProtocolException(
                "Too many higher-layer packets received during key exchange",
                null,
                6,
            )
        }
        // The early return also skips the dequeue and byte-limit steps at the end of the function.
        handler.pendingPackets.addLast(packet)
        return
    }

    when (messageType) {
        MessageType.SSH_MSG_KEXINIT -> {
            // A second KEXINIT is only accepted while this side's own KEXINIT step is active;
            // otherwise the machine is told first and the error is raised after it reacts.
            if (transport.stateMachine.isKeyExchangeInProgress() &&
                !(transport.stateMachine.kexInitSent as StateNode).status.active
            ) {
                val errorMessage = "Unexpected SSH_MSG_KEXINIT while key exchange is already in progress"
                handler.checkHandled(messageType!!, transport.stateMachine.onUnexpectedKexInit())
                throw SshProtocolException(errorMessage, null, 2)
            }
            val code = messageType!!.id.toByte()
            // Keeps the peer's KEXINIT as the full packet with its type byte first, rather than
            // the payload alone.
            transport.serverKexInit = byteArrayOf(code) + rawPacket.payload
            val kexInit = rawPacket.decoded as KexInitMessage
            // The methods are negotiated before the machine takes the KEXINIT: its step sends
            // this side's first exchange packet, and the replies are read by the method's name.
            transport.kexAlgorithm = transport.stateMachine.config.negotiate(kexInit)
            // A KEXINIT received while idle starts a key exchange initiated by the peer
            if ((transport.stateMachine.idle as StateNode).status.active) {
                handler.checkHandled(messageType, transport.stateMachine.fire(EnterEvent))
            }
            handler.checkHandled(messageType, transport.stateMachine.onKexInit(kexInit))
            // If the machine is still waiting for its first KEXINIT after taking this one, the
            // packet did not open the exchange, which strict mode rejects.
            if ((transport.stateMachine.awaitingFirstKexInit as StateNode).status.active) {
                throw SshProtocolException(
                    "SSH_MSG_KEXINIT was not the first packet during strict initial key exchange",
                    null,
                    2,
                )
            }
        }
        MessageType.SSH_MSG_NEWKEYS -> {
            handler.checkHandled(messageType!!, transport.stateMachine.onNewKeys())
        }
        MessageType.SSH_MSG_SERVICE_ACCEPT -> {
            val buffer = BinaryBuffer(rawPacket.payload)
            val length = buffer.readUInt32()
            // A name longer than 65535 bytes, or longer than the bytes left, goes to readOverflow
            // before any read. For example, with 10 payload bytes, 6 remain after the length, so a
            // length of 7 is refused.
            if (length > 65535L || length > buffer.size() - buffer.data.position()) {
                readOverflow(length, buffer, "/seq/0")
            }
            val serviceName = String(buffer.readBytes(length), StandardCharsets.US_ASCII)
            handler.checkHandled(messageType!!, transport.stateMachine.onServiceAccept(serviceName))
        }
        MessageType.SSH_MSG_IGNORE -> {
            handler.checkHandled(messageType!!, transport.stateMachine.onIgnore())
        }
        MessageType.SSH_MSG_DEBUG -> {
            val debug = rawPacket.decoded as DebugMessage
            handler.checkHandled(messageType!!, transport.stateMachine.onDebug(debug))
        }
        MessageType.SSH_MSG_UNIMPLEMENTED -> {
            // The big-endian int is masked to an unsigned value, so bytes FF FF FF FE are logged
            // as 4294967294 rather than -2.
            val buffer = ByteBuffer.wrap(rawPacket.payload)
            buffer.order(ByteOrder.BIG_ENDIAN)
            SshTransport.logger.warn(
                "Peer reported packet ${buffer.int.toLong() and 0xffffffffL} as unimplemented",
            )
        }
        MessageType.SSH_MSG_GLOBAL_REQUEST -> {
            // Protocol errors from decoding or the state machine pass through unchanged, and any
            // other exception is reported as a malformed request.
            try {
                val request = GlobalRequestMessage(BinaryBuffer(rawPacket.payload))
                request.decode()
                handler.checkHandled(messageType!!, transport.stateMachine.onGlobalRequest(request))
            } catch (e: SshProtocolException) {
                throw e
            } catch (e: Exception) {
                throw SshProtocolException("Malformed SSH_MSG_GLOBAL_REQUEST", e, 4)
            }
        }
        MessageType.SSH_MSG_CHANNEL_OPEN,
        MessageType.SSH_MSG_CHANNEL_OPEN_CONFIRMATION,
        MessageType.SSH_MSG_CHANNEL_OPEN_FAILURE,
        MessageType.SSH_MSG_CHANNEL_WINDOW_ADJUST,
        MessageType.SSH_MSG_CHANNEL_DATA,
        MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA,
        MessageType.SSH_MSG_CHANNEL_EOF,
        MessageType.SSH_MSG_CHANNEL_CLOSE,
        MessageType.SSH_MSG_CHANNEL_REQUEST,
        MessageType.SSH_MSG_CHANNEL_SUCCESS,
        MessageType.SSH_MSG_CHANNEL_FAILURE,
        -> {
            handler.dispatchChannelMessage(checkNotNull(messageType), rawPacket)
        }
        MessageType.SSH_MSG_USERAUTH_SUCCESS -> {
            handler.checkHandled(messageType!!, transport.stateMachine.onAuthSuccess())
            // The success event is posted only after the state machine has accepted the message,
            // and only if an event sink is set.
            transport.eventSink?.post(AuthSuccessEvent)
        }
        MessageType.SSH_MSG_USERAUTH_FAILURE -> {
            val eventSink = transport.eventSink
            // The failure message is decoded even without a sink, so a malformed one still fails
            // here. A nonzero partial-success byte becomes true in the event.
            val failure = AuthFailureMessage(BinaryBuffer(rawPacket.payload))
            failure.decode()
            handler.checkHandled(messageType!!, transport.stateMachine.onAuthFailure())
            if (eventSink != null) {
                val methods = failure.allowedMethods.nameList.names.toSet()
                eventSink.post(AuthFailureEvent(methods, failure.partialSuccess != 0))
            }
        }
        MessageType.SSH_MSG_USERAUTH_BANNER -> {
            val banner = BannerMessage(BinaryBuffer(rawPacket.payload))
            banner.decode()
            handler.checkHandled(messageType!!, transport.stateMachine.onBanner(banner))
        }
        MessageType.SSH_MSG_USERAUTH_INFO_REQUEST -> {
            // The state machine is notified first, whichever of the two meanings of message 60
            // applies.
            handler.checkHandled(messageType!!, transport.stateMachine.onAuthMethodReply())
            val eventSink = transport.eventSink
            // Message 60 means PK_OK or INFO_REQUEST depending on the running auth method
            if (transport.activeAuthMethod is PublicKeyAuth) {
                val buffer = BinaryBuffer(rawPacket.payload)
                val algorithmLength = buffer.readUInt32()
                // The algorithm name is capped at 65535 bytes, while the key blob below is bounded
                // only by the bytes remaining.
                if (algorithmLength > 65535L || algorithmLength > buffer.size() - buffer.data.position()) {
                    readOverflow(algorithmLength, buffer, "/seq/0")
                }
                val algorithm = String(buffer.readBytes(algorithmLength), StandardCharsets.US_ASCII)
                val blobLength = buffer.readUInt32()
                if (blobLength > buffer.size() - buffer.data.position()) {
                    readOverflow(blobLength, buffer, "/seq/0")
                }
                val keyBlob = buffer.readBytes(blobLength)
                eventSink?.post(PublicKeyOkEvent(algorithm, keyBlob))
            } else if (eventSink != null && transport.activeAuthMethod is KeyboardInteractiveAuth) {
                val request = InfoRequestMessage(BinaryBuffer(rawPacket.payload))
                request.decode()
                val name = String(request.name.bytes, Charsets.UTF_8)
                val instruction = String(request.instruction.bytes, Charsets.UTF_8)
                val prompts = request.prompts.map { prompt ->
                    Prompt(String(prompt.prompt.bytes, Charsets.UTF_8), prompt.echo != 0)
                }
                eventSink.post(InfoRequestEvent(name, instruction, prompts))
            } else {
                val request = InfoRequestMessage(BinaryBuffer(rawPacket.payload))
                request.decode()
                handler.checkHandled(messageType, transport.stateMachine.onInfoRequest(request))
            }
        }
        MessageType.SSH_MSG_REQUEST_SUCCESS -> {
            handler.checkHandled(messageType!!, transport.stateMachine.onGlobalRequestReply())
            val payload = rawPacket.payload
            // Replies are matched to pending requests in queue order: success completes the oldest
            // request with the raw payload, and failure completes it with null. A reply with
            // nothing pending is fatal.
            transport.pendingGlobalRequests.poll()?.also { it.complete(payload) }
                ?: throw SshProtocolException(
                    "Received SSH_MSG_REQUEST_SUCCESS with no pending global request",
                    null,
                    6,
                )
        }
        MessageType.SSH_MSG_REQUEST_FAILURE -> {
            handler.checkHandled(messageType!!, transport.stateMachine.onGlobalRequestReply())
            transport.pendingGlobalRequests.poll()?.also { it.complete(null) }
                ?: throw SshProtocolException(
                    "Received SSH_MSG_REQUEST_FAILURE with no pending global request",
                    null,
                    6,
                )
        }
        MessageType.SSH_MSG_DISCONNECT -> {
            val buffer = BinaryBuffer(rawPacket.payload)
            val reason = DisconnectReason.byCode[buffer.readUInt32()]
            val descriptionLength = buffer.readUInt32()
            // The description is bounded only by the remaining bytes, while the language tag below
            // also has the 65535-byte cap.
            if (descriptionLength > buffer.size() - buffer.data.position()) {
                readOverflow(descriptionLength, buffer, "/seq/0")
            }
            val description = String(buffer.readBytes(descriptionLength), StandardCharsets.UTF_8)
            val languageLength = buffer.readUInt32()
            if (languageLength > 65535L || languageLength > buffer.size() - buffer.data.position()) {
                readOverflow(languageLength, buffer, "/seq/0")
            }
            // The language tag is read but not used
            String(buffer.readBytes(languageLength), StandardCharsets.US_ASCII)
            SshTransport.logger.info(
                "Received SSH_MSG_DISCONNECT from server: reason=$reason, description=$description",
            )
            handler.checkHandled(messageType!!, transport.stateMachine.onDisconnect())
        }
        MessageType.SSH_MSG_EXT_INFO -> {
            handler.checkHandled(messageType!!, transport.stateMachine.fire(ExtInfoEvent))
            // The state machine is told of EXT_INFO before the message is decoded and applied to
            // the transport.
            val extInfo = ExtInfoMessage(BinaryBuffer(rawPacket.payload), 0)
            extInfo.decode()
            transport.applyExtInfo(extInfo)
        }
        MessageType.SSH_MSG_PING -> {
            // PING and PONG fire the same event. A ping is answered with a pong built from the
            // decoded ping.
            handler.checkHandled(messageType!!, transport.stateMachine.fire(PingEvent))
            val ping = PingMessage(BinaryBuffer(rawPacket.payload))
            ping.decode()
            transport.sendPong(ping)
        }
        MessageType.SSH_MSG_PONG -> {
            handler.checkHandled(messageType!!, transport.stateMachine.fire(PingEvent))
            val buffer = BinaryBuffer(rawPacket.payload)
            val length = buffer.readUInt32()
            if (length > buffer.size() - buffer.data.position()) {
                readOverflow(length, buffer, "/seq/0")
            }
            val data = buffer.readBytes(length)
            // Only 8-byte payloads carry a ping id of ours
            if (data.size == 8) {
                // An 8-byte payload is read as one big-endian long, and onPong runs through
                // pingDispatcher rather than inline in this handler.
                val pingId = ByteBuffer.wrap(data).long
                transport.pingDispatcher.dispatch(null) { transport.onPong(pingId) }
            } else {
                SshTransport.logger.debug("Ignoring opaque SSH_MSG_PONG payload (${data.size} bytes)")
            }
        }
        else -> {
            // Rebuilds the packet with its type byte in front, because the reply decoders below
            // are given the whole packet.
            val kexPayload: ByteArray = byteArrayOf(messageNumber.toByte()) + rawPacket.payload
            val algorithm = transport.kexAlgorithm
            val params: KeyExchangeParams? =
                if (algorithm != null) KeyExchangeParams.fromName(algorithm) else null
            when {
                // Message 31 means a different reply for each method: the ECDH key reply, the DH
                // key reply, or the DH group-exchange group. Message 33 is only meaningful for
                // group exchange.
                params?.type == KeyExchangeType.ECDH && messageNumber == 31 -> {
                    val reply = EcdhReply(BinaryBuffer(kexPayload))
                    // Only the ECDH decode is wrapped, so its failure surfaces as a
                    // KeyExchangeException instead of the decoder's own error.
                    try {
                        reply.decode()
                    } catch (e: Exception) {
                        throw KeyExchangeException("Malformed key exchange reply", e)
                    }
                    val body = reply.body as EcdhReplyBody
                    handler.checkHandled(messageType!!, transport.stateMachine.fire(EcdhKeyEvent(body)))
                }
                params?.type == KeyExchangeType.DH && messageNumber == 31 -> {
                    val reply = DhReply(BinaryBuffer(kexPayload))
                    reply.decode()
                    val body = reply.body as DhReplyBody
                    handler.checkHandled(messageType!!, transport.stateMachine.fire(DhKeyEvent(body)))
                }
                params?.type == KeyExchangeType.DH_GEX && messageNumber == 31 -> {
                    val reply = GexReply(BinaryBuffer(kexPayload))
                    reply.decode()
                    val group = reply.body as GexGroupBody
                    // The group is stored on the transport before the event fires, so it is
                    // already set when the machine handles the event.
                    transport.dhGexGroup = group
                    handler.checkHandled(messageType!!, transport.stateMachine.fire(GexEvent(group)))
                }
                params?.type == KeyExchangeType.DH_GEX && messageNumber == 33 -> {
                    val reply = GexReply(BinaryBuffer(kexPayload))
                    reply.decode()
                    val body = reply.body as GexReplyBody
                    handler.checkHandled(messageType!!, transport.stateMachine.fire(GexKeyEvent(body)))
                }
                messageNumber in 30 until 50 -> {
                    val errorMessage =
                        "Unexpected key-exchange packet ${rawPacket.type} for negotiated algorithm ${transport.kexAlgorithm}"
                    // A method-specific packet that does not fit the negotiated method is fatal
                    // only in strict mode outside a rekey. Otherwise it is logged and answered
                    // with SSH_MSG_UNIMPLEMENTED for its sequence number.
                    if (transport.stateMachine.strictKex && !transport.rekeyInProgress) {
                        throw SshProtocolException(errorMessage, null, 6)
                    }
                    SshTransport.logger.warn("$errorMessage; sending SSH_MSG_UNIMPLEMENTED")
                    transport.sendUnimplemented(sequenceNumber)
                }
                else -> {
                    SshTransport.logger.warn("Sending SSH_MSG_UNIMPLEMENTED for packet ${rawPacket.type}")
                    transport.sendUnimplemented(sequenceNumber)
                }
            }
        }
    }

    // The queue head is only removed after handling has finished without an exception, so a queued
    // packet that throws stays at the head.
    if (dequeueFlag != null) {
        handler.pendingPackets.removeFirst()
    }
    // A byte-limit rekey starts only when no rekey is running, no packets are queued, the machine
    // is idle, and at least one counter has reached rekeyByteLimit.
    if (transport.rekeyInProgress) {
        return
    }
    if (handler.pendingPackets.isNotEmpty()) {
        return
    }
    if (!(transport.stateMachine.idle as StateNode).status.active) {
        return
    }
    // For example, with a limit of 1000, 999 bytes sent and 1000 received passes this test, and
    // the exchange starts.
    if (transport.trafficCounters.bytesSent < transport.rekeyByteLimit &&
        transport.trafficCounters.bytesReceived < transport.rekeyByteLimit
    ) {
        return
    }
    // If the machine refuses EnterEvent, check throws an IllegalStateException with this message.
    check(transport.stateMachine.fire(EnterEvent)) {
        "Byte-limit rekey is not valid in the current SSH state"
    }
}
