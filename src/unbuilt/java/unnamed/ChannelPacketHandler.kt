/*
 * Decodes SSH channel messages from raw packet bodies and routes each one to the channel-table
 * entry named by its recipient channel number, or to the connection state when no such entry
 * exists. Before parsing, most message types ask session.connectionState whether a channel packet
 * is allowed at all, and a refusal becomes a ProtocolViolationException through
 * checkProtocolState. Open confirmations and failures drive the pending channel's state machine,
 * whose event callbacks register or remove the channel in the table. processPendingPackets is one
 * step of the receive loop: it takes a queued packet or the next incoming one, dispatches it under
 * the session state machine's exclusive section, and then waits for any job that dispatch left
 * behind.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Handler for channel packets, will handle the translation of the raw packet data
 * into structured packets and dispatch the various packet handling messages
 */
class ChannelPacketHandler(val session: SshConnection) {

    /**
     * Packets held here are processed before any newly received packet, and processPendingPackets
     * removes them only inside session.stateMachine.runExclusive.
     */
    val pendingPackets = ArrayDeque2<TypedSshPacket>()

    /**
     * Parses the body according to type and hands the result to the channel or the connection
     * state. Every branch except CHANNEL_SUCCESS and CHANNEL_FAILURE checks ChannelPacketReceived
     * first. Unknown channel numbers and types outside the listed set end in
     * ProtocolViolationException.
     */
    suspend fun handleChannelPacket(type: MessageType2, packet: SshPacket) {
        when (type) {
            MessageType2.CHANNEL_OPEN -> {
                // The state check comes before any parsing, so a packet in the wrong connection
                // state is rejected before the channel table is touched.
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                session.handleChannelOpen(packet)
            }

            MessageType2.CHANNEL_OPEN_CONFIRMATION -> {
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                // Fields are read in wire order (recipient, sender, initial window, maximum packet
                // size), and each readUInt32 advances the shared reader, so reordering these lines
                // would assign values to the wrong fields.
                val confirmation = ChannelOpenConfirmationMessage(SshReader(packet.body))
                confirmation.recipientChannel = confirmation.reader.readUInt32()
                confirmation.senderChannel = confirmation.reader.readUInt32()
                confirmation.initialWindowSize = confirmation.reader.readUInt32()
                confirmation.maximumPacketSize = confirmation.reader.readUInt32()
                confirmation.unread = false
                val localId = confirmation.recipientChannel.toInt()
                // The recipient channel is the local id that was handed out when the open was
                // sent, so the pending open is looked up by it.
                val pending = session.channelTable.getPending(localId)
                if (pending == null) {
                    // With no pending open for this id, the connection state decides whether the
                    // confirmation is acceptable, and a refusal throws.
                    checkProtocolState(
                        type,
                        session.connectionState.handle(ChannelOpenConfirmationReceived(confirmation))
                    )
                    return
                }
                val remoteId = confirmation.senderChannel.toInt()
                val windowSize = confirmation.initialWindowSize
                // A null result marks the size as invalid below, and in that case openConfirmed is
                // never called, so the channel is not registered.
                val maxPacketSize = uint32ToIntOrNull(confirmation.maximumPacketSize)
                var invalidMaxPacketSize = false
                var tunnel: ForwardedChannel? = null
                // The callback reports its outcome only through the two local variables. tunnel is
                // set only when openConfirmed runs with a valid size, and invalidMaxPacketSize
                // only when it does not.
                val accepted = pending.stateMachine.transition(ChannelOpenConfirmedEvent {
                    if (maxPacketSize == null) {
                        invalidMaxPacketSize = true
                    } else {
                        tunnel = session.channelTable.openConfirmed(
                            pending, localId, remoteId, windowSize, maxPacketSize
                        )
                    }
                })
                // A confirmation that the pending channel's state machine refuses is treated as a
                // protocol violation and names the current state in the message.
                if (!accepted) {
                    throw ProtocolViolationException(
                        "Channel confirmation in ${pending.stateMachine.state} state for channel $localId"
                    )
                }
                // The tunnel is started after the transition has finished, outside the callback.
                // It stays null when the size was invalid or openConfirmed returned null.
                tunnel?.start()
                // With an invalid size the channel was never registered, so the close goes out to
                // the remote id through a ChannelCloseEvent on the same pending state machine.
                if (invalidMaxPacketSize) {
                    SshConnection.logger.warn(
                        "Rejecting channel confirmation with invalid maximum packet size: ${confirmation.maximumPacketSize}"
                    )
                    // the channel is closed again on the remote side
                    pending.stateMachine.transition(ChannelCloseEvent {
                        session.sendChannelClose(remoteId)
                    })
                }
            }

            MessageType2.CHANNEL_OPEN_FAILURE -> {
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                // Failure fields are read in wire order: recipient, reason code, then the
                // description and language tag as strings taken from the same reader.
                val failure = ChannelOpenFailureMessage(SshReader(packet.body))
                failure.recipientChannel = failure.reader.readUInt32()
                failure.reasonCode = failure.reader.readUInt32()
                failure.description = SshBinaryString(failure.reader).apply { read() }
                failure.languageTag = SshBinaryString(failure.reader).apply { read() }
                failure.unread = false
                val localId = failure.recipientChannel.toInt()
                val pending = session.channelTable.getPending(localId)
                // A failure for an id with no pending open goes to the connection state, which
                // either accepts it or causes a throw.
                if (pending == null) {
                    checkProtocolState(type, session.connectionState.handle(ChannelOpenFailureReceived(failure)))
                    return
                }
                // The pending entry is removed only inside the failed-event callback. If the state
                // machine refuses the event, the entry stays and the refusal throws.
                val accepted = pending.stateMachine.transition(ChannelOpenFailedEvent {
                    session.channelTable.removePending(localId, pending)
                })
                if (!accepted) {
                    throw ProtocolViolationException(
                        "Channel failure in ${pending.stateMachine.state} state for channel $localId"
                    )
                }
            }

            MessageType2.CHANNEL_WINDOW_ADJUST -> {
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                // The body is read directly as two big-endian 32-bit fields, the recipient id and
                // the bytes to add. toUInt().toLong() keeps large values positive, so bytes FF FF
                // FF FF yield 4294967295 rather than -1.
                val buffer = ByteBuffer.wrap(packet.body)
                buffer.order(ByteOrder.BIG_ENDIAN)
                val recipient = buffer.int.toUInt().toLong()
                buffer.order(ByteOrder.BIG_ENDIAN)
                val bytesToAdd = buffer.int.toUInt().toLong()
                val localId = recipient.toInt()
                // The entry type decides which channel receives the window credit, and both
                // session and tunnel channels take the unsigned amount as a Long.
                when (val entry = session.channelTable.getChannel(localId)) {
                    is SessionChannelEntry -> entry.channel.adjustWindow(bytesToAdd)
                    is ForwardingChannelEntry -> throw NullPointerException()
                    is TunnelChannelEntry -> entry.channel.adjustWindow(bytesToAdd)
                    null -> throw ProtocolViolationException("Window adjust for unknown channel $localId")
                }
            }

            MessageType2.CHANNEL_DATA -> {
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                // Unlike the other branches, the data message comes already parsed from
                // packet.data rather than from packet.body.
                val message = packet.data
                val localId = message.recipientChannel.toInt()
                when (val entry = session.channelTable.getChannel(localId)) {
                    is SessionChannelEntry -> {
                        val channel = entry.channel
                        val bytes = message.data.bytes
                        // readsBuffers chooses the delivery form. Buffer consumers get a read-only
                        // wrapper over the same array, so they cannot change the bytes through it,
                        // while the others get the array itself.
                        if (channel.readsBuffers) {
                            channel.receiveBuffer(ByteBuffer.wrap(bytes).asReadOnlyBuffer())
                        } else {
                            channel.receiveBytes(bytes)
                        }
                    }

                    is ForwardingChannelEntry -> throw NullPointerException()
                    is TunnelChannelEntry -> entry.channel.receiveBytes(message.data.bytes)
                    null -> throw ProtocolViolationException("Channel data for unknown channel $localId")
                }
            }

            MessageType2.CHANNEL_EXTENDED_DATA -> {
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                val message = packet.extendedData
                val localId = message.recipientChannel.toInt()
                // Extended data is accepted only for session channels, and forwarding or tunnel
                // entries reject it as a protocol violation. The data type code is passed on as an
                // Int.
                when (val entry = session.channelTable.getChannel(localId)) {
                    is SessionChannelEntry -> entry.channel.receiveExtendedData(
                        message.dataTypeCode.toInt(),
                        message.data.bytes
                    )

                    is ForwardingChannelEntry, is TunnelChannelEntry ->
                        throw ProtocolViolationException("Extended data is invalid for channel $localId")

                    null -> throw ProtocolViolationException("Extended data for unknown channel $localId")
                }
            }

            MessageType2.CHANNEL_EOF -> {
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                val buffer = ByteBuffer.wrap(packet.body)
                buffer.order(ByteOrder.BIG_ENDIAN)
                // An EOF body carries only the recipient id, so nothing beyond the first four
                // bytes is read.
                val localId = buffer.int.toUInt().toLong().toInt()
                when (val entry = session.channelTable.getChannel(localId)) {
                    is SessionChannelEntry -> entry.channel.onEof()
                    is ForwardingChannelEntry -> throw NullPointerException()
                    is TunnelChannelEntry -> entry.channel.onEof()
                    null -> throw ProtocolViolationException("EOF for unknown channel $localId")
                }
            }

            MessageType2.CHANNEL_CLOSE -> {
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                val buffer = ByteBuffer.wrap(packet.body)
                buffer.order(ByteOrder.BIG_ENDIAN)
                // As with EOF, only the recipient id is read from the close body.
                val localId = buffer.int.toUInt().toLong().toInt()
                SshConnection.logger.debug("Received CHANNEL_CLOSE for local channel $localId")
                when (val entry = session.channelTable.getChannel(localId)) {
                    is SessionChannelEntry -> entry.channel.onClose()
                    is ForwardingChannelEntry -> throw NullPointerException()
                    is TunnelChannelEntry -> entry.channel.onClose()
                    null -> throw ProtocolViolationException("Close for unknown channel $localId")
                }
            }

            MessageType2.CHANNEL_REQUEST -> {
                checkProtocolState(type, session.connectionState.handle(ChannelPacketReceived))
                // The common header is read first: recipient, request type, then the want-reply
                // byte. The rest of the body is interpreted by the request type.
                val request = ChannelRequestMessage(SshReader(packet.body))
                request.recipientChannel = request.reader.readUInt32()
                request.requestType = SshAsciiString(request.reader).apply { read() }
                request.wantReply = request.reader.readByte().toShort()
                // Each known type gets its own data object, which reads that request's fields in
                // wire order from the same reader and is then marked as read. Any other type gets
                // RawRequestData with no fields parsed, so its bytes are left unconsumed.
                when (request.requestType.value) {
                    "signal" -> {
                        val signal = SignalRequestData(request.reader)
                        request.requestData = signal
                        signal.signalName = SshBinaryString(signal.reader).apply { read() }
                        signal.unread = false
                    }

                    "pty-req" -> {
                        val pty = PtyRequestData(request.reader)
                        request.requestData = pty
                        pty.terminalType = SshBinaryString(pty.reader).apply { read() }
                        pty.widthChars = pty.reader.readUInt32()
                        pty.heightRows = pty.reader.readUInt32()
                        pty.widthPixels = pty.reader.readUInt32()
                        pty.heightPixels = pty.reader.readUInt32()
                        pty.terminalModes = SshBinaryString(pty.reader).apply { read() }
                        pty.unread = false
                    }

                    "window-change" -> {
                        val windowChange = WindowChangeRequestData(request.reader)
                        request.requestData = windowChange
                        windowChange.widthChars = windowChange.reader.readUInt32()
                        windowChange.heightRows = windowChange.reader.readUInt32()
                        windowChange.widthPixels = windowChange.reader.readUInt32()
                        windowChange.heightPixels = windowChange.reader.readUInt32()
                        windowChange.unread = false
                    }

                    "env" -> {
                        val env = EnvRequestData(request.reader)
                        request.requestData = env
                        env.name = SshBinaryString(env.reader).apply { read() }
                        env.value = SshBinaryString(env.reader).apply { read() }
                        env.unread = false
                    }

                    "x11" -> {
                        val x11 = X11RequestData(request.reader)
                        request.requestData = x11
                        x11.originatorAddress = SshBinaryString(x11.reader).apply { read() }
                        x11.originatorPort = x11.reader.readUInt32()
                        x11.unread = false
                    }

                    "exec" -> {
                        val exec = ExecRequestData(request.reader)
                        request.requestData = exec
                        exec.command = SshBinaryString(exec.reader).apply { read() }
                        exec.unread = false
                    }

                    "shell" -> {
                        val shell = ShellRequestData(request.reader)
                        request.requestData = shell
                        shell.unread = false
                    }

                    "subsystem" -> {
                        val subsystem = SubsystemRequestData(request.reader)
                        request.requestData = subsystem
                        subsystem.subsystemName = SshBinaryString(subsystem.reader).apply { read() }
                        subsystem.unread = false
                    }

                    "x11-req" -> {
                        val x11Forwarding = X11ForwardingRequestData(request.reader)
                        request.requestData = x11Forwarding
                        // The single-connection flag is a one-byte boolean, stored here as a Short
                        // like the other flag bytes in this method.
                        x11Forwarding.singleConnection = x11Forwarding.reader.readByte().toShort()
                        x11Forwarding.authProtocol = SshBinaryString(x11Forwarding.reader).apply { read() }
                        x11Forwarding.authCookie = SshBinaryString(x11Forwarding.reader).apply { read() }
                        x11Forwarding.screenNumber = x11Forwarding.reader.readUInt32()
                        x11Forwarding.unread = false
                    }

                    "exit-signal" -> {
                        val exitSignal = ExitSignalRequestData(request.reader)
                        request.requestData = exitSignal
                        exitSignal.signalName = SshBinaryString(exitSignal.reader).apply { read() }
                        // The core-dumped flag is a byte, and the error message is read as a UTF-8
                        // string, unlike the other strings in this method.
                        exitSignal.coreDumped = exitSignal.reader.readByte().toShort()
                        exitSignal.errorMessage = SshUtf8String(exitSignal.reader).apply { read() }
                        exitSignal.languageTag = SshBinaryString(exitSignal.reader).apply { read() }
                        exitSignal.unread = false
                    }

                    "exit-status" -> {
                        val exitStatus = ExitStatusRequestData(request.reader)
                        request.requestData = exitStatus
                        exitStatus.exitStatus = exitStatus.reader.readUInt32()
                        exitStatus.unread = false
                    }

                    "xon-xoff" -> {
                        val xonXoff = XonXoffRequestData(request.reader)
                        request.requestData = xonXoff
                        xonXoff.clientCanDo = xonXoff.reader.readByte().toShort()
                        xonXoff.unread = false
                    }

                    else -> {
                        val raw = RawRequestData(request.reader)
                        request.requestData = raw
                        raw.unread = false
                    }
                }
                request.unread = false
                val localId = request.recipientChannel.toInt()
                // The channel lookup happens only after the whole body has been parsed, so a
                // malformed body fails in the reader before an unknown channel is reported.
                val entry = session.channelTable.getChannel(localId)
                    ?: throw ProtocolViolationException("Channel request for unknown channel $localId")
                // Any non-zero want-reply byte counts as true, for example 0x01 or 0xFF.
                val wantReply = request.wantReply.toInt() != 0
                // Handling is deferred as a lambda so that the channel's request tracker decides
                // whether and when session.handleChannelRequest runs for this request.
                val processRequest: suspend () -> Unit = {
                    session.handleChannelRequest(entry, request, wantReply)
                }
                val handled = when (entry) {
                    is SessionChannelEntry -> entry.channel.requests.handle(wantReply, processRequest)
                    is ForwardingChannelEntry -> throw NullPointerException()
                    is TunnelChannelEntry -> entry.channel.requests.handle(wantReply, processRequest)
                }
                // A false result from requests.handle means the channel does not accept a request
                // at its current point in its lifecycle.
                if (!handled) {
                    throw ProtocolViolationException("Channel request is invalid for channel $localId lifecycle")
                }
            }

            // Success and failure skip the generic ChannelPacketReceived check. Instead, the
            // connection state gets the recipient id inside the event and judges the reply itself.
            MessageType2.CHANNEL_SUCCESS -> {
                val buffer = ByteBuffer.wrap(packet.body)
                buffer.order(ByteOrder.BIG_ENDIAN)
                val recipient = buffer.int.toUInt().toLong()
                checkProtocolState(type, session.connectionState.handle(ChannelSuccessReceived(recipient.toInt())))
            }

            MessageType2.CHANNEL_FAILURE -> {
                val buffer = ByteBuffer.wrap(packet.body)
                buffer.order(ByteOrder.BIG_ENDIAN)
                val recipient = buffer.int.toUInt().toLong()
                checkProtocolState(type, session.connectionState.handle(ChannelFailureReceived(recipient.toInt())))
            }

            else -> throw ProtocolViolationException("Unexpected channel packet $type")
        }
    }

