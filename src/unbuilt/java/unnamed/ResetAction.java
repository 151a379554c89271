/*
 * Provides a shared RESET renderer that rewinds a buffer to its start; calling it while inserts
 * are pending raises an internal error.
 */
package unnamed;

public final class ResetAction extends Renderer {
   public static final ResetAction RESET;

   @Override
   public final void apply(Canvas2 canvas, Paint2 paint, Buffer2 buffer, ClipRegion clip, Scratch scratch) {
      if(buffer.insertCount != 0) {
         ComposeInternalsKt.throwInternalError("Cannot reset when inserting");
      }

      buffer.recalculateMarks();
      buffer.currentGroup = 0;
      // Group end is capacity minus groupGapLength: capacity 32 with a gap of 8 gives 24.
      buffer.currentGroupEnd = buffer.capacity() - buffer.groupGapLength;
      buffer.currentSlot = 0;
      buffer.currentSlotEnd = 0;
      buffer.nodeCount = 0;
   }

   static {
      RESET = new ResetAction(0, 0, 3);
   }

   public ResetAction(int var1, int var2, int var3) {
      super(var1, var2, var3);
   }
}
