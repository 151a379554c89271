/*
 * Adapts a ChannelForwarder to the Decoder interface: reads take incoming chunks from the
 * forwarder's windowAdjustments channel and buffer the unread rest for later calls, writes go
 * through sendData, and decodeFrom sends a close.
 */
package unnamed

internal class ByteChannelAdapter(private val channel: ChannelForwarder) : Decoder {
  /**
   * Holds the most recently received chunk; readPos marks how much of it earlier reads have
   * consumed.
   */
  private var buffer = ByteArray(0)
  private var readPos = 0

  override suspend fun decodeAt(count: Int): ByteArray {
    val result = ByteArray(count)
    var filled = 0
    while (filled < count) {
      if (readPos < buffer.size) {
        val toCopy = minOf(buffer.size - readPos, count - filled)
        System.arraycopy(buffer, readPos, result, filled, toCopy)
        readPos += toCopy
        filled += toCopy
        continue
      }

      // A closed channel yields null and ends the loop, which leads to the short-read exception
      // below.
      val incoming = channel.windowAdjustments.receiveCatching().getOrNull() ?: break
      buffer = incoming
      readPos = 0
    }

    if (filled < count) {
      throw SocketException("Channel closed before $count bytes could be read", null)
    }

    return result
  }

  override suspend fun decode(bytes: ByteArray) {
    try {
      channel.sendData(bytes)
    } catch (error: Exception) {
      throw SocketException("Write failed: ${error.message}", error)
    }
  }

  override suspend fun decodeFrom() {
    channel.sendClose()
  }
}
