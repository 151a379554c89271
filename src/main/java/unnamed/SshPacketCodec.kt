package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.zip.Deflater

/**
 * Streams SSH binary packets out of and into a [Transport].
 *
 * A SSH connection is an encrypted byte stream.
 * When a connection is established, the connecting parties exchange few configuration data
 * and establish what algorithms and keys to use for further encryption.
 *
 * Once the data for encryption is established, the communication begins.
 * The single unit of communication is called SSH Transport Protocol Packet.
 * This class reads and writes such packets.
 */
class SshPacketCodec(
    val transport: Transport
) {
    companion object {
        val logger = Logging.getLogger(SshPacketCodec::class.java)

        /** Largest packet length accepted from the peer. */
        private const val VERIFIED_PAYLOAD_LENGTH = 35000

        /** Smallest allowed padding length. */
        private const val MIN_PADDING_LENGTH = 4

        /** Smallest block size a plain or MAC-then-encrypt packet is aligned to. */
        private const val MIN_BLOCK_SIZE = 8

        /** One byte for the padding length and one byte for the message type. */
        private const val MIN_UNPADDED_LENGTH = 2

        /** Maximum decompressed packet size to prevent decompression bombs. */
        private const val MAX_DECOMPRESSED_SIZE = 524288

        /**
         * Reads the padding length from [buffer], then produces a [ByteBufferReader]
         * that is only readable within the payload that follows it.
         */
        fun readPacketBody(buffer: ByteBuffer): ByteBufferReader {
            try {
                val reader = ByteBufferReader(buffer)
                val paddingLength = reader.readUnsignedByte()
                // The padding must be at least 4 bytes and leave room for the padding length byte
                // and a message type byte.
                if (paddingLength < MIN_PADDING_LENGTH || paddingLength > reader.size() - MIN_UNPADDED_LENGTH) {
                    throw SshFormatException(paddingLength, reader, "/seq/0")
                }
                // The 1 is the padding length byte. Example: a 16-byte body with padding length 5
                // leaves a 10-byte payload, type byte included.
                val payloadLength = reader.size() - paddingLength - 1
                return ByteBufferReader(reader.slice(payloadLength))
            } catch (re: RuntimeException) {
                val se: SshException? = re.sshExceptionCause()
                if (se != null) throw TransportException("Malformed SSH packet body", se)
                else throw re
            }
        }
    }

    val random = SecureRandom()

    /** Encrypt the outgoing packets with this cipher. Set this to null to disable encryption. */
    var outCipher: BlockCipher? = null
    /** Use this hash algorithm to compute MAC for outgoing packets. Set this to null to disable MAC. */
    var outMac: MessageAuthCode? = null

    /** Decrypt the incoming packets with this cipher. Set this to null to disable encryption. */
    var inCipher: BlockCipher? = null
    /**
     * Used together with inCipher. If either is null, incoming packets are read as plaintext
     * unless inAead is set.
     */
    var inMac: MessageAuthCode? = null

    /** AEAD cipher for outgoing packets (takes precedence over outCipher/outMac). */
    var outAead: AeadCipher? = null
    /** AEAD cipher for incoming packets (takes precedence over inCipher/inMac). */
    var inAead: AeadCipher? = null

    /** Whether to use Encrypt-then-MAC for outgoing (MAC computed over ciphertext). */
    var outEtm: Boolean = false
    /** Whether to use Encrypt-then-MAC for incoming (MAC verified over ciphertext). */
    var inEtm: Boolean = false

    /**
     * Messages sent outbound have to have distinct sequence numbers
     */
    var outSeq = 0L

    /**
     * Messages incoming from the server have sequence numbers.
     * This is relevant when we
     * use the MAC to validate the stream between the client and the server.
     */
    var inSeq = 0L

    /** Outbound zlib compression state. */
    var outCompression: ZlibHolder? = null
    /** Inbound zlib decompression state. */
    var inCompression: ZlibHolder? = null
    /** Whether outbound compression is active. */
    var outCompressing: Boolean = false
    /** Whether inbound decompression is active. */
    var inCompressing: Boolean = false

    @Volatile var outBytes = 0L
    @Volatile var inBytes = 0L

    /**
     * Compress payload if compression is active, then frame the packet.
     * Returns either uncompressed from encodePacket or compressed+reframed bytes.
     */
    fun compressPacket(seq: Long, msgType: Int, payload: ByteArray): List<ByteArray> {
        val holder = outCompression
        if (holder != null && outCompressing) {
            // compress the type byte together with the payload
            val raw = byteArrayOf(msgType.toByte()) + payload
            val deflater = holder.deflater
            deflater.setInput(raw)
            var output = ByteArray(maxOf(64, raw.size + 64))
            var offset = 0
            while (true) {
                // SYNC_FLUSH makes all of this packet's input come out now, so the peer can
                // inflate it without waiting for the next packet. The deflater keeps its
                // dictionary across calls, so packets must be compressed in the order they are
                // sent.
                val count = deflater.deflate(output, offset, output.size - offset, Deflater.SYNC_FLUSH)
                offset += count
                if (count == 0) break
                // A full buffer means deflate may have more to write, so the buffer is doubled and
                // the loop continues. A zero count ends the loop.
                if (offset == output.size) output = output.copyOf(output.size * 2)
            }
            val compressed = output.copyOf(offset)
            // The compressed stream is split into a first byte and the rest only so encodePacket
            // can frame it; the bytes still go out unchanged and in order.
            val compressedType = compressed[0].toInt() and 0xFF
            val compressedPayload = compressed.copyOfRange(1, compressed.size)
            return encodePacket(seq, compressedType, compressedPayload)
        }
        return encodePacket(seq, msgType, payload)
    }

    @Throws(IOException::class)
    fun encodePacket(seq: Long, msgType: Int, payload: ByteArray): List<ByteArray> {
        logger.debug("Writing packet type $msgType (seq=$seq)")

        // AEAD path: the packet is handed to the cipher as separate arrays.
        // Use smaller block size (8) for ciphers that encrypt the length field,
        // larger block size (16) otherwise.
        val aead = outAead
        if (aead != null) {
            val blockSizeForPadding = if (aead.encryptsLength()) 8 else 16
            // AEAD alignment covers the padding length byte, type, payload and padding, but not
            // the length field. Example with block 16: a 13-byte payload gives 15 % 16 = 15, so
            // padding 1, which is below 4, becomes 17, and packetLength is 32.
            val remainder = (payload.size + MIN_UNPADDED_LENGTH) % blockSizeForPadding
            var minPaddingSize = if (remainder == 0) 0 else blockSizeForPadding - remainder
            if (minPaddingSize < MIN_PADDING_LENGTH) minPaddingSize += blockSizeForPadding
            val packetLength = payload.size + MIN_UNPADDED_LENGTH + minPaddingSize
            val padding = ByteArray(minPaddingSize)
            random.nextBytes(padding)
            val packet = listOf(
                byteArrayOf(minPaddingSize.toByte(), msgType.toByte()),
                payload,
                padding
            )

            // Build 4-byte length header; header and body stay separate arrays
            var lengthBytes = ByteBuffer.allocate(4).putInt(packetLength).array()
            // Encrypt the length field when the cipher requires it
            if (aead.encryptsLength()) {
                lengthBytes = aead.encryptLength(seq, lengthBytes)
            }
            // The length bytes are passed exactly as they go on the wire, encrypted or not, and
            // are returned as a separate first chunk that sendBuffers joins.
            val bodyBytes = aead.encryptPacket(packet, lengthBytes)
            // Return header and body as separate chunks
            return listOf(lengthBytes, bodyBytes)
        }

        val cipher = outCipher
        val mac = outMac
        // ETM (Encrypt-then-MAC): MAC computed over ciphertext
        if (cipher != null && mac != null && outEtm) {
            val blockSize = cipher.getBlockSize()
            val unpaddedLength = payload.size + 2
            // In ETM only the body is aligned, since the length goes out in plaintext. Example
            // with block 16: a 20-byte payload gives 22 % 16 = 6, so padding 10 and packetLength
            // 32.
            val remainder = unpaddedLength % blockSize
            val padSize = if (remainder == 0) 0 else blockSize - remainder
            val alignedPad = if (padSize < MIN_PADDING_LENGTH) padSize + blockSize else padSize
            val packetLength = payload.size + MIN_UNPADDED_LENGTH + alignedPad

            val packet = java.io.ByteArrayOutputStream(packetLength)
            packet.write(alignedPad)
            packet.write(msgType)
            packet.write(payload)
            val padding = ByteArray(alignedPad)
            random.nextBytes(padding)
            packet.write(padding)

            val plainPacket = packet.toByteArray()
            // Send plaintext length, encrypt only body, then MAC over ciphertext
            val encryptedBody = cipher.encrypt(plainPacket)
            // The MAC covers sequence number, length and ciphertext, so the receiver can check it
            // before decrypting anything.
            val mac32 = mac.macOfStream(seq, packetLength, encryptedBody)
            val lengthHeader = ByteBuffer.allocate(4).putInt(packetLength).array()
            return listOf(
                ByteBuffer.allocate(lengthHeader.size + encryptedBody.size + mac32.size)
                    .put(lengthHeader).put(encryptedBody).put(mac32)
                    .array()
            )
        }

        // Standard MAC-then-encrypt path
        val blockSize = if (cipher != null && mac != null) {
            maxOf(MIN_BLOCK_SIZE, cipher.getBlockSize())
        } else {
            maxOf(MIN_BLOCK_SIZE, 8)
        }
        val unpaddedPacketLength = payload.size + 2 + MIN_PADDING_LENGTH
        // The added 4 accounts for the 4-byte length field, so the whole packet, length included,
        // ends on a block boundary. Example with block size 8: a 12-byte payload gives 18 % 8 = 2,
        // so 6 padding bytes and 4 + 2 + 12 + 6 = 24 bytes. Before the minimum is applied, padding
        // is 1 to blockSize, never 0.
        val minPaddingSize = blockSize - (unpaddedPacketLength % blockSize)
        val alignedPad = if (minPaddingSize < MIN_PADDING_LENGTH) minPaddingSize + blockSize else minPaddingSize
        val packetLength = payload.size + MIN_UNPADDED_LENGTH + alignedPad
        val packet = ByteArrayOutputStream(packetLength + 4)
        packet.write(ByteBuffer.allocate(4).putInt(packetLength).array())
        packet.write(alignedPad)
        packet.write(msgType)
        packet.write(payload)
        val padding = ByteArray(alignedPad)
        random.nextBytes(padding)
        packet.write(padding)

        val plainPayload = packet.toByteArray()
        val out = if (cipher != null && mac != null) {
            // The MAC covers the sequence number and the plaintext packet including its length
            // field. It is appended after the ciphertext.
            val mac32 = mac.macWithCounter(seq, plainPayload)
            cipher.encrypt(plainPayload) + mac32
        } else {
            plainPayload
        }

        return listOf(out)
    }

    @Throws(IOException::class, SshException::class)
    suspend fun readAeadPacket(aead: AeadCipher): ByteBufferReader {
        // Read the 4-byte length field
        var encLenBytes = transport.decodeAt(4)
        inBytes += 4

        // For ciphers that encrypt the length: decrypt it
        // For other ciphers: read length as-is (it is sent in cleartext)
        val lenBytes = if (aead.encryptsLength()) {
            val copy = encLenBytes.clone()
            val decrypted = aead.decryptLength(inSeq, encLenBytes)
            encLenBytes = copy // original encrypted bytes kept for assembly
            decrypted
        } else {
            encLenBytes
        }

        val packetLength = ByteBuffer.wrap(lenBytes).int
        // The length is checked before the body is read, so an out-of-range value never causes a
        // large read. 6 is the smallest body: padding length byte, type byte and 4 padding bytes.
        if (packetLength < MIN_UNPADDED_LENGTH + MIN_PADDING_LENGTH || packetLength > VERIFIED_PAYLOAD_LENGTH) {
            throw TransportException("Invalid AEAD packet length: $packetLength", null)
        }

        // Read ciphertext + 16-byte tag
        val ciphertextAndTag = transport.decodeAt(16 + packetLength)
        inBytes += ciphertextAndTag.size

        // Assemble [encrypted length | ciphertext | tag] and decrypt
        val fullPacket = aead.decryptPacket(encLenBytes, ciphertextAndTag)

        // inSeq advances only after decryptPacket returns; a packet that fails throws first.
        inSeq++
        return readPacketBody(ByteBuffer.wrap(fullPacket))
    }

    @Throws(IOException::class, TransportException::class)
    suspend fun readBanner(): Identification {
        val buffer = ByteArrayOutputStream()

        // Set once \r is read; only \n may follow it
        var isCRSeen = false

        while (true) {
            // One byte at a time, so nothing past the line end is taken from the transport; the
            // bytes after it belong to the packet stream.
            val c = transport.decodeAt(1)[0]
            buffer.write(c.toInt())

            // The 255-byte limit counts the CR and LF too.
            if (buffer.size() > 255) {
                throw TransportException("Banner too long", null)
            }

            if (c == '\n'.code.toByte()) {
                break
            }
            if (c == '\r'.code.toByte()) {
                isCRSeen = true
                continue
            }
            // A CR must be followed directly by LF. A bare LF also ends the line.
            if (c == '\u0000'.code.toByte() || isCRSeen) {
                throw TransportException("Malformed SSH identification", null)
            }
        }

        val reader = ByteBufferReader(buffer.toByteArray())
        val ident = Identification(reader)
        try {
            ident.read()
        } catch (re: RuntimeException) {
            val se: SshException? = re.sshExceptionCause()
            if (se != null) throw TransportException("Malformed SSH identification", se)
            else throw re
        }
        return ident
    }

    @Throws(IOException::class, SshException::class)
    suspend fun readEncryptedPacket(cipher: BlockCipher, mac: MessageAuthCode): ByteBufferReader {
        val blockSize = cipher.getBlockSize()
        val macKeySize = mac.keyLength()

        // The first block holds the packet length
        val head = transport.decodeAt(blockSize)
        inBytes += blockSize
        // Only the first block is decrypted at this point, to learn how much more to read.
        val decryptedHead = cipher.decrypt(head)
        val packetLength = ByteBuffer.wrap(decryptedHead, 0, 4).int

        if (packetLength < MIN_UNPADDED_LENGTH + MIN_PADDING_LENGTH || packetLength > VERIFIED_PAYLOAD_LENGTH) {
            throw TransportException("Invalid encrypted packet length: $packetLength", null)
        }

        // The 4-byte length field sits inside the first block. Example with block 16 and
        // packetLength 28: 28 + 4 - 16 = 16 more bytes. Zero or less means the packet fit in the
        // first block.
        val remainijngBytesToRead = packetLength + 4 - blockSize
        val rest = if (remainijngBytesToRead <= 0) byteArrayOf() else {
            val r = transport.decodeAt(remainijngBytesToRead)
            inBytes += r.size
            r
        }

        // Read expected hmac code
        val expectedHmac = transport.decodeAt(macKeySize)
        inBytes += macKeySize

        // All the packet, decrypted
        val decryptedPacket = decryptedHead + if (rest.isEmpty()) byteArrayOf() else cipher.decrypt(rest)

        // Verify the MAC over the decrypted packet
        val calculatedHmac = mac.macWithCounter(inSeq, decryptedPacket)
        // MessageDigest.isEqual takes the same time wherever the bytes differ.
        val macOk = MessageDigest.isEqual(expectedHmac, calculatedHmac)

        if (!macOk) {
            logger.error("MAC verification failed for seq=$inSeq")
            logger.error("  Received MAC: ${expectedHmac.joinToString("", limit = 30) { "%02x".format(it) }}")
            logger.error("  Expected MAC: ${calculatedHmac.joinToString("", limit = 30) { "%02x".format(it) }}")
            logger.error("  Decrypted packet (${decryptedPacket.size} bytes): ${decryptedPacket.joinToString("", limit = 30) { "%02x".format(it) }}")
            throw TransportException("MAC verification failed", null)
        }
        inSeq++

        // Parse like we do in the plaintext mode, but on shifted data
        return readPacketBody(ByteBuffer.wrap(decryptedPacket, 4, decryptedPacket.size - 4).slice())
    }

    @Throws(IOException::class, SshException::class)
    suspend fun readEtmPacket(cipher: BlockCipher, mac: MessageAuthCode): ByteBufferReader {
        val macKeySize = mac.keyLength()

        // In ETM mode, read plaintext the 4-byte length first
        val lengthBytes = transport.decodeAt(4)
        inBytes += 4
        val packetLength = ByteBuffer.wrap(lengthBytes).int
        if (packetLength < MIN_UNPADDED_LENGTH + MIN_PADDING_LENGTH || packetLength > VERIFIED_PAYLOAD_LENGTH) {
            throw TransportException("Invalid ETM packet length: $packetLength", null)
        }

        // Read the encrypted body
        val encryptedBody = transport.decodeAt(packetLength)
        inBytes += packetLength

        // Read and verify MAC over ciphertext
        val expectedMac = transport.decodeAt(macKeySize)
        inBytes += macKeySize
        val calculatedMac = mac.macOfStream(inSeq, packetLength, encryptedBody)
        // The body is decrypted only after its MAC matches.
        if (!MessageDigest.isEqual(expectedMac, calculatedMac)) {
            logger.error("ETM MAC verification failed for seq=$inSeq")
            throw TransportException("ETM MAC verification failed", null)
        }

        // Decrypt the body
        val decryptedBody = cipher.decrypt(encryptedBody)
        inSeq++

        val withoutLength = ByteBuffer.wrap(decryptedBody)
        val reader = readPacketBody(withoutLength)
        return reader
    }

    @Throws(IOException::class, SshException::class)
    suspend fun readPlainPacket(): ByteBufferReader {
        val packetLength = ByteBuffer.wrap(transport.decodeAt(4)).int
        inBytes += 4
        if (packetLength < MIN_UNPADDED_LENGTH + MIN_PADDING_LENGTH || packetLength > VERIFIED_PAYLOAD_LENGTH) {
            throw TransportException("Invalid packet length: $packetLength", null)
        } else {
            val paddedPacket  = transport.decodeAt(packetLength)
            inBytes += packetLength

            // Sequence numbers count every packet, including those read before keys are set, so
            // inSeq advances here without a MAC.
            inSeq++
            return readPacketBody(ByteBuffer.wrap(paddedPacket))
        }
    }

    @Throws(SshException::class, IOException::class)
    suspend fun readPacket(): DecodedPacket? {
        // Captured before reading, because every read path increments inSeq.
        val seq = inSeq

        // Step 1: get raw (decrypted + MAC-verified) bytes for the packet
        var packetBuffer: ByteBufferReader = run {
            // Precedence is AEAD, then cipher with MAC (inEtm chooses the layout), else plaintext.
            // A cipher without a MAC reads plaintext.
            val aead = inAead
            if (aead != null) {
                readAeadPacket(aead)
            } else {
                val cipher = inCipher
                val mac = inMac
                if (cipher != null && mac != null) {
                    if (inEtm) readEtmPacket(cipher, mac)
                    else readEncryptedPacket(cipher, mac)
                } else {
                    readPlainPacket()
                }
            }
        }

        // Step 2: decompress if inbound compression is active
        val holder = inCompression
        if (holder != null && inCompressing) {
            val compressed = packetBuffer.readRemainingBytes()
            val inflater = holder.inflater
            inflater.setInput(compressed)
            var output = ByteArray(maxOf(64, compressed.size * 2))
            var offset = 0
            while (true) {
                val count = inflater.inflate(output, offset, output.size - offset)
                offset += count
                if (count == 0) break
                // The check runs before the buffer grows, and growth is capped at
                // MAX_DECOMPRESSED_SIZE + 1, so the overrun is seen once that buffer fills. An
                // oversized packet is reported and null is returned instead of throwing.
                if (offset > MAX_DECOMPRESSED_SIZE) {
                    ErrorReporter.report("Decompressed packet exceeds maximum allowed size ($MAX_DECOMPRESSED_SIZE bytes)", null)
                    return null
                }
                if (offset == output.size) output = output.copyOf(minOf(output.size * 2, MAX_DECOMPRESSED_SIZE + 1))
            }
            packetBuffer = ByteBufferReader(output.copyOf(offset))
        }

        // Step 3: parse into typed Message
        val message = try {
            PacketParser(packetBuffer).also {
                it.strict = false
                it.hasLength = true
                it.isChannelMessage = true
                it.decode()
            }
        } catch (re: RuntimeException) {
            val se: SshException? = re.sshExceptionCause()
            if (se != null) throw TransportException("Malformed SSH packet payload", se)
            else throw re
        }
        return DecodedPacket(message, seq, message.getLength().toInt())
    }

    @Throws(IOException::class)
    suspend fun sendBuffers(out: List<ByteArray>) {
        // Fast path for single-buffer sends (plaintext, CTR+HMAC)
        if (out.size == 1) {
            // A single chunk goes to the transport as is. Several chunks are joined so that one
            // packet, or one batch, is written in a single call.
            transport.decode(out[0])
            return
        }
        val capacity = out.sumOf { it.size }
        val buffer = ByteBuffer.allocate(capacity)
        out.forEach { buffer.put(it) }

        transport.decode(buffer.array())
    }

    @Throws(IOException::class)
    suspend fun sendPacket(msgType: Int, body: ByteArray) {
        val buffers = compressPacket(outSeq, msgType, body)
        sendBuffers(buffers)
        outBytes += buffers.sumOf { it.size }
        // outSeq advances only after the send returns; compressPacket used the current value.
        outSeq++
    }

    @Throws(IOException::class)
    suspend fun sendPackets(packets: ArrayList<Pair<Int, ByteArray>>) {
        val list = ArrayList<ByteArray>(packets.size * 2) // estimate
        packets.forEachIndexed { index, packet ->
            list.addAll(compressPacket(outSeq + index, packet.first, packet.second))
        }
        sendBuffers(list)
        outBytes += list.sumOf { it.size }
        // Advances by the batch size only after the whole batch has been sent.
        outSeq += packets.size.toLong()
    }
}
