/*
 * Five package-manager families; getEntries returns an entries list built once from values() when
 * the class loads.
 */
package sh.haven.core.local.proot;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

/**
 * Package-manager family this distro uses.
 */
public enum PackageFamily {
   APK, APT, PACMAN, XBPS, NIX;

   private static final EnumEntries entries = AndroidHelpers.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
