/*
 * Presents a MapHolder's entries, keys or values as a mutable Set, chosen by the $id$ byte, and
 * every call works on the live map rather than a copy. Reads such as contains, size and iterator
 * go straight to the map, and add and addAll are rejected in every mode. Single removals call the
 * map's remove. Removals and retains by value rebuild the map from the current state record with a
 * persistent builder and commit it through SnapshotManager, retrying until a commit is accepted.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.snapshots.Snapshot;

public final class MapView implements Set, MutableMapView {
   // 0 = entries, 1 = keys, anything else = values
   public final byte $id$;
   /**
    * Backing map; clear, size and isEmpty act on the whole map whatever the mode.
    */
   public final MapHolder $map;

   public MapView(MapHolder map, byte id) {
      this.$id$ = id;
      this.$map = map;
   }

   /**
    * Backs retainAll for the keys view by dropping every key not in keys through one rebuilt
    * commit instead of one remove per key. keys becomes a set once, before the retry loop, so each
    * attempt checks membership cheaply.
    */
   private final boolean retainKeysIn(Collection keys) {
      Set keySet = CollectionUtils.toSet((Iterable)keys);
      MapHolder map = this.$map;
      boolean changed = false;
      boolean committed;
      // Rebuild from the current record and retry if another writer committed first.
      do {
         HashMapRoot current;
         int snapshotId;
         // The record's map and its snapshotId are read together under readLock, and that
         // snapshotId goes to tryCommit along with the rebuilt map.
         synchronized(Globals.readLock) {
            MutableStateRecord record = (MutableStateRecord)SnapshotManager.current(map.firstRecord);
            current = record.value5;
            snapshotId = record.snapshotId;
         }

         PersistentHashMap builder = current.builder();
         // The keys to drop are chosen by walking map.entries, and the removals are applied to a
         // builder started from current.
         Iterator iterator = map.entries.iterator();
         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if(!keySet.contains(entry.getKey())) {
               builder.remove(entry.getKey());
               changed = true;
            }
         }

         HashMapRoot updated = builder.build();
         // An unchanged map means no key was dropped, so the method returns without making a
         // writable record or sending a write notice.
         if(Objects2.areEqual(updated, current)) {
            return changed;
         }

         MutableStateRecord first = map.firstRecord;
         Snapshot snapshot;
         synchronized(SnapshotManager.lock) {
            snapshot = SnapshotManager.currentSnapshot();
            // writableRecord and tryCommit run under SnapshotManager.lock; a false result sends
            // the loop back to read a fresh record and rebuild.
            committed = MapHolder.tryCommit((MutableStateRecord)SnapshotManager.writableRecord(first, map, snapshot), snapshotId, updated);
         }

         // notifyWrite runs after every attempt, accepted or not, outside the lock.
         SnapshotManager.notifyWrite(snapshot, map);
      } while(!committed);

      return changed;
   }

   @Override
   public final boolean add(Object element) {
      // Every mode rejects additions through Globals.unsupported; the throw null ends each branch
      // without a return value.
      switch(this.$id$) {
      case 0:
         Map.Entry entry = (Map.Entry)element;
         Globals.unsupported();
         throw null;
      case 1:
         Globals.unsupported();
         throw null;
      default:
         Globals.unsupported();
         throw null;
      }
   }

   @Override
   public final boolean addAll(Collection elements) {
      // Rejected in every mode, just as in add.
      switch(this.$id$) {
      case 0:
         Globals.unsupported();
         throw null;
      case 1:
         Globals.unsupported();
         throw null;
      default:
         Globals.unsupported();
         throw null;
      }
   }

   @Override
   public final void clear() {
      this.$map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      MapHolder map = this.$map;
      switch(this.$id$) {
      case 0:
         // An EntryMarker counts only if it is also a KeyedMarker, and anything that is not a
         // Map.Entry is never contained. For the map {a=1}, (a,1) is found and (a,2) is not.
         if(element instanceof Map.Entry && (!(element instanceof EntryMarker) || element instanceof KeyedMarker)) {
            Map.Entry entry = (Map.Entry)element;
            return Objects2.areEqual(map.get(entry.getKey()), entry.getValue());
         }

         return false;
      case 1:
         return map.containsKey(element);
      default:
         return map.containsValue(element);
      }
   }

   @Override
   public final boolean containsAll(Collection elements) {
      MapHolder map = this.$map;
      Iterable iterable = (Iterable)elements;
      // An empty argument returns true at once, before any cast or iteration.
      if(iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
         return true;
      }

      Iterator iterator = iterable.iterator();
      switch(this.$id$) {
      case 0:
         while(iterator.hasNext()) {
            // Entry mode casts each element to Map.Entry, so a non-entry element throws
            // ClassCastException here instead of returning false.
            if(!this.contains((Map.Entry)iterator.next())) {
               return false;
            }
         }

         return true;
      case 1:
         while(iterator.hasNext()) {
            if(!map.containsKey(iterator.next())) {
               return false;
            }
         }

         return true;
      default:
         while(iterator.hasNext()) {
            if(!map.containsValue(iterator.next())) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final boolean isEmpty() {
      return this.$map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      MapHolder map = this.$map;
      switch(this.$id$) {
      case 0:
         // Every mode iterates the entry set of the map's readable record and passes EntryIterator
         // the same mode byte as this view.
         return new EntryIterator(map, ((EntrySetImpl)map.readable().value5.entrySet()).iterator(), (byte)0);
      case 1:
         return new EntryIterator(map, ((EntrySetImpl)map.readable().value5.entrySet()).iterator(), (byte)1);
      default:
         return new EntryIterator(map, ((EntrySetImpl)map.readable().value5.entrySet()).iterator(), (byte)2);
      }
   }

   @Override
   public final boolean remove(Object element) {
      MapHolder map = this.$map;
      switch(this.$id$) {
      case 0:
         // Entry mode removes by the entry's key, under the same marker rule as contains.
         return element instanceof Map.Entry && (!(element instanceof EntryMarker) || element instanceof KeyedMarker)
               && map.remove(((Map.Entry)element).getKey()) != null;
      case 1:
         return map.remove(element) != null;
      default:
         // Values mode removes only the first key found whose value equals element; for {a=1,b=1},
         // remove(1) leaves one of the two keys.
         Iterator iterator = map.entries.iterator();
         Map.Entry match = null;
         while(iterator.hasNext()) {
            Map.Entry candidate = (Map.Entry)iterator.next();
            if(Objects2.areEqual(candidate.getValue(), element)) {
               match = candidate;
               break;
            }
         }

         if(match != null) {
            map.remove(match.getKey());
            return true;
         }

         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      boolean changed = false;
      switch(this.$id$) {
      case 0: {
         Iterator iterator = elements.iterator();
         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // The || changed keeps changed true once any key has been removed; each key is removed
            // with its own map.remove call.
            if(this.$map.remove(entry.getKey()) != null || changed) {
               changed = true;
            }
         }

         return changed;
      }
      case 1: {
         Iterator iterator = ((Iterable)elements).iterator();
         while(iterator.hasNext()) {
            Object key = iterator.next();
            if(this.$map.remove(key) != null || changed) {
               changed = true;
            }
         }

         return changed;
      }
      default: {
         // Values mode turns elements into a set once, then drops every entry whose value is in
         // it, using the same read, rebuild and commit loop as retainKeysIn.
         Set values = CollectionUtils.toSet((Iterable)elements);
         MapHolder map = this.$map;
         boolean committed;
         do {
            HashMapRoot current;
            int snapshotId;
            synchronized(Globals.readLock) {
               MutableStateRecord record = (MutableStateRecord)SnapshotManager.current(map.firstRecord);
               current = record.value5;
               snapshotId = record.snapshotId;
            }

            PersistentHashMap builder = current.builder();
            Iterator iterator = map.entries.iterator();
            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               if(values.contains(entry.getValue())) {
                  builder.remove(entry.getKey());
                  changed = true;
               }
            }

            HashMapRoot updated = builder.build();
            if(Objects2.areEqual(updated, current)) {
               return changed;
            }

            MutableStateRecord first = map.firstRecord;
            Snapshot snapshot;
            synchronized(SnapshotManager.lock) {
               snapshot = SnapshotManager.currentSnapshot();
               committed = MapHolder.tryCommit((MutableStateRecord)SnapshotManager.writableRecord(first, map, snapshot), snapshotId, updated);
            }

            SnapshotManager.notifyWrite(snapshot, map);
         } while(!committed);

         return changed;
      }
      }
   }

   @Override
   public final boolean retainAll(Collection elements) {
      boolean changed = false;
      switch(this.$id$) {
      case 0: {
         Iterable iterable = (Iterable)elements;
         // Capacity is mapCapacity of the argument's size, raised to at least 16 for small
         // arguments.
         int capacity = MapUtils.mapCapacity(CollectionExtensions.collectionSizeOrDefault(iterable, 10));
         int initialCapacity = capacity < 16 ? 16 : capacity;
         LinkedHashMap retained = new LinkedHashMap<>(initialCapacity);
         // Wanted entries are keyed by key, so if the argument holds two entries with one key, the
         // later one decides which value is kept.
         for(Map.Entry entry : (Iterable<Map.Entry>)iterable) {
            retained.put(entry.getKey(), entry.getValue());
         }

         MapHolder map = this.$map;
         boolean committed;
         do {
            HashMapRoot current;
            int snapshotId;
            synchronized(Globals.readLock) {
               MutableStateRecord record = (MutableStateRecord)SnapshotManager.current(map.firstRecord);
               current = record.value5;
               snapshotId = record.snapshotId;
            }

            PersistentHashMap builder = current.builder();
            Iterator iterator = map.entries.iterator();
            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               // An entry survives only if its key is wanted with an equal value: (a,1) keeps a=1
               // but drops a=2.
               if(retained.containsKey(entry.getKey()) && Objects2.areEqual(retained.get(entry.getKey()), entry.getValue())) {
                  continue;
               }

               builder.remove(entry.getKey());
               changed = true;
            }

            HashMapRoot updated = builder.build();
            if(Objects2.areEqual(updated, current)) {
               return changed;
            }

            MutableStateRecord first = map.firstRecord;
            Snapshot snapshot;
            synchronized(SnapshotManager.lock) {
               snapshot = SnapshotManager.currentSnapshot();
               committed = MapHolder.tryCommit((MutableStateRecord)SnapshotManager.writableRecord(first, map, snapshot), snapshotId, updated);
            }

            SnapshotManager.notifyWrite(snapshot, map);
         } while(!committed);

         return changed;
      }
      case 1:
         return this.retainKeysIn(elements);
      default: {
         Set values = CollectionUtils.toSet((Iterable)elements);
         MapHolder map = this.$map;
         boolean committed;
         do {
            HashMapRoot current;
            int snapshotId;
            synchronized(Globals.readLock) {
               MutableStateRecord record = (MutableStateRecord)SnapshotManager.current(map.firstRecord);
               current = record.value5;
               snapshotId = record.snapshotId;
            }

            PersistentHashMap builder = current.builder();
            Iterator iterator = map.entries.iterator();
            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               // Values mode keeps the entries whose value is in elements and drops the rest,
               // committed the same way.
               if(!values.contains(entry.getValue())) {
                  builder.remove(entry.getKey());
                  changed = true;
               }
            }

            HashMapRoot updated = builder.build();
            if(Objects2.areEqual(updated, current)) {
               return changed;
            }

            MutableStateRecord first = map.firstRecord;
            Snapshot snapshot;
            synchronized(SnapshotManager.lock) {
               snapshot = SnapshotManager.currentSnapshot();
               committed = MapHolder.tryCommit((MutableStateRecord)SnapshotManager.writableRecord(first, map, snapshot), snapshotId, updated);
            }

            SnapshotManager.notifyWrite(snapshot, map);
         } while(!committed);

         return changed;
      }
      }
   }

   @Override
   public final int size() {
      // Size is the map's size in every mode, so a values view counts one value per key.
      return this.$map.size();
   }

   @Override
   public final Object[] toArray() {
      return ArrayUtils.collectionToArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return ArrayUtils.collectionToTypedArray(this, array);
   }
}
