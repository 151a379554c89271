/*
 * ChainNode carrying a PersistentItems value and two revision counters. linkTo copies all three
 * from another ExpiringEntry under ActionRunner2.lock. createNode makes an entry for a new id that
 * shares the current value and starts both counters at 0.
 */
package unnamed;

public final class ExpiringEntry extends ChainNode {
   public int revision;
   public int structureRevision;
   public PersistentItems value;

   public ExpiringEntry(long id, PersistentItems value) {
      super(id);
      this.value = value;
   }

   @Override
   public final void linkTo(ChainNode other) {
      synchronized(ActionRunner2.lock) {
         // A null other throws NullPointerException here, and a ChainNode of another type fails
         // the cast below.
         other.getClass();
         this.value = ((ExpiringEntry)other).value;
         this.revision = ((ExpiringEntry)other).revision;
         this.structureRevision = ((ExpiringEntry)other).structureRevision;
      }
   }

   @Override
   public final ChainNode createNode(long id) {
      return new ExpiringEntry(id, this.value);
   }
}
