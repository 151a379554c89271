package unnamed

/** A USB serial session's line settings: [stopBits] 1, 2 or 3 (1.5), [parity] 0 none, 1 odd, 2 even. */
data class SessionParams(val baudRate: Int, val dataBits: Int, val stopBits: Int, val parity: Int)
