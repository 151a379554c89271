/*
 * A callback working on z54's item provider. Kind 0 maps a key to its index by linear search; any
 * other kind checks an index against the item count and launches a CoroutineTask3 with it.
 */
package unnamed;

public final class ListIndexAction implements ResultCallback3 {
   public final byte kind;
   public final z54 owner;

   public ListIndexAction(z54 owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // The provider is fetched on each call, so the search sees the current items; the
            // first matching key wins and -1 means none matched.
            ItemProvider provider = (ItemProvider)this.owner.a.a();
            int count = provider.getCount();

            for (int i = 0; i < count; i++) {
               if (provider.getKey(i).equals(value)) {
                  return i;
               }
            }

            return -1;
         default:
            // value must be an Integer; the valid range is 0 to count minus 1, so with 5 items an
            // index of 5 triggers the out-of-bounds message.
            int index = (Integer)value;
            ItemProvider items = (ItemProvider)this.owner.a.a();
            if (index < 0 || index >= items.getCount()) {
               wk3.a("Can't scroll to index " + index + ", it is out of bounds [0, " + items.getCount() + ')');
            }

            CoroutineLauncher.launch(
               this.owner.getCoroutineScope(), null, null, new CoroutineTask3(this.owner, index, null, (byte)2), 3
            );
            return true;
      }
   }
}
