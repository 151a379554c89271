/*
 * A four-argument suspend function whose kind picks one of three jobs. Kind 0 joins connection log
 * entries with their profiles, optionally limited to one profile id. Kind 1 reorders a list by the
 * positions of ids in a second list, then by a sort option named by a string. Any other kind
 * builds a MouseButtonConfig from three action names. apply never works on the receiver: it makes
 * a fresh instance, stores the arguments in first, second and key, and calls invokeSuspend on it
 * with Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ListFilterSort extends ContinuationImpl3 implements FourArgFunction {
    public Object first;
    public Object second;
    public String key;
    public final byte kind;

    public ListFilterSort(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // Kinds 0 and 1 are passed on unchanged to the instance apply creates; any other value
        // becomes kind 2.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                String str = (String) obj3;
                Continuation continuation = (Continuation) obj4;
                ListFilterSort listFilterSort = new ListFilterSort(4, continuation, (byte) 0);
                listFilterSort.first = list;
                listFilterSort.second = list2;
                listFilterSort.key = str;
                return listFilterSort.invokeSuspend(unit);
            case 1:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                String str2 = (String) obj3;
                Continuation continuation2 = (Continuation) obj4;
                ListFilterSort listFilterSort2 = new ListFilterSort(4, continuation2, (byte) 1);
                listFilterSort2.first = list3;
                listFilterSort2.second = list4;
                listFilterSort2.key = str2;
                return listFilterSort2.invokeSuspend(unit);
            default:
                // Here the arguments are stored in a different order: the first goes to key, the
                // second to first and the third to second. invokeSuspend turns them into the
                // right, middle and other button actions in that argument order.
                String str3 = (String) obj;
                String str4 = (String) obj2;
                String str5 = (String) obj3;
                Continuation continuation3 = (Continuation) obj4;
                ListFilterSort listFilterSort3 = new ListFilterSort(4, continuation3, (byte) 2);
                listFilterSort3.key = str3;
                listFilterSort3.first = str4;
                listFilterSort3.second = str5;
                return listFilterSort3.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        // Lower bound for the initial capacity of both LinkedHashMaps.
        int minCapacity = 16;
        switch (kind) {
            case 0: {
                Iterable list = (List) this.first;
                Iterable list2 = (List) this.second;
                String str = this.key;
                // result is passed to throwIfError before any list is read; kinds 1 and 2 do the
                // same.
                AppUtils2.throwIfError(result);
                int capacity = MapUtils.mapCapacity(CollectionExtensions.collectionSizeOrDefault(list2, 10));
                // Clamps the computed capacity to at least 16: a value of 5 becomes 16, and a
                // value of 40 stays 40.
                int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(initialCapacity);
                // Profiles indexed by id. With duplicate ids, put keeps the later profile, while
                // the map keeps the position of the first insertion.
                for (Object profile : list2) {
                    linkedHashMap.put(((ConnectionProfile) profile).id, profile);
                }
                ArrayList arrayList2 = new ArrayList<>();
                for (Object obj : list) {
                    ConnectionLogEntry logEntry = (ConnectionLogEntry) obj;
                    // A null key keeps every entry; otherwise only entries whose profileId equals
                    // key are kept, in their original order.
                    if (str != null && !Checks.areEqual(logEntry.profileId, str)) {
                        continue;
                    }
                    arrayList2.add(obj);
                }
                ArrayList arrayList3 = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(arrayList2, 10));
                for (ConnectionLogEntry logEntry2 : (ArrayList<ConnectionLogEntry>) arrayList2) {
                    // If the profile is missing or has a null label, the label becomes "Deleted";
                    // if it is missing or has a null host, the host falls back to an empty string.
                    ConnectionProfile connectionProfile2 = (ConnectionProfile) linkedHashMap.get(logEntry2.profileId);
                    long j = logEntry2.id;
                    String str2;
                    if (connectionProfile2 == null || (str2 = connectionProfile2.label) == null) {
                        str2 = "Deleted";
                    }
                    String host;
                    if (connectionProfile2 == null || (host = connectionProfile2.host) == null) {
                        host = "";
                    }
                    // Each item copies id, startedAt, endedAt, status and details from the entry,
                    // with the resolved label and host placed before details.
                    arrayList3.add(new ConnectionLogItem(j, logEntry2.startedAt, logEntry2.endedAt, logEntry2.status, str2, host, logEntry2.details));
                }
                return arrayList3;
            }
            case 1: {
                List list3 = (List) this.first;
                List list4 = (List) this.second;
                String str3 = this.key;
                AppUtils2.throwIfError(result);
                MultiFunction multiFunction = new MultiFunction((byte) 5);
                // These getClass calls throw NullPointerException when either list is null.
                list3.getClass();
                list4.getClass();
                // An empty id list skips the positional reordering and leaves list3 as given.
                if (!list4.isEmpty()) {
                    Action action = new Action(list4, (byte) 16);
                    MultiSourceIterable multiSourceIterable = new MultiSourceIterable(action, (byte) 1);
                    int capacity = MapUtils.mapCapacity(CollectionExtensions.collectionSizeOrDefault(multiSourceIterable, 10));
                    int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(initialCapacity);
                    Iterator iterator = multiSourceIterable.iterator();
                    while (true) {
                        ReadOnlyIterator readOnlyIterator = (ReadOnlyIterator) iterator;
                        if (!readOnlyIterator.iterator.hasNext()) {
                            break;
                        }
                        IndexedItem indexedItem = (IndexedItem) readOnlyIterator.next();
                        int index = indexedItem.index;
                        // Maps each id string to its index in list4, so ["b", "a"] gives b=0 and
                        // a=1; a repeated id keeps its last index.
                        linkedHashMap2.put((String) indexedItem.value, index);
                    }
                    // list3 is replaced by the result of sortedWith, using a SelectorComparator
                    // over this map and MultiFunction kind 5.
                    list3 = CollectionUtils.sortedWith(list3, new SelectorComparator(linkedHashMap2, multiFunction));
                }
                SortOption.Companion.getClass();
                // The option named by key gives an ordinal. Ordinal 0 keeps the current order;
                // ordinals 1, 2, 3 and 4 sort with ItemComparator kinds 1, 2, 4 and 3, applied
                // after the positional ordering.
                int ordinal = SortOptionNames.fromKey(str3).ordinal();
                if (ordinal != 0) {
                    Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal == 4) {
                                    list3 = CollectionUtils.sortedWith(list3, new ItemComparator((byte) 3));
                                } else {
                                    // Any other ordinal reaches Errors.unreachable.
                                    Errors.unreachable();
                                    list3 = null;
                                }
                            } else {
                                list3 = CollectionUtils.sortedWith(list3, new ItemComparator((byte) 4));
                            }
                        } else {
                            comparator.getClass();
                            list3 = CollectionUtils.sortedWith(list3, new ItemComparator((byte) 2));
                        }
                    } else {
                        comparator.getClass();
                        list3 = CollectionUtils.sortedWith(list3, new ItemComparator((byte) 1));
                    }
                }
                // Returns the list after both orderings have been applied.
                return list3;
            }
            default: {
                String str4 = this.key;
                String str5 = (String) this.first;
                String str6 = (String) this.second;
                AppUtils2.throwIfError(result);
                Object defaults = MouseButtonConfig.DEFAULT;
                ClickAction.Companion.getClass();
                // Each name is resolved with its own fallback action: RIGHT_CLICK for the first
                // argument, MIDDLE_CLICK for the second and NONE for the third.
                ClickAction rightAction = OrientationLookup.findByName(str4, ClickAction.RIGHT_CLICK);
                ClickAction middleAction = OrientationLookup.findByName(str5, ClickAction.MIDDLE_CLICK);
                ClickAction otherAction = OrientationLookup.findByName(str6, ClickAction.NONE);
                return new MouseButtonConfig(rightAction, middleAction, otherAction);
            }
        }
    }
}
