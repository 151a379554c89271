/*
 * Runs one of three actions, chosen by a stage byte fixed at construction. Stages 0 and 1 send a
 * new list, the entries plus one key element (a KeyIdentifier with null, or
 * AnyHardwareKey.INSTANCE), through ConnectionFormKt.sendJoinedText with the callback. They then
 * set valueState to false and pass labelState with false to ConnectionFormKt.setBluetoothEnabled.
 * Any other stage builds an ordered map from each key in valueState to a label and passes it to
 * the callback. The two states therefore hold different kinds of value depending on the stage.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class MapBuildingAction implements ValueProducer {
    public final byte stage;
    public final List entries;
    public final ResultCallback3 callback;
    public final MutableState valueState;
    public final MutableState labelState;

    /**
     * This constructor always selects stage 2, the map-building branch.
     */
    public MapBuildingAction(ResultCallback3 resultCallback3, MutableState mutableState2, MutableState mutableState22, List list) {
        this.stage = 2;
        this.callback = resultCallback3;
        this.valueState = mutableState2;
        this.labelState = mutableState22;
        this.entries = list;
    }

    @Override
    public Object produce() {
        Object result = null;
        switch (this.stage) {
            case 0:
                // CollectionsKt.plus returns a new list, so entries itself is never extended.
                ConnectionFormKt.sendJoinedText(this.callback, CollectionsKt.plus(this.entries, new KeyIdentifier(null)));
                this.valueState.setValue(Boolean.FALSE);
                ConnectionFormKt.setBluetoothEnabled(this.labelState, false);
                return UnitHolder.INSTANCE;
            case 1:
                ConnectionFormKt.sendJoinedText(this.callback, CollectionsKt.plus(this.entries, AnyHardwareKey.INSTANCE));
                this.valueState.setValue(Boolean.FALSE);
                ConnectionFormKt.setBluetoothEnabled(this.labelState, false);
                return UnitHolder.INSTANCE;
            default:
                Iterable keys = (Iterable) this.valueState.getValue();
                // Sizes the map from the count CollectionExtensions.collectionSizeOrDefault gives
                // (10 is its fallback), with a floor of 16; e.g. a count of 3 makes mapCapacity
                // return 5, so 16 is used.
                int capacity = MapsKt.mapCapacity(CollectionExtensions.collectionSizeOrDefault(keys, 10));
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object obj : keys) {
                    String str = (String) obj;
                    String str2 = (String) ((Map) this.labelState.getValue()).get(str);
                    // A key with no label in labelState falls back to the display name of the
                    // first credential in entries whose id equals the key.
                    if (str2 == null) {
                        Iterator iterator = this.entries.iterator();
                        DiscoveredSkCredential credential;
                        do {
                            if (!iterator.hasNext()) {
                                // With no matching credential, LookupErrors.fail is called and
                                // null is returned, so the callback never receives a partial map.
                                LookupErrors.fail("Collection contains no element matching the predicate.");
                                return result;
                            }
                            credential = (DiscoveredSkCredential) iterator.next();
                        } while (!Objects2.areEqual(credential.id, str));
                        str2 = credential.getDisplayName();
                    }
                    // LinkedHashMap keeps the labels in the order valueState yields its keys.
                    linkedHashMap.put(obj, str2);
                }
                this.callback.invoke(linkedHashMap);
                result = UnitHolder.INSTANCE;
                return result;
        }
    }

    /**
     * Takes the stage explicitly: 0 and 1 pick the send branches, and any other value picks map
     * building.
     */
    public MapBuildingAction(List list, ResultCallback3 resultCallback3, MutableState mutableState2, MutableState mutableState22, byte stage) {
        this.stage = stage;
        this.entries = list;
        this.callback = resultCallback3;
        this.valueState = mutableState2;
        this.labelState = mutableState22;
    }
}
