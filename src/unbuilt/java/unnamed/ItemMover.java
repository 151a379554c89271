/*
 * Handles a callback that receives an index into an EntryList and repositions that entry relative
 * to the range that ExtraKeys.modifierRange reports. The entry is removed first, so the range is
 * computed on the list without it. Modes 0 and 3 reinsert right after the range's end, or append
 * when there is no range. Modes 1 and 2 reinsert at the range's start, or at index 0.
 */
package unnamed;

// Moves the entry at the given index to just after or to the start of the modifier range.
public final class ItemMover implements ResultCallback3 {
   /**
    * Mode byte fixed at construction; any value other than 0, 1 or 2 behaves like mode 0.
    */
   public final byte alpha;
   public final EntryList beta;

   public ItemMover(EntryList list, byte mode) {
      this.alpha = mode;
      this.beta = list;
   }

   @Override
   public Object invoke(Object indexArg) {
      UnitHolder unit = UnitHolder.INSTANCE;
      byte mode = this.alpha;
      EntryList list = this.beta;
      int index = (Integer)indexArg;
      switch (mode) {
         case 0:
            KeyEntry movedAfter = (KeyEntry)list.remove(index);
            ModifierRange afterRange = ExtraKeys.modifierRange(list);
            if (afterRange != null) {
               // The end index is treated as inclusive: with [M1, M2, B] and a range of 0 to 1,
               // removing A from index 0 and reinserting it at 2 gives [M1, M2, A, B].
               index = afterRange.end + 1;
            } else {
               // Without a range the entry goes to the end of the list, which is a valid insert
               // position.
               index = list.size();
            }

            list.add(index, movedAfter);
            return unit;
         case 1:
            KeyEntry movedToStart = (KeyEntry)list.remove(index);
            ModifierRange startRange = ExtraKeys.modifierRange(list);
            if (startRange != null) {
               index = startRange.start;
            } else {
               // Without a range the entry moves to the front of the list.
               index = 0;
            }

            list.add(index, movedToStart);
            return unit;
         case 2:
            KeyEntry movedFirst = (KeyEntry)list.remove(index);
            ModifierRange firstRange = ExtraKeys.modifierRange(list);
            if (firstRange != null) {
               index = firstRange.start;
            } else {
               index = 0;
            }

            list.add(index, movedFirst);
            return unit;
         default:
            KeyEntry movedLast = (KeyEntry)list.remove(index);
            ModifierRange lastRange = ExtraKeys.modifierRange(list);
            if (lastRange != null) {
               index = lastRange.end + 1;
            } else {
               index = list.size();
            }

            list.add(index, movedLast);
            return unit;
      }
   }
}
