/*
 * Reads and writes a channel-open message whose tail depends on its channel type string. decode
 * reads the length-prefixed type and three unsigned ints, then builds a delegate of the matching
 * class over the same buffer and fills its fields in wire order. encode writes the same items in
 * the same order, and validate passes the check on to the delegate. header.text picks the
 * delegate's class in all three switches, so a delegate set by hand must match it or the casts
 * throw ClassCastException. Any type not listed uses DefaultPacketHandler.
 */
package unnamed;

/**
 * Channel-open message: the channel type, three unsigned ints and the
 * type-specific data selected by the channel type.
 */
public final class ChannelHandler2 extends PacketBase {
   public long extraData;
   public long maxPacketSize;
   /**
    * Type-specific payload. decode picks its class from header.text (for example "x11" gives
    * X11Data), and encode and validate cast it back using the same mapping.
    */
   public PacketBase delegate;
   public LengthPrefixedString header;
   public long windowSize;

   @Override
   public final void markClean() {
      // getClass on header.text throws NullPointerException when the header or its text is null,
      // so only a message with a decoded or assigned type can be marked clean.
      this.header.text.getClass();
      this.dirty = false;
   }

   @Override
   public final void validate() {
      this.header.getClass();
      String channelType = this.header.text;
      boolean handled = false;
      channelType.getClass();
      switch(channelType) {
      case "forwarded-tcpip":
         ((ForwardedTcpipData)this.delegate).validate();
         return;
      case "direct-streamlocal@openssh.com":
         ((DualPaneController)this.delegate).validate();
         return;
      case "direct-tcpip":
         ((DirectTcpipData)this.delegate).validate();
         return;
      case "x11":
         ((X11Data)this.delegate).validate();
         return;
      // Session and tun delegates are only checked for null and for their class, not validated.
      // Setting handled stops the fallback cast below.
      case "session":
         ((SessionData)this.delegate).getClass();
         handled = true;
         break;
      case "tun@openssh.com":
         ((TunData)this.delegate).getClass();
         handled = true;
         break;
      case "forwarded-streamlocal@openssh.com":
         ((ForwardedStreamlocalData)this.delegate).validate();
         return;
      }

      // Reached only for a type that no case names, where the delegate must be a non-null
      // DefaultPacketHandler.
      if(!handled) {
         ((DefaultPacketHandler)this.delegate).getClass();
      }

   }

   @Override
   public final void encode() {
      // beginEncode runs before any write. The order that follows (header, windowSize,
      // maxPacketSize, extraData, then delegate) must match decode's read order, or every later
      // field is read from the wrong bytes.
      this.beginEncode();
      this.header.writeTo((BinaryBuffer)this.buffer);
      ((BinaryBuffer)this.buffer).writeUnsignedInt(this.windowSize);
      ((BinaryBuffer)this.buffer).writeUnsignedInt(this.maxPacketSize);
      ((BinaryBuffer)this.buffer).writeUnsignedInt(this.extraData);
      String channelType = this.header.text;
      channelType.getClass();
      switch(channelType) {
      case "forwarded-tcpip":
         ((ForwardedTcpipData)this.delegate).writeTo((BinaryBuffer)this.buffer);
         return;
      case "direct-streamlocal@openssh.com":
         ((DualPaneController)this.delegate).writeTo((BinaryBuffer)this.buffer);
         return;
      case "direct-tcpip":
         ((DirectTcpipData)this.delegate).writeTo((BinaryBuffer)this.buffer);
         return;
      case "x11":
         ((X11Data)this.delegate).writeTo((BinaryBuffer)this.buffer);
         return;
      case "session":
         ((SessionData)this.delegate).writeTo((BinaryBuffer)this.buffer);
         return;
      case "tun@openssh.com":
         ((TunData)this.delegate).writeTo((BinaryBuffer)this.buffer);
         return;
      case "forwarded-streamlocal@openssh.com":
         ((ForwardedStreamlocalData)this.delegate).writeTo((BinaryBuffer)this.buffer);
         return;
      default:
         ((DefaultPacketHandler)this.delegate).writeTo((BinaryBuffer)this.buffer);
         return;
      }
   }

