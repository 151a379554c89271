/*
 * Static tables that translate enum ordinals into small case numbers, built once in the class
 * initializer. Each table is sized by its enum's values().length, so every ordinal has a slot, and
 * any slot not filled stays 0. Two tables are published: $SwitchMap$unnamed$ModeKind receives the
 * one built over MirrorRegion, and $SwitchMap$unnamed$PaneKind the one built over EventKind.
 */
package unnamed;

import sh.haven.core.local.proot.MirrorRegion;

/** Ordinal lookup tables used by enum switches. */
public abstract class SwitchMaps {
   /**
    * Holds the MirrorRegion table: DEFAULT maps to 1, EUROPE to 2, ASIA to 3 and AMERICAS to 4,
    * and any other region's slot reads 0.
    */
   public static final int[] $SwitchMap$unnamed$ModeKind;
   /**
    * Holds the EventKind table: ordinal 2 maps to 1, ordinal 1 to 2 and ordinal 3 to 3, while
    * ordinal 0 stays 0.
    */
   public static final int[] $SwitchMap$unnamed$PaneKind;

   static {
      // Case numbers follow the listed order rather than the ordinals; here ordinal 2 becomes 1,
      // ordinal 1 becomes 2, ordinal 3 stays 3, and ordinal 0 becomes 4.
      int[] modeKindMap = new int[ModeKind.values().length];
      try {
         modeKindMap[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         modeKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         modeKindMap[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         modeKindMap[0] = 4;
      } catch (NoSuchFieldError e) {}
      int[] levelKindMap = new int[LevelKind.values().length];
      try {
         levelKindMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         levelKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         levelKindMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         levelKindMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         levelKindMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      // This table is indexed by each constant's ordinal() rather than a fixed position, so the
      // mapping follows whatever order MirrorRegion declares.
      int[] regionMap = new int[MirrorRegion.values().length];
      try {
         // If a named region constant cannot be resolved, NoSuchFieldError is caught and only that
         // slot stays 0, and the remaining regions are still filled.
         regionMap[MirrorRegion.DEFAULT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         regionMap[MirrorRegion.EUROPE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         regionMap[MirrorRegion.ASIA.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         regionMap[MirrorRegion.AMERICAS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      // Assigned inside the static initializer, so any reader sees the finished table once
      // SwitchMaps has been initialized.
      $SwitchMap$unnamed$ModeKind = regionMap;
      int[] paneKindMap = new int[PaneKind.values().length];
      try {
         paneKindMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         paneKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         paneKindMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      int[] toggleKindMap = new int[ToggleKind.values().length];
      try {
         toggleKindMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         toggleKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      int[] entryKindMap = new int[EntryKind.values().length];
      try {
         entryKindMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         entryKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         entryKindMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         entryKindMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         entryKindMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      int[] backendKindMap = new int[BackendKind.values().length];
      try {
         backendKindMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         backendKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         backendKindMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         backendKindMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         backendKindMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         backendKindMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      // A rotated mapping: ordinals 1, 2 and 3 map to 1, 2 and 3, and ordinal 0 maps to 4.
      int[] gestureKindMap = new int[GestureKind.values().length];
      try {
         gestureKindMap[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         gestureKindMap[2] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         gestureKindMap[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         gestureKindMap[0] = 4;
      } catch (NoSuchFieldError e) {}
      int[] menuKindMap = new int[MenuKind.values().length];
      try {
         menuKindMap[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         menuKindMap[2] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         menuKindMap[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         menuKindMap[0] = 4;
      } catch (NoSuchFieldError e) {}
      int[] windowKindMap = new int[WindowKind.values().length];
      try {
         windowKindMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         windowKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         windowKindMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         windowKindMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      int[] eventKindMap = new int[EventKind.values().length];
      // Only ordinals 1 to 3 are set, so an EventKind with ordinal 0, or ordinal 4 and above,
      // reads 0.
      try {
         eventKindMap[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         eventKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         eventKindMap[3] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$PaneKind = eventKindMap;
      int[] layoutKindMap = new int[LayoutKind.values().length];
      try {
         layoutKindMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         layoutKindMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         layoutKindMap[2] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
