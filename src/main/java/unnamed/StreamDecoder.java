/*
 * Parses and re-serializes a chunk whose first byte names its type. read turns that byte into a
 * ChunkType, builds the matching handler in delegate and feeds it its own copy of the remaining
 * bytes. write emits the type byte again and reserves the rest of the buffer as a child buffer for
 * the handler to fill. write and close both cast the delegate that read set, so type and delegate
 * must stay in step. A byte with no ChunkType gives a null type and a DefaultPacketHandler, and
 * the raw byte is kept for output.
 */
package unnamed;

public final class StreamDecoder extends PacketBase {
   /**
    * Set by read to the handler for type; close and write cast it to the class their branch
    * expects, so a delegate of another class fails with ClassCastException.
    */
   public PacketBase delegate;
   public ChunkType type;
   /**
    * The type byte as read, kept so write can emit it unchanged when it maps to no ChunkType.
    */
   private long rawTypeValue;

   public StreamDecoder(BinaryBuffer buffer) {
      super(buffer);
   }

   @Override
   public final void close() {
      ChunkType type = this.type;
      if(type != null) {
         // Dispatch is by ordinal, so the case numbers follow the declaration order of the
         // ChunkType constants; reordering them would send a chunk to the wrong handler class.
         switch(type.ordinal()) {
         case 0:
            ((ZeroHandler)this.delegate).getClass();
            return;
         case 1:
            ((ControllerTask)this.delegate).close();
            return;
         case 2:
            ((ToolbarMenuController2)this.delegate).close();
            return;
         case 3:
            ((TripleHandler)this.delegate).close();
            return;
         case 4:
            ((GroupHandler)this.delegate).getClass();
            return;
         default:
            ((DefaultPacketHandler)this.delegate).getClass();
            return;
         }
      } else {
         ((DefaultPacketHandler)this.delegate).getClass();
      }
   }

   // The leading byte selects the handler that parses the remaining bytes.
   public final void read() {
      // Unsigned, so the value is 0 to 255, and it is used as the lookup key in byValue.
      long typeValue = ((BinaryBuffer)this.data).readUnsignedByte();
      this.rawTypeValue = typeValue;
      // A byte with no entry gives null, which routes to the else branch below.
      ChunkType chunkType = (ChunkType)ChunkType.byValue.get(typeValue);
      this.type = chunkType;
      if(chunkType != null) {
         switch(chunkType.ordinal()) {
         case 0: {
            // Each branch copies what is left of this buffer into a fresh BinaryBuffer, so the
            // handler parses from the start of its own buffer.
            byte[] bytes = ((BinaryBuffer)this.data).readRemainingBytes();
            BinaryBuffer buffer = new BinaryBuffer(bytes);
            ZeroHandler handler = new ZeroHandler(buffer);
            this.delegate = handler;
            // A ZeroHandler payload is one unsigned int; any bytes after it are left unread in the
            // handler's buffer.
            handler.value = ((BinaryBuffer)handler.data).readUnsignedInt();
            handler.dirty = false;
            break;
         }
         case 1: {
            byte[] bytes = ((BinaryBuffer)this.data).readRemainingBytes();
            BinaryBuffer buffer = new BinaryBuffer(bytes);
            ControllerTask handler = new ControllerTask(buffer);
            this.delegate = handler;
            // Both ChainSteps read from the same buffer back to back, so the second starts where
            // the first one ended.
            handler.first = new ChainStep((BinaryBuffer)handler.data, (byte)0);
            handler.first.readPayload();
            handler.second = new ChainStep((BinaryBuffer)handler.data, (byte)0);
            handler.second.readPayload();
            handler.dirty = false;
            break;
         }
         case 2: {
            byte[] bytes = ((BinaryBuffer)this.data).readRemainingBytes();
            BinaryBuffer buffer = new BinaryBuffer(bytes);
            ToolbarMenuController2 handler = new ToolbarMenuController2(buffer);
            this.delegate = handler;
            handler.mediator = new ChainStep((BinaryBuffer)handler.data, (byte)0);
            handler.mediator.readPayload();
            handler.dirty = false;
            break;
         }
         case 3: {
            byte[] bytes = ((BinaryBuffer)this.data).readRemainingBytes();
            BinaryBuffer buffer = new BinaryBuffer(bytes);
            TripleHandler handler = new TripleHandler(buffer);
            this.delegate = handler;
            // Reads head, step and tail in that order, and this order fixes which bytes land in
            // which field.
            handler.head = new SeqBlock((BinaryBuffer)handler.data);
            handler.head.readPayload();
            handler.step = new ChainStep((BinaryBuffer)handler.data, (byte)0);
            handler.step.readPayload();
            handler.tail = new SeqBlock((BinaryBuffer)handler.data);
            handler.tail.readPayload();
            handler.dirty = false;
            break;
         }
         case 4: {
            byte[] bytes = ((BinaryBuffer)this.data).readRemainingBytes();
            BinaryBuffer buffer = new BinaryBuffer(bytes);
            GroupHandler handler = new GroupHandler(buffer);
            this.delegate = handler;
            // Three unsigned ints read in a row, taken as first, second and third.
            handler.first = ((BinaryBuffer)handler.data).readUnsignedInt();
            handler.second = ((BinaryBuffer)handler.data).readUnsignedInt();
            handler.third = ((BinaryBuffer)handler.data).readUnsignedInt();
            handler.dirty = false;
            break;
         }
         default: {
            byte[] bytes = ((BinaryBuffer)this.data).readRemainingBytes();
            BinaryBuffer buffer = new BinaryBuffer(bytes);
            // A type past ordinal 4 gets no field parsing; the handler only holds the copied
            // bytes.
            DefaultPacketHandler handler = new DefaultPacketHandler(buffer);
            this.delegate = handler;
            handler.dirty = false;
         }
         }
      } else {
         byte[] bytes = ((BinaryBuffer)this.data).readRemainingBytes();
         BinaryBuffer buffer = new BinaryBuffer(bytes);
         DefaultPacketHandler handler = new DefaultPacketHandler(buffer);
         this.delegate = handler;
         handler.dirty = false;
      }

      // Cleared last, after the delegate has been built and has parsed its payload.
      this.dirty = false;
   }