   public final void decode() {
      // The header is read first because its text picks which delegate class parses the rest of
      // the buffer.
      this.header = new LengthPrefixedString((BinaryBuffer)this.buffer, (byte)0);
      this.header.decodeValue();
      // The three ints are read in the order encode writes them, which is not the order the fields
      // are declared in.
      this.windowSize = ((BinaryBuffer)this.buffer).readUnsignedInt();
      this.maxPacketSize = ((BinaryBuffer)this.buffer).readUnsignedInt();
      this.extraData = ((BinaryBuffer)this.buffer).readUnsignedInt();
      String channelType = this.header.text;
      channelType.getClass();
      switch(channelType) {
      case "forwarded-tcpip": {
         // Each delegate shares this message's buffer and reads its fields straight after the
         // three ints. For example, forwarded-tcpip reads host, port, origin host and origin port,
         // then is marked clean because its fields now match the bytes.
         ForwardedTcpipData forwardedTcpip = new ForwardedTcpipData((BinaryBuffer)this.buffer);
         this.delegate = forwardedTcpip;
         (forwardedTcpip.host = new BufferString((BinaryBuffer)forwardedTcpip.buffer)).read();
         forwardedTcpip.port = ((BinaryBuffer)forwardedTcpip.buffer).readUnsignedInt();
         (forwardedTcpip.originHost = new BufferString((BinaryBuffer)forwardedTcpip.buffer)).read();
         forwardedTcpip.originPort = ((BinaryBuffer)forwardedTcpip.buffer).readUnsignedInt();
         forwardedTcpip.dirty = false;
         break;
      }
      case "direct-streamlocal@openssh.com": {
         DualPaneController directStreamlocal = new DualPaneController((BinaryBuffer)this.buffer);
         this.delegate = directStreamlocal;
         (directStreamlocal.primary = new BufferString((BinaryBuffer)directStreamlocal.buffer)).read();
         (directStreamlocal.secondary = new BufferString((BinaryBuffer)directStreamlocal.buffer)).read();
         directStreamlocal.startTime = ((BinaryBuffer)directStreamlocal.buffer).readUnsignedInt();
         directStreamlocal.dirty = false;
         break;
      }
      case "direct-tcpip": {
         DirectTcpipData directTcpip = new DirectTcpipData((BinaryBuffer)this.buffer);
         this.delegate = directTcpip;
         (directTcpip.host = new BufferString((BinaryBuffer)directTcpip.buffer)).read();
         directTcpip.port = ((BinaryBuffer)directTcpip.buffer).readUnsignedInt();
         (directTcpip.originHost = new BufferString((BinaryBuffer)directTcpip.buffer)).read();
         directTcpip.originPort = ((BinaryBuffer)directTcpip.buffer).readUnsignedInt();
         directTcpip.dirty = false;
         break;
      }
      case "x11": {
         X11Data x11 = new X11Data((BinaryBuffer)this.buffer);
         this.delegate = x11;
         (x11.originHost = new BufferString((BinaryBuffer)x11.buffer)).read();
         x11.originPort = ((BinaryBuffer)x11.buffer).readUnsignedInt();
         x11.dirty = false;
         break;
      }
      // A session payload has no fields read here, so the delegate is only created and marked
      // clean.
      case "session":
         (this.delegate = new SessionData((BinaryBuffer)this.buffer)).dirty = false;
         break;
      case "tun@openssh.com": {
         TunData tun = new TunData((BinaryBuffer)this.buffer);
         this.delegate = tun;
         tun.mode = ((BinaryBuffer)tun.buffer).readUnsignedInt();
         tun.unit = ((BinaryBuffer)tun.buffer).readUnsignedInt();
         tun.dirty = false;
         break;
      }
      case "forwarded-streamlocal@openssh.com": {
         ForwardedStreamlocalData forwardedStreamlocal = new ForwardedStreamlocalData((BinaryBuffer)this.buffer);
         this.delegate = forwardedStreamlocal;
         (forwardedStreamlocal.socketPath = new BufferString((BinaryBuffer)forwardedStreamlocal.buffer)).read();
         (forwardedStreamlocal.reservedText = new BufferString((BinaryBuffer)forwardedStreamlocal.buffer)).read();
         forwardedStreamlocal.dirty = false;
         break;
      }
      // Unknown types still get a delegate so that encode and validate have an object to cast.
      // Nothing is read for it in this method.
      default:
         (this.delegate = new DefaultPacketHandler((BinaryBuffer)this.buffer)).dirty = false;
         break;
      }

      // Cleared only after every read has returned. An exception in any read leaves dirty as it
      // was.
      this.dirty = false;
   }

   public ChannelHandler2(BinaryBuffer buffer) {
      super(buffer);
   }

   /** Writes through encode, this structure's write. */
   @Override
   protected void writeSeq() {
      encode();
   }
}
