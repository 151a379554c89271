/*
 * Reads and writes one packet whose first byte is a message type code, followed by a body chosen
 * by that type. decode reads the code and copies the rest of the buffer into rawBytes. It then
 * builds the matching handler over that copy and parses its fields in wire order, except for
 * channel data and extended data on a channel, whose payload is parsed straight from the packet's
 * own buffer. encode writes the type code back, then either reserves a child buffer for the body,
 * linked through RawBodyWriter, or writes the channel payload directly. flush selects handlers the
 * same way and ends by calling getLength, which commits a length that encode marked dirty, so it
 * belongs after encode. decode and release are the methods here that clear pending, which encode
 * checks first through assertNotPending.
 */
package unnamed;

import java.nio.Buffer;

public final class SshPacket extends PacketBase {
    /**
     * Cached length byte, filled lazily by getLength from offset 0 when hasLength is set; once
     * non-null it is returned as is without rereading the buffer.
     */
    public Integer length;
    /**
     * Set by encode from hasLength; while true, the next getLength writes length to offset 0 and
     * then clears this flag.
     */
    public boolean lengthDirty;
    /**
     * Gates both the lazy read in getLength and whether encode marks the length for write-back.
     */
    public boolean hasLength;

    /**
     * Null when the decoded code has no MessageType entry; the body is then a
     * DefaultPacketHandler.
     */
    public MessageType type;
    /**
     * Handler for every message body except channel data and extended data on a channel; its class
     * must match the one its type's switch case casts to, or flush and encode throw
     * ClassCastException.
     */
    public PacketBase body;
    /**
     * Set by decode only for channel data when isChannelMessage is true, and parsed from this
     * packet's buffer rather than from a copy.
     */
    public ChannelDataHandler channelData;
    /**
     * Filled like channelData, but for extended data messages, and also carries the data type
     * code.
     */
    public TimedCallback extendedChannelData;

    /**
     * Routes channel data and extended data types to channelData and extendedChannelData; when
     * false those types go through the body switch like any other type.
     */
    public boolean isChannelMessage;

    /** Set by the packet codec; this layout reads the same either way. */
    public boolean strict;

    /**
     * Copy of the bytes after the type code taken by decode; channel payload messages do not set
     * it.
     */
    public byte[] rawBytes;

    /** Type code read by the last decode; encode writes it back when type is null. */
    private Long decodedTypeCode;

    /**
     * Clears pending and nothing else; no buffer is written or released.
     */
    @Override
    public final void release() {
        pending = false;
    }

    /**
     * Flushes the body handler picked by the same type switch that encode uses, then the channel
     * payload handler, then calls getLength so that a dirty length is written back.
     */
    @Override
    public final void flush() {
        // Channel payload types keep no body of their own, so they skip the body switch.
        if (isChannelMessage && (type == MessageType.SSH_MSG_CHANNEL_DATA || type == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA)) {
            // channel payloads are handled below
        } else if (type != null) {
            // Cases key on MessageType's declaration order, so reordering that enum changes which
            // handler class each type is cast to here, in encode and in decode.
            switch (type.ordinal()) {
                case 0:
                    ((ChannelSuccessHandler) body).flush();
                    break;
                case 1:
                    ((ServiceRequestHandler) body).flush();
                    break;
                // Cases 2 and 7, the default and the null-type branch only cast and call getClass,
                // which checks that body is non-null and of that class but flushes nothing.
                case 2:
                    ((UnimplementedHandler) body).getClass();
                    break;
                case 3:
                    ((ToolbarMenuController) body).flush();
                    break;
                case 4:
                    ((ChannelCloseHandler) body).flush();
                    break;
                case 5:
                    ((ControllerAction) body).flush();
                    break;
                case 6:
                    ((ChannelRequestHandler) body).flush();
                    break;
                case 7:
                    ((EcdhKex) body).getClass();
                    break;
                case 8:
                    ((ChannelWindowHandler) body).flush();
                    break;
                default:
                    ((DefaultPacketHandler) body).getClass();
                    break;
            }
        } else {
            ((DefaultPacketHandler) body).getClass();
        }
        // At most one of these two blocks runs, since the type can match only one of them.
        if (isChannelMessage) {
            if (type == MessageType.SSH_MSG_CHANNEL_DATA) {
                channelData.flush();
            }
        }
        if (isChannelMessage) {
            if (type == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
                extendedChannelData.flush();
            }
        }
        // Writes back a length marked dirty by encode; the returned value is unused.
        getLength();
    }

