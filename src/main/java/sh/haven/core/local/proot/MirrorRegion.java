/*
 * Four download-mirror regions, with getEntries returning a list built once from values().
 */
package sh.haven.core.local.proot;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

/**
 * Download-mirror region.
 */
public enum MirrorRegion {
   DEFAULT, EUROPE, ASIA, AMERICAS;

   private static final EnumEntries entries = AndroidHelpers.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
