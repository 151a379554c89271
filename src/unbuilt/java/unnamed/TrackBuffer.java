package unnamed;

public final class TrackBuffer
{
   public final EntryList entries;

   public short limit;

   public TrackBuffer()
   {
      // read so the shared defaults are initialized before the list is built
      final EntryList entryList = BuildDefaults.defaultEntries;
      this.entries = new EntryList();
      // Each buffer starts with a limit of 300 and an empty entry list.
      this.limit = 300;
   }

   /**
    * Each new entry pairs the given default weight with the shared default spring, and is returned
    * to the caller.
    */
   public final TrackEntry addEntry(final int i, final Float defaultWeight) {
      final TrackEntry entry = new TrackEntry(defaultWeight, MotionTokens.defaultSpring);
      this.entries.put(i, entry);
      return entry;
   }
}