    @Override
    public final void encode() {
        assertNotPending();
        // The length is marked for write-back only when the packet has one, and the write happens
        // at the next getLength. The type byte comes from type when it is known, else from the
        // code the last decode read, so an unknown code is written back unchanged.
        lengthDirty = hasLength;
        ((BinaryBuffer) buffer).writeByte(Long.valueOf(type != null ? type.code : decodedTypeCode).intValue());
        // Channel payload types write no body here; their payload is written below.
        if (isChannelMessage && (type == MessageType.SSH_MSG_CHANNEL_DATA || type == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA)) {
            // channel payloads are written below
        } else if (type != null) {
            switch (type.ordinal()) {
                case 0:
                    {
                        // The child buffer is sized to the packet minus its one type byte, so a
                        // 20-byte packet gives a 19-byte child.
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        // The start offset is wherever writing the type byte left the position,
                        // and the parent then seeks past the child's span. With the type byte at
                        // offset 0 and size 20, the child starts at 1 and the parent moves to 19 +
                        // 1 = 20.
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        // Links the child back to this packet at its start offset; the trailing
                        // byte differs per case and is passed on unchanged.
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 3);
                        ((ChannelSuccessHandler) body).writeTo(windowSubBuffer);
                        break;
                    }
                // Same layout as case 0, and so is every case below; only the handler class and
                // the byte given to RawBodyWriter differ.
                case 1:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 5);
                        ((ServiceRequestHandler) body).writeTo(windowSubBuffer);
                        break;
                    }
                case 2:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 10);
                        ((UnimplementedHandler) body).writeTo(windowSubBuffer);
                        break;
                    }
                case 3:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 2);
                        ((ToolbarMenuController) body).writeTo(windowSubBuffer);
                        break;
                    }
                case 4:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 9);
                        ((ChannelCloseHandler) body).writeTo(windowSubBuffer);
                        break;
                    }
                case 5:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 8);
                        ((ControllerAction) body).writeTo(windowSubBuffer);
                        break;
                    }
                case 6:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 4);
                        ((ChannelRequestHandler) body).writeTo(windowSubBuffer);
                        break;
                    }
                case 7:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 7);
                        ((EcdhKex) body).writeTo(windowSubBuffer);
                        break;
                    }
                case 8:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 6);
                        ((ChannelWindowHandler) body).writeTo(windowSubBuffer);
                        break;
                    }
                // Types without a dedicated case are written through DefaultPacketHandler with
                // byte 0.
                default:
                    {
                        BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
                        ((BinaryBuffer) buffer).addChild(windowSubBuffer);
                        long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
                        long windowSubBodyOffset = windowSubStartOffset;
                        long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
                        ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
                        windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 0);
                        ((DefaultPacketHandler) body).writeTo(windowSubBuffer);
                        break;
                    }
            }
        } else {
            // A code with no MessageType entry uses the same layout and DefaultPacketHandler, but
            // passes byte 1 instead of the default case's 0.
            BinaryBuffer windowSubBuffer = new BinaryBuffer(((BinaryBuffer) buffer).size() - 1L);
            ((BinaryBuffer) buffer).addChild(windowSubBuffer);
            long windowSubStartOffset = ((BinaryBuffer) buffer).buffer.position();
            long windowSubBodyOffset = windowSubStartOffset;
            long windowSubBufferSize = ((BinaryBuffer) buffer).size() - 1L;
            ((BinaryBuffer) buffer).seek(windowSubBufferSize + windowSubBodyOffset);
            windowSubBuffer.parentLink = new RawBodyWriter(this, windowSubStartOffset, this, windowSubBuffer, (byte) 1);
            ((DefaultPacketHandler) body).writeTo(windowSubBuffer);
        }
        // Channel payloads are written at this buffer's current position, right after the type
        // byte, with no child buffer or link.
        if (isChannelMessage) {
            if (type == MessageType.SSH_MSG_CHANNEL_DATA) {
                channelData.writeTo(((BinaryBuffer) buffer));
            }
        }
        if (isChannelMessage) {
            if (type == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
                extendedChannelData.writeTo(((BinaryBuffer) buffer));
            }
        }
    }

    /**
     * Reads the type code, then the matching body or channel payload, and clears pending only at
     * the end.
     */
    public final void decode() {
        // One unsigned byte, so codes range from 0 to 255.
        long typeCode = ((BinaryBuffer) buffer).readUnsignedByte();
        // The lookup yields null for a code with no entry, which sends the body to
        // DefaultPacketHandler below.
        type = (MessageType) MessageType.byCode.get(typeCode);
        decodedTypeCode = typeCode;
        // True only for data or extended data on a channel message; such packets get no body copy
        // and no rawBytes.
        boolean isContextSpecificMessage = isChannelMessage && (type == MessageType.SSH_MSG_CHANNEL_DATA || type == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA);
        if (isContextSpecificMessage) {
            // channel payloads are parsed below
        } else if (type != null) {
            switch (type.ordinal()) {
                case 0:
                    {
                        // Copies everything after the type byte, e.g. a size of 10 yields 9 body
                        // bytes. The handler parses this copy through its own buffer, so the
                        // packet's position moves past the whole body however much the handler
                        // reads.
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        ChannelSuccessHandler handler = new ChannelSuccessHandler(new BinaryBuffer(subBytes));
                        body = handler;
                        // Wire order is an unsigned int mapped through ReasonCode.byCode, which
                        // gives null when the code is unknown, followed by two strings.
                        long reasonValue = ((BinaryBuffer) handler.buffer).readUnsignedInt();
                        handler.reasonCode = (ReasonCode) ReasonCode.byCode.get(reasonValue);
                        (handler.description = new StringField((BinaryBuffer) handler.buffer, (byte) 1)).decode();
                        (handler.languageTag = new StringField((BinaryBuffer) handler.buffer, (byte) 0)).decode();
                        // Each handler's pending flag is cleared only after all of its fields are
                        // read.
                        handler.pending = false;
                        break;
                    }
                case 1:
                    {
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        ServiceRequestHandler handler = new ServiceRequestHandler(new BinaryBuffer(subBytes));
                        body = handler;
                        (handler.payload = new SeqBlock((BinaryBuffer) handler.buffer)).readPayload();
                        handler.pending = false;
                        break;
                    }
                case 2:
                    {
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        UnimplementedHandler handler = new UnimplementedHandler(new BinaryBuffer(subBytes));
                        body = handler;
                        // This body is a single unsigned int.
                        handler.sequenceNumber = ((BinaryBuffer) handler.buffer).readUnsignedInt();
                        handler.pending = false;
                        break;
                    }
                case 3:
                    {
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        ToolbarMenuController handler = new ToolbarMenuController(new BinaryBuffer(subBytes));
                        body = handler;
                        // One unsigned byte, then two strings read with decodeValue rather than
                        // decode.
                        handler.menuId = (short) ((BinaryBuffer) handler.buffer).readUnsignedByte();
                        (handler.primaryItem = new StringField((BinaryBuffer) handler.buffer, (byte) 1)).decodeValue();
                        (handler.secondaryItem = new StringField((BinaryBuffer) handler.buffer, (byte) 0)).decodeValue();
                        handler.pending = false;
                        break;
                    }
                case 4:
                    {
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        // Cases 4 and 5 read the same single string field, but into different
                        // handler classes.
                        ChannelCloseHandler handler = new ChannelCloseHandler(new BinaryBuffer(subBytes));
                        body = handler;
                        (handler.serviceName = new StringField((BinaryBuffer) handler.buffer, (byte) 0)).decode();
                        handler.pending = false;
                        break;
                    }
                case 5:
                    {
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        ControllerAction handler = new ControllerAction(new BinaryBuffer(subBytes));
                        body = handler;
                        (handler.serviceName = new StringField((BinaryBuffer) handler.buffer, (byte) 0)).decode();
                        handler.pending = false;
                        break;
                    }
                case 6:
                    {
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        ChannelRequestHandler handler = new ChannelRequestHandler(new BinaryBuffer(subBytes), 0);
                        body = handler;
                        // ChannelRequestHandler parses its own fields in its decode, and this case
                        // does not set its pending flag.
                        handler.decode();
                        break;
                    }
                case 7:
                    {
                        // No fields are parsed; the body stays as raw bytes, both in the handler's
                        // buffer and in rawBytes.
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        (body = new EcdhKex(new BinaryBuffer(subBytes))).pending = false;
                        break;
                    }
                case 8:
                    {
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        ChannelWindowHandler handler = new ChannelWindowHandler(new BinaryBuffer(subBytes));
                        body = handler;
                        // A fixed 16-byte cookie comes first, then ten name lists, a one-byte flag
                        // and a trailing unsigned int; reading any of them out of order shifts
                        // every later field.
                        handler.cookie = ((BinaryBuffer) handler.buffer).readBytes(16L);
                        (handler.kexAlgorithms = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.serverHostKeyAlgorithms = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.encryptionClientToServer = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.encryptionServerToClient = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.macClientToServer = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.macServerToClient = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.compressionClientToServer = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.compressionServerToClient = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.languagesClientToServer = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        (handler.languagesServerToClient = new NameList((BinaryBuffer) handler.buffer, 0)).decode();
                        handler.firstKexPacketFollows = (short) ((BinaryBuffer) handler.buffer).readUnsignedByte();
                        handler.reserved = ((BinaryBuffer) handler.buffer).readUnsignedInt();
                        handler.pending = false;
                        break;
                    }
                default:
                    {
                        // Types without a dedicated parser keep their bytes unparsed in a
                        // DefaultPacketHandler.
                        byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
                        rawBytes = subBytes;
                        (body = new DefaultPacketHandler(new BinaryBuffer(subBytes))).pending = false;
                        break;
                    }
            }
        } else {
            // Codes with no MessageType entry are kept the same way.
            byte[] subBytes = ((BinaryBuffer) buffer).readBytes(((BinaryBuffer) buffer).size() - 1L);
            rawBytes = subBytes;
            (body = new DefaultPacketHandler(new BinaryBuffer(subBytes))).pending = false;
        }
        if (isChannelMessage) {
            if (type == MessageType.SSH_MSG_CHANNEL_DATA) {
                // Reads from this packet's own buffer right after the type byte, so the payload
                // handler shares its position with the packet.
                ChannelDataHandler dataHandler = new ChannelDataHandler(((BinaryBuffer) buffer));
                channelData = dataHandler;
                dataHandler.recipientChannel = ((BinaryBuffer) dataHandler.buffer).readUnsignedInt();
                (dataHandler.data = new SeqBlock((BinaryBuffer) dataHandler.buffer)).readPayload();
                dataHandler.pending = false;
            }
        }
        if (isChannelMessage) {
            if (type == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
                TimedCallback extendedHandler = new TimedCallback(((BinaryBuffer) buffer));
                extendedChannelData = extendedHandler;
                // Extended data carries a data type code between the recipient channel and the
                // data.
                extendedHandler.recipientChannel = ((BinaryBuffer) extendedHandler.buffer).readUnsignedInt();
                extendedHandler.dataTypeCode = ((BinaryBuffer) extendedHandler.buffer).readUnsignedInt();
                (extendedHandler.data = new SeqBlock((BinaryBuffer) extendedHandler.buffer)).readPayload();
                extendedHandler.pending = false;
            }
        }
        // Set last, so a read that fails part way leaves the packet pending.
        pending = false;
    }

    /**
     * Writes a dirty value first, otherwise reads offset 0 once and caches it; returns null when
     * nothing is cached and hasLength is false.
     */
    public final Integer getLength() {
        // the value lives in the first byte; write it back there when it changed
        if (lengthDirty) {
            // Cleared before the write, so each encode causes at most one write-back.
            lengthDirty = false;
            // The position is saved and restored around both the write and the read, so callers
            // keep their place in the buffer.
            long savedOffset = ((BinaryBuffer) buffer).buffer.position();
            ((Buffer) ((BinaryBuffer) buffer).buffer).position(0);
            ((BinaryBuffer) buffer).writeByte(length);
            ((BinaryBuffer) buffer).seek(savedOffset);
        }
        // A cached value wins over the buffer, so a later change to the byte at offset 0 is not
        // seen here.
        Integer cached = length;
        if (cached != null) {
            return cached;
        }
        // With no cached value and no hasLength there is nothing to read.
        if (!hasLength) {
            return null;
        }
        long savedOffset = ((BinaryBuffer) buffer).buffer.position();
        ((Buffer) ((BinaryBuffer) buffer).buffer).position(0);
        // One unsigned byte, so the value lies in 0 to 255; it is cached for later calls.
        length = ((BinaryBuffer) buffer).readUnsignedByte();
        ((BinaryBuffer) buffer).seek(savedOffset);
        return length;
    }

    /**
     * Only wraps the buffer; no field is read until decode.
     */
    public SshPacket(BinaryBuffer buffer) {
        super(buffer);
    }

    /** Writes through encode, this structure's write. */
    @Override
    protected void writeSeq() {
        encode();
    }
}
