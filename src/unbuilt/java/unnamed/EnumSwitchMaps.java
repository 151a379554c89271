/*
 * Builds three int tables once at class load that turn an enum ordinal into a 1-based case number,
 * for switches over architectures, rootfs formats and package families. A slot left at 0 matches
 * no case, so a switch using the table falls to its default. The tables are filled only in the
 * static block and afterwards only read by index.
 */
package unnamed;

import sh.haven.core.local.proot.Arch;
import sh.haven.core.local.proot.PackageFamily;
import sh.haven.core.local.proot.RootfsFormat;

// Ordinal lookup tables used by switches over the proot enums.
public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$sh$haven$core$local$proot$Arch;
   public static final int[] $SwitchMap$unnamed$RootfsVariant;
   public static final int[] $SwitchMap$sh$haven$core$local$proot$PackageFamily;

   static {
      // The array is sized by values().length, so any ordinal of the enum loaded at run time fits.
      // For example, Arch.ARM's slot gets 3, meaning the third case.
      int[] archMap = new int[Arch.values().length];
      // NoSuchFieldError is thrown when a named constant is missing from the enum present at run
      // time. Catching it leaves that slot at 0 instead of failing class initialisation.
      try {
         archMap[Arch.X86_64.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         archMap[Arch.AARCH64.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         archMap[Arch.ARM.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$sh$haven$core$local$proot$Arch = archMap;
      // this table is filled but never stored
      int[] variantMap = new int[RootfsVariant.values().length];
      try {
         variantMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         variantMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         variantMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         variantMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      int[] formatMap = new int[RootfsFormat.values().length];
      try {
         formatMap[RootfsFormat.TAR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         formatMap[RootfsFormat.TAR_GZ.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         formatMap[RootfsFormat.TAR_XZ.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         formatMap[RootfsFormat.TAR_ZSTD.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$RootfsVariant = formatMap;
      // The five package families get cases 1 to 5 in the order listed.
      int[] familyMap = new int[PackageFamily.values().length];
      try {
         familyMap[PackageFamily.APT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         familyMap[PackageFamily.PACMAN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         familyMap[PackageFamily.XBPS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         familyMap[PackageFamily.APK.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         familyMap[PackageFamily.NIX.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$sh$haven$core$local$proot$PackageFamily = familyMap;
   }
}
