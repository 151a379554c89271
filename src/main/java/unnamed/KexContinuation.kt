package unnamed

import kotlin.coroutines.Continuation

/**
 * The handlers of the KEXINIT steps ([KexStateMachine]) by [kind]: 1 the initial strict KEXINIT,
 * 2 a strict KEXINIT that was not the first packet, 3 the initial KEXINIT without strict key
 * exchange, 4 the KEXINIT of a re-key; 0 the peer's DISCONNECT and 6 a re-key started from
 * PostAuthenticated (SshStateMachine2's machine-wide steps).
 */
class KexContinuation(
    @JvmField val machine: SshStateMachine,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : MessageHandler {
    override suspend fun handle(message: SessionMessage) {
        when (kind.toInt()) {
            0 -> machine.handleDisconnect()
            // The steps' flag actions: ENABLE_STRICT_KEX and CLEAR_NON_KEX_BEFORE_INITIAL_KEX_INIT.
            1 -> {
                machine.strictKexFlag.value = true
                machine.nonKexFlag.value = false
                machine.handleKexStart()
            }
            2 -> {
                machine.strictKexFlag.value = true
                machine.handleStrictKexInit()
            }
            3 -> {
                machine.nonKexFlag.value = false
                machine.handleKexRestart()
            }
            4 -> machine.handleKexRetry()
            6 -> machine.handleRekey()
            else -> throw IllegalStateException("Key-exchange handler $kind is not a KEXINIT step")
        }
    }
}

/**
 * Flags are cleared and the close signal completed before shutdown; completion is skipped if the
 * connection is already closed.
 */
internal suspend fun SshStateMachine.handleDisconnect() {
    val conn = config.target as CoroutineOwner
    CoroutineOwner.logger.log("Disconnecting (received SSH_MSG_DISCONNECT from server)")
    conn.rekeyInProgress = false; conn.sessionActive = false
    if (!conn.closed) conn.closeSignal.complete(null)
    conn.shutdown()
}

internal suspend fun SshStateMachine.handleKexStart() {
    kexInProgress = true; closed = false
    config.performKeyExchange()
}

internal suspend fun SshStateMachine.handleStrictKexInit() {
    kexInProgress = true
    config.execute("SSH_MSG_KEXINIT was not the first packet during strict initial key exchange")
}

internal suspend fun SshStateMachine.handleKexRestart() {
    kexInProgress = true; closed = false
    config.performKeyExchange()
}

internal suspend fun SshStateMachine.handleKexRetry() {
    config.performKeyExchange()
}

/**
 * The server's key-exchange reply ([KexReplyBody], as the packet reader reads it) goes to the reply
 * step's handler ([SshProtocolCoroutine] label 2), which checks it.
 */
internal suspend fun SshStateMachine.handleKexReply(message: ReplyMessage) {
    val body = message as? KexReplyBody ?: throw TransportException("Key exchange reply not read", null)
    val reply = KexReply(KexReplyField(body.hostKey), KexReplyField(body.serverPublicKey), KexReplyField(body.signature))
    SshProtocolCoroutine(this, 2)(SessionMessage(DhReplyReceived(reply)))
}

/**
 * The reply is checked and the host key accepted: NEWKEYS goes out with the old keys, then the
 * host key's verification ([KexStateEvent], this side's own event) switches the keys out on,
 * numbered from 0 again under strict key exchange. The event waits until the present one is done.
 */
internal suspend fun SshStateMachine.handleHostKeyVerified() {
    (config.target as CoroutineOwner).sendPacket(ByteArray(0), MessageType.SSH_MSG_NEWKEYS.code.toInt())
    processingEvents(KexStateEvent { config.activateOutboundKeys(strictKexGuard.value) })
}

internal suspend fun SshStateMachine.handleDhGexGroup() {
    val conn = config.target as CoroutineOwner
    val group = conn.dhGexGroup ?: return ProtocolErrors.fail("DH-GEX group not received", null)
    val kex = (conn.kexAlgorithm as? DhGexKex) ?: return ProtocolErrors.fail("KEX algorithm is not DH-GEX", null)

    // Validate p and g from the DH-GEX group message.
    val p = java.math.BigInteger(1, group.firstController.value)
    val g = java.math.BigInteger(1, group.secondController.value)
    // q = (p-1)/2 is only logged, e.g. p = 23 gives q = 11.
    val q = p.subtract(java.math.BigInteger.ONE).shiftRight(1)

    CoroutineOwner.logger.logFormatted(
        "DH-GEX group received: p={} bits, q={} set/{} bits, g={} bits; validating group",
        p.bitLength(), q.bitCount(), q.bitLength(), g.bitLength(),
    )

    val validationStart = System.nanoTime()

    // Safety validation of the received group
    val pBits = p.bitLength()
    // Size limits are inclusive, so 8192 bits passes and 8193 fails; both size checks throw
    // ChannelException2.
    if (pBits < kex.minPrimeBits) throw ChannelException2("DH group prime too small: $pBits bits < ${kex.minPrimeBits} bits minimum", null)
    if (pBits > 8192) throw ChannelException2("DH group prime too large: $pBits bits > 8192 bits maximum", null)
    if (!p.testBit(0)) return ProtocolErrors.fail("DH group prime is even", null)
    // Allows only 1 < g < p-1; for p = 23 that is g = 2 through 21.
    if (g <= java.math.BigInteger.ONE || g >= p.subtract(java.math.BigInteger.ONE))
        return ProtocolErrors.fail("DH group generator g is out of range: must be 1 < g < p-1", null)

    // Store the group only after all validation passes
    kex.prime = p
    kex.generator = g

    // Integer division truncates to whole milliseconds, e.g. 2_900_000 ns logs as 2 ms.
    val totalValidationMs = (System.nanoTime() - validationStart) / 1_000_000
    CoroutineOwner.logger.logValue(totalValidationMs, "DH-GEX group validated in {} ms; generating client key")

    val keyGenStart = System.nanoTime()
    conn.clientKey = kex.generateClientKey()
    val keyGenMs = (System.nanoTime() - keyGenStart) / 1_000_000
    CoroutineOwner.logger.logValue(keyGenMs, "DH-GEX client key generated in {} ms; sending DH_GEX_INIT")

    val payload = ToolbarMenuController2(null)
    payload.e = conn.clientKey.toMpint()
    payload.enabled = false
    conn.sendPacket(
        Alignment.encode(payload, 16384L),
        PacketType.DH_GEX_INIT.code,
    )
}

internal suspend fun SshStateMachine.handleRekey() {
    val conn = config.target as CoroutineOwner
    CoroutineOwner.logger.log("Re-key started")
    // The flag is set and the timer cancelled before KEXINIT goes out.
    conn.rekeyInProgress = true
    rekeyingGuard.value = true
    conn.rekeyTimer?.cancel(null)
    config.sendKexInit()
}