   @Override
   public final void reset() {
      ChunkType type = this.type;
      if(type != null) {
         type.ordinal();
      }

      this.dirty = false;
   }

   // Each branch reserves the rest of the buffer for the delegate's payload and hands it a child buffer.
   @Override
   public final void write() {
      this.beginWrite();
      ((BinaryBuffer)this.data).writeByte(Long.valueOf(this.type != null ? this.type.value : this.rawTypeValue).intValue());
      ChunkType type = this.type;
      if(type != null) {
         switch(type.ordinal()) {
         case 0: {
            BinaryBuffer data = (BinaryBuffer)this.data;
            // The child's capacity is everything after the type byte. With size 10 and position 1,
            // the child gets 9 bytes, start is 1, and the seek below lands on 10 - 1 + 1 = 10, the
            // end of data.
            BinaryBuffer child = new BinaryBuffer(data.size() - data.buffer.position());
            data.addChild(child);
            long start = data.buffer.position();
            long position = data.buffer.position();
            // Moves this buffer past the reserved region at once, so later writes to this buffer
            // do not go into the region handed to the child.
            data.seek(data.size() - data.buffer.position() + position);
            // DeferredWrite records start, this structure and the child, and each branch passes a
            // different tag byte.
            child.parentLink = new DeferredWrite(start, this, child, (byte)4);
            ((ZeroHandler)this.delegate).writeTo(child);
            return;
         }
         case 1: {
            BinaryBuffer data = (BinaryBuffer)this.data;
            BinaryBuffer child = new BinaryBuffer(data.size() - data.buffer.position());
            data.addChild(child);
            long start = data.buffer.position();
            long position = data.buffer.position();
            data.seek(data.size() - data.buffer.position() + position);
            child.parentLink = new DeferredWrite(start, this, child, (byte)0);
            ((ControllerTask)this.delegate).writeTo(child);
            return;
         }
         case 2: {
            BinaryBuffer data = (BinaryBuffer)this.data;
            BinaryBuffer child = new BinaryBuffer(data.size() - data.buffer.position());
            data.addChild(child);
            long start = data.buffer.position();
            long position = data.buffer.position();
            data.seek(data.size() - data.buffer.position() + position);
            child.parentLink = new DeferredWrite(start, this, child, (byte)1);
            ((ToolbarMenuController2)this.delegate).writeTo(child);
            return;
         }
         case 3: {
            BinaryBuffer data = (BinaryBuffer)this.data;
            BinaryBuffer child = new BinaryBuffer(data.size() - data.buffer.position());
            data.addChild(child);
            long start = data.buffer.position();
            long position = data.buffer.position();
            data.seek(data.size() - data.buffer.position() + position);
            child.parentLink = new DeferredWrite(start, this, child, (byte)2);
            ((TripleHandler)this.delegate).writeTo(child);
            return;
         }
         case 4: {
            BinaryBuffer data = (BinaryBuffer)this.data;
            BinaryBuffer child = new BinaryBuffer(data.size() - data.buffer.position());
            data.addChild(child);
            long start = data.buffer.position();
            long position = data.buffer.position();
            data.seek(data.size() - data.buffer.position() + position);
            child.parentLink = new DeferredWrite(start, this, child, (byte)3);
            ((GroupHandler)this.delegate).writeTo(child);
            return;
         }
         default: {
            BinaryBuffer data = (BinaryBuffer)this.data;
            BinaryBuffer child = new BinaryBuffer(data.size() - data.buffer.position());
            data.addChild(child);
            long start = data.buffer.position();
            long position = data.buffer.position();
            data.seek(data.size() - data.buffer.position() + position);
            // Used for a ChunkType past ordinal 4; the null type below passes yet another tag.
            child.parentLink = new DeferredWrite(start, this, child, (byte)5);
            ((DefaultPacketHandler)this.delegate).writeTo(child);
            return;
         }
         }
      }

      // Reached only when type is null, because every switch branch returns; the region is
      // reserved in the same way as in the branches.
      BinaryBuffer data = (BinaryBuffer)this.data;
      BinaryBuffer child = new BinaryBuffer(data.size() - data.buffer.position());
      data.addChild(child);
      long start = data.buffer.position();
      long position = data.buffer.position();
      data.seek(data.size() - data.buffer.position() + position);
      child.parentLink = new DeferredWrite(start, this, child, (byte)6);
      ((DefaultPacketHandler)this.delegate).writeTo(child);
   }

   /** Writes through write, this structure's write. */
   @Override
   protected void writeSeq() {
      write();
   }
}
