package sh.haven.core.local.proot;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RootfsFormat {
   TAR, TAR_GZ, TAR_XZ, TAR_ZSTD;

   /**
    * Caches values() once, in declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
