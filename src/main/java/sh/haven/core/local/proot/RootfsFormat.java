/*
 * Rootfs archive formats: plain tar, or tar compressed with gzip, xz or zstd.
 */
package sh.haven.core.local.proot;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum RootfsFormat {
   TAR, TAR_GZ, TAR_XZ, TAR_ZSTD;

   private static final EnumEntries entries = AndroidHelpers.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
