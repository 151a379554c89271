/*
 * Applies one fixed pair of writes to two Compose MutableState holders each time produce() is
 * called, with kind choosing the values and their targets, and every branch returns the unit
 * value. Most kinds clear or lower the first holder and set a flag in the second, but the holders
 * carry different types per kind: null, Boolean, a marker string, a ForwardType, an int, a list of
 * SSH keys, an editor view or a new identity. Both writes happen synchronously, in the order each
 * branch lists them.
 */
package unnamed;

import io.github.rosemoe.sora.widget.EditorSearcher;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResetStateAction implements ValueProducer {
    /**
     * Selects the pair of writes; any value other than 0 to 28 falls to the default, which stores
     * -1 and true.
     */
    public final byte kind;

    /**
     * Receives whatever the first write of a kind sets, whatever its type, and in kind 17 it is
     * the source list rather than a target.
     */
    public final MutableState loading;
    public final MutableState value;

    public ResetStateAction(MutableState loading, MutableState value, byte kind) {
        this.kind = kind;
        this.loading = loading;
        this.value = value;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        Object obj = UnitHolder.INSTANCE;
        MutableState value = this.value;
        MutableState loading = this.loading;
        switch (kind) {
            case 0:
                loading.setValue(null);
                value.setValue(false);
                return obj;
            case 1:
                loading.setValue(null);
                value.setValue(false);
                return obj;
            case 2:
                // Kinds 2 and 3 route one write through ConnectionFormKt.setBluetoothEnabled with
                // false instead of setting it directly; kind 2 applies it to the first holder,
                // kind 3 to the second.
                ConnectionFormKt.setBluetoothEnabled(loading, false);
                value.setValue(true);
                return obj;
            case 3:
                loading.setValue(false);
                ConnectionFormKt.setBluetoothEnabled(value, false);
                return obj;
            case 4:
                loading.setValue(null);
                value.setValue(false);
                return obj;
            case 5:
                loading.setValue(null);
                value.setValue(false);
                return obj;
            case 6:
                loading.setValue(null);
                value.setValue(false);
                return obj;
            case 7:
                // Stores the marker string "__none__" rather than null.
                loading.setValue("__none__");
                value.setValue(false);
                return obj;
            case 8:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 9:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 10:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 11:
                loading.setValue(false);
                value.setValue(null);
                return obj;
            case 12:
                loading.setValue(false);
                value.setValue(null);
                return obj;
            case 13:
                loading.setValue(false);
                value.setValue(null);
                return obj;
            case 14:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 15:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 16:
                loading.setValue(false);
                // Expects the second holder to contain an EditorView or null, otherwise
                // ClassCastException; a null view or null searcher skips stopping the search, and
                // the first holder is still set to false.
                EditorView editorView = (EditorView) value.getValue();
                if (editorView != null) {
                    EditorSearcher termEdit = editorView.getSearcher();
                    if (termEdit != null) {
                        termEdit.stopSearch();
                    }
                }
                return obj;
            case 17:
                // Requires the first holder to hold a non-null List of SshKey, otherwise
                // NullPointerException or ClassCastException. Their ids are collected into an
                // ArrayList, sized from CollectionExtensions.collectionSizeOrDefault, and stored
                // in the second holder through CollectionUtils.toSet.
                List profileIds = (List) loading.getValue();
                ArrayList arrayList = new ArrayList(CollectionExtensions.collectionSizeOrDefault(profileIds, 10));
                Iterator it = profileIds.iterator();
                while (it.hasNext()) {
                    arrayList.add(((SshKey) it.next()).id);
                }
                value.setValue(CollectionUtils.toSet(arrayList));
                return obj;
            case 18:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 19:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 20:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 21:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 22:
                loading.setValue(false);
                // Stores a fresh SshIdentity with a newly generated id, two empty strings, two
                // nulls and the current time in milliseconds.
                value.setValue(new SshIdentity(StringFormatter.generateId(), "", "", null, null, System.currentTimeMillis()));
                return obj;
            case 23:
                loading.setValue(false);
                value.setValue(true);
                return obj;
            case 24:
                loading.setValue(null);
                value.setValue(false);
                return obj;
            case 25:
                loading.setValue(true);
                value.setValue(false);
                return obj;
            case 26:
                loading.setValue(ForwardType.LOCAL);
                value.setValue("127.0.0.1");
                return obj;
            case 27:
                loading.setValue(ForwardType.REMOTE);
                value.setValue("0.0.0.0");
                return obj;
            case 28:
                loading.setValue(ForwardType.DYNAMIC);
                value.setValue("127.0.0.1");
                return obj;
            default:
                loading.setValue(-1);
                value.setValue(true);
                return obj;
        }
    }
}
