/*
 * Reads and writes a counted list of extension entries, each a length-prefixed name followed by a
 * sequence block, after a 32-bit unsigned count. parse fills entries from the buffer.
 * decodeNodeGraph then checks the list length and each entry's links back to this handler. Only a
 * full parse or a passing check clears dirty.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelRequestHandler extends PacketBase {
   public long count;
   public ArrayList entries;
   /**
    * Always the same object as this; it is handed to each entry as its root and compared against
    * in decodeNodeGraph.
    */
   public final ChannelRequestHandler self = this;

   public ChannelRequestHandler(BinaryBuffer buffer, int flag) {
      super(buffer);
   }

   @Override
   public final void decodeNodeGraph() {
      long size = this.entries.size();
      long count = this.count;
      if (size == count) {
         int i = 0;
         while (i < this.entries.size()) {
            ChannelRequestHandler root = ((ExtensionEntry)this.entries.get(i)).root;
            ArrayList entries = this.entries;
            ChannelRequestHandler self = this.self;
            // Each entry must point back to this handler both as root and as parent; the first
            // entry that does not is reported, and checking stops with dirty unchanged.
            if (root == self) {
               if (((ExtensionEntry)entries.get(i)).parent == this) {
                  i++;
                  continue;
               }
               JsonRpcErrors.reportMismatch("extensions", this, ((ExtensionEntry)this.entries.get(i)).parent);
               return;
            }
            JsonRpcErrors.reportMismatch("extensions", self, ((ExtensionEntry)entries.get(i)).root);
            return;
         }
         this.dirty = false;
         return;
      }
      JsonRpcErrors.reportMismatch("extensions", count, this.entries.size());
   }

   @Override
   public final void decodePropertyObjects() {
      for(int i = 0; i < this.entries.size(); ++i) {
         ((ExtensionEntry)this.entries.get(i)).check();
      }
   }

   @Override
   public final void serializeProperties() {
      this.encodeLengthFields();
      ((BinaryBuffer)this.source).writeUnsignedInt(this.count);
      for(int i = 0; i < this.entries.size(); ++i) {
         ((ExtensionEntry)this.entries.get(i)).write((BinaryBuffer)this.source);
      }
   }

   public final void parse() {
      // each entry takes at least 8 bytes, so a larger count cannot fit in the remaining input
      if((this.count = ((BinaryBuffer)this.source).readUnsignedInt()) <= (((BinaryBuffer)this.source).size() - ((BinaryBuffer)this.source).buffer.position()) / 8L) {
         this.entries = new ArrayList<>();

         for(int i = 0; i < this.count; ++i) {
            ExtensionEntry entry = new ExtensionEntry((BinaryBuffer)this.source, this, this.self);

            try {
               (entry.name = new LengthPrefixedString((BinaryBuffer)entry.reader, (byte)0)).decodeValue();
               (entry.block = new SeqBlock((BinaryBuffer)entry.reader)).readPayload();
               entry.pending = false;
            } finally {
               // The entry is added even when decoding throws, so the exception leaves the partly
               // decoded entry as the last list element.
               this.entries.add(entry);
            }
         }

         this.dirty = false;
         return;
      }
      // Example: with 40 bytes left after the count, 40 / 8 = 5, so a count of 6 is reported here
      // and no entries are read.
      JsonRpcErrors.reportOverflow(this.count, (BinaryBuffer)this.source, "/seq/0");
   }

   /** Reads the extensions; the name SSH_MSG_EXT_INFO's packet reader calls. */
   public final void decode() {
      parse();
   }

   /** Writes through serializeProperties, this structure's write. */
   @Override
   protected void writeSeq() {
      serializeProperties();
   }
}
