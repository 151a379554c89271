/*
 * Reads a length-delimited field and then one unsigned byte from the payload in init, and writes
 * them back in that same order in onAttach; init and onStop both clear the dirty flag.
 */
package unnamed;

public final class MenuItemState extends PacketBase {
   public short offset;
   public LengthDelimitedField menuHelper;

   @Override
   public void onStop() {
      this.dirty = false;
   }

   @Override
   public void onPause() {
      this.menuHelper.dispose();
   }

   @Override
   public void onAttach() {
      this.prepareWrite();
      this.menuHelper.writeTo((BinaryBuffer)this.payload);
      ((BinaryBuffer)this.payload).writeByte(this.offset);
   }

   public void init() {
      (this.menuHelper = new LengthDelimitedField((BinaryBuffer)this.payload, 0)).parseBody();
      // The unsigned byte ranges from 0 to 255, so the short holds it with no sign loss before
      // onAttach writes it back as a byte.
      this.offset = (short)((short)((BinaryBuffer)this.payload).readUnsignedByte());
      this.dirty = false;
   }

   public MenuItemState(BinaryBuffer buffer) {
      super(buffer);
   }
}
