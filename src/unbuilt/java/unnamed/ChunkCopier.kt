package unnamed

/**
 * Sends up to four chunks of [b] through [out], each limited by the bytes left in [b],
 * the remote window and the channel's max pending size. Advances the remote window and
 * [outC] by the count actually sent; stops early once nothing can be sent.
 */
suspend fun copyChunks(
    inC: ValueBox,
    outC: ValueBox,
    out: SshChannel,
    b: ByteArray
) {
    // The send offset is inC plus outC, so bytes counted in either box are never sent again.
    for (n in 0 until 4) {
        val dim = inC.value + outC.value
        // Sends the smallest of window, pending cap and bytes left: window 1000, cap 32, 60 left
        // sends 32.
        val avail = minOf(out.rateBucket.remoteWindow, out.maxPending.toLong())
            .coerceAtMost((b.size - dim).toLong())

        if (avail == 0L) break // Nothing left to send

        out.transport.send(out.packetSize, b, dim, avail.toInt())
        out.rateBucket.remoteWindow -= avail
        outC.value += avail.toInt()
    }
}
