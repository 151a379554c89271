package unnamed

// Other names the packet codec's file gives to classes of the SSH wire format.

/** The byte cursor of the wire structures. */
typealias ByteBufferReader = BinaryBuffer

/** The connection's byte stream: decodeAt(n) reads n bytes, decode(bytes) writes, decodeFrom() closes. */
typealias Transport = Decoder

/** The identification line ("SSH-protoversion-softwareversion", RFC 4253 section 4.2). */
typealias Identification = VersionLineCodec

/** A packet's payload: message number, then the message's body. */
typealias PacketParser = SshPacket

/** A payload read by the codec, with its sequence number and message number. */
typealias DecodedPacket = ReceivedPacket

/** The MAC of a direction of the connection (hmac-sha1, hmac-sha2-256, hmac-sha2-512). */
typealias MessageAuthCode = HmacKey2
