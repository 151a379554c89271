/*
 * Copies the stored body's remaining bytes into a target buffer when drawn, then reports any bytes
 * the target still holds past its current position. The bodyType only selects among branches that
 * each perform the same copy.
 */
package unnamed;

public final class RawBodyWriter2 extends TimedAction {
   public final ContentRenderer2 header;
   public final BinaryBuffer body;
   public final byte bodyType;

   @Override
   public void draw(BinaryBuffer buffer) {
      label54:
      switch (this.bodyType) {
         case 0:
            buffer.writeBytes(this.body.peekRemaining());
            break label54;
         case 1:
            buffer.writeBytes(this.body.peekRemaining());
            break label54;
         case 2:
            buffer.writeBytes(this.body.peekRemaining());
            break;
         default:
            buffer.writeBytes(this.body.peekRemaining());
      }

      // After the copy, a target that is not at its end has leftover bytes; their count is size
      // minus position, so a size of 10 at position 8 reports 2.
      if (!buffer.isAtEnd()) {
         byte start;
         label45: {
            label44: {
               switch (this.bodyType) {
                  case 0:
                  case 1:
                     break label44;
                  case 2:
                     break;
                  default:
                     break label44;
               }

               start = 0;
               break label45;
            }

            start = 0;
         }

         // Every bodyType reaches this call with the label "raw(body)" and a start of 0.
         JsonRpcErrors.reportTrailingBytes("raw(body)", start, buffer.size() - buffer.buffer.position());
      }

   }

   public RawBodyWriter2(long time, ContentRenderer2 header, BinaryBuffer body, byte bodyType) {
      super(time);
      this.bodyType = bodyType;
      this.header = header;
      this.body = body;
   }
}
