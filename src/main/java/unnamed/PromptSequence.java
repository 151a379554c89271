/*
 * Reads and writes a binary structure of three blocks, an unsigned count, and that many prompt
 * entries, each of which is a block plus an unsigned byte type. read fills the fields from the
 * buffer and links each entry back to this sequence. validate then checks the count and those
 * links, requireFields checks for nulls, and serialize writes the fields in the same order read
 * consumes them. The dirty flag is cleared only when read or validate completes without reporting
 * a problem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class PromptSequence extends PacketBase {
   /**
    * Always this object; each entry's owner is compared against it.
    */
   public final PromptSequence self;
   public SeqBlock first;
   public SeqBlock second;
   public SeqBlock third;
   /**
    * Holds the count as read or set, separately from entries; serialize writes this value, not the
    * list's size.
    */
   public long entryCount;
   public ArrayList entries;

   public PromptSequence(BinaryBuffer buffer) {
      super(buffer);
      this.self = this;
   }

   @Override
   public final void validate() {
      // A count that disagrees with the list's size is reported, and dirty stays set.
      if ((long)this.entries.size() != this.entryCount) {
         JsonRpcErrors.reportMismatch("prompts", this.entryCount, this.entries.size());
      } else {
         for (int i = 0; i < this.entries.size(); ++i) {
            // Stops at the first entry whose owner or sequence points elsewhere, reporting under
            // the same "prompts" label.
            if (((promptEntry)this.entries.get(i)).owner != this.self) {
               JsonRpcErrors.reportMismatch("prompts", this.self, ((promptEntry)this.entries.get(i)).owner);
               return;
            } else if (((promptEntry)this.entries.get(i)).sequence != this) {
               JsonRpcErrors.reportMismatch("prompts", this, ((promptEntry)this.entries.get(i)).sequence);
               return;
            }
         }

         this.dirty = false;
      }
   }

   @Override
   public final void requireFields() {
      Objects.requireNonNull(this.first);
      Objects.requireNonNull(this.second);
      Objects.requireNonNull(this.third);

      for(int i = 0; i < this.entries.size(); ++i) {
         promptEntry entry = (promptEntry)this.entries.get(i);
         entry.requireFields();
      }
   }

   @Override
   public final void serialize() {
      this.prepareWrite();
      this.first.writeTo((BinaryBuffer)this.buffer);
      this.second.writeTo((BinaryBuffer)this.buffer);
      this.third.writeTo((BinaryBuffer)this.buffer);
      ((BinaryBuffer)this.buffer).writeUnsignedInt(this.entryCount);

      for(int i = 0; i < this.entries.size(); ++i) {
         ((promptEntry)this.entries.get(i)).writeTo((BinaryBuffer)this.buffer);
      }
   }

   public final void read() {
      this.first = new SeqBlock((BinaryBuffer)this.buffer);
      this.first.readPayload();
      this.second = new SeqBlock((BinaryBuffer)this.buffer);
      this.second.readPayload();
      this.third = new SeqBlock((BinaryBuffer)this.buffer);
      this.third.readPayload();
      this.entryCount = ((BinaryBuffer)this.buffer).readUnsignedInt();
      // reject counts that cannot fit in the bytes still left to read
      long maxEntries = (long)(((BinaryBuffer)this.buffer).size() - ((BinaryBuffer)this.buffer).buffer.position()) / 5L;
      // The cap allows 5 bytes per entry: with 23 bytes left it is 23 / 5 = 4, so a count of 5 is
      // reported and entries is left unset.
      if (this.entryCount > maxEntries) {
         JsonRpcErrors.reportCountTooLarge(this.entryCount, (BinaryBuffer)this.buffer, "/seq/3");
      } else {
         this.entries = new ArrayList();

         for(int i = 0; (long)i < this.entryCount; ++i) {
            promptEntry entry = new promptEntry((BinaryBuffer)this.buffer);
            entry.sequence = this;
            entry.owner = this.self;

            try {
               entry.body = new SeqBlock((BinaryBuffer)entry.buffer);
               entry.body.readPayload();
               entry.type = (short)((BinaryBuffer)entry.buffer).readUnsignedByte();
               entry.dirty = false;
            } finally {
               this.entries.add(entry);
            }
         }

         this.dirty = false;
      }
   }

   /** Writes through serialize, this structure's write. */
   @Override
   protected void writeSeq() {
      serialize();
   }
}