    /**
     * Handles exactly one packet per call, then waits for any job that dispatch stored in
     * session.pendingJob.
     */
    suspend fun processPendingPackets() {
        // queued packets are taken first, otherwise the next packet is received
        val queued = if (pendingPackets.isEmpty()) {
            null
        } else {
            session.stateMachine.runExclusive { pendingPackets.removeFirstOrNull() }
        }
        val received = queued ?: session.incomingPackets.receive()
        val packet = received.packet
        val sequenceNumber = received.sequenceNumber
        val size = received.size
        val type = packet.type
        SshConnection.logger.debug("Received packet: $type")
        // queued is null for a freshly received packet and holds the packet otherwise, which lets
        // dispatchPacket tell the two cases apart. The dispatch runs inside the session state
        // machine's exclusive section.
        session.stateMachine.runExclusive {
            session.dispatchPacket(this, type, packet, received, queued, sequenceNumber, size)
        }
        // The job is joined after the exclusive section has ended, then cleared so that the next
        // call starts with no pending job.
        val job = session.pendingJob
        if (job != null) {
            job.join()
            session.pendingJob = null
        }
    }

    /**
     * anything is used only in the exception message, and the check throws whenever the state
     * handler returned false.
     */
    fun checkProtocolState(anything: Any?, accepted: Boolean) {
        if (!accepted) throw ProtocolViolationException("Unexpected SSH packet $anything in the current protocol state")
    }

}
