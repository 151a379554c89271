/*
 * Callback that routes one input value to a StreamCallbacks sink according to kind, returning
 * UnitHolder.INSTANCE on every path that completes.
 */
package unnamed;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class SinkConsumer implements ResultCallback3 {
   public final byte kind;

   public final StreamCallbacks sink;

   public SinkConsumer(StreamCallbacks sink, byte kind) {
      this.kind = kind;
      this.sink = sink;
   }

   @Override
   public Object invoke(Object p1) {
      UnitHolder unit = UnitHolder.INSTANCE;
      switch (kind) {
         case 0:
            // Kind 0 treats the argument as an offset and passes its packed coordinates, with
            // CryptoKind.FIRST_KIND, to onData.
            this.sink.onData(Offset.from(p1).packedXY, CryptoKind.FIRST_KIND);
            break;
         case 1: {
            PointerInputChange cursor = (PointerInputChange) p1;
            this.sink.onWindowUpdate(UiUtils.getClampedOffset(cursor, false));
            // Consuming the change after its clamped position is sent marks the pointer change as
            // handled for later handlers.
            cursor.consume();
            break;
         }
         default: {
            PointerInputChange cursor = (PointerInputChange) p1;
            this.sink.onWindowUpdate(UiUtils.getClampedOffset(cursor, false));
            cursor.consume();
            break;
         }
      }

      return unit;
   }
}
