package unnamed;

public final class TimePairWriter extends PacketBase {
   public long accessTime;
   public long modifyTime;

   public TimePairWriter(BinaryBuffer output) {
      super(output);
   }

   @Override
   public final void deactivate() {
      this.active = false;
   }

   @Override
   public final void prepare() {
   }

   @Override
   public final void write() {
      // Access time is written before modify time, each as an unsigned 32-bit value.
      this.begin();
      ((BinaryBuffer)this.output).writeUnsignedInt(this.accessTime);
      ((BinaryBuffer)this.output).writeUnsignedInt(this.modifyTime);
   }

   /** Writes through write, this structure's write. */
   @Override
   protected void writeSeq() {
      write();
   }
}
