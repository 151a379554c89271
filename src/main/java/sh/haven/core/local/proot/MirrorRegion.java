package sh.haven.core.local.proot;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Download-mirror region.
 */
public enum MirrorRegion {
   DEFAULT, EUROPE, ASIA, AMERICAS;

   /**
    * Caches values() once, in declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
