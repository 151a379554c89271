/*
 * A two-argument function whose behavior is chosen by the variant byte fixed at construction. Each
 * case casts both arguments to the types it expects, then either returns a computed value or the
 * shared unit instance. The cases cover an SSH host-key scan, marking a mail message deleted, a
 * descending-score comparison, Compose preview calls, list keys, Reticulum interface construction,
 * Android logging, indexed text lookups, packing list and gesture state into lists, and saving
 * nested state maps. Several cases only check that their arguments are non-null values of the
 * expected types. An argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.Composer;
import android.util.Log;

import com.jcraft.jsch.HostKey;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.util.Map;
import java.util.Objects;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;

import network.reticulum.interfaces.Interface;
import network.reticulum.interfaces.local.LocalClientInterface;
import network.reticulum.interfaces.nearby.NearbyInterface;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.layout.Placeable;

public final class MultiActionFunction implements Function2 {
    /**
     * Picks the case in invoke; it never changes after construction.
     */
    public final byte variant;

    @Override
    public final Object invoke(Object first, Object second) {
        Object result = null;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.variant) {
            // Variants 0, 1, 11, 26 and 27 only require two Long arguments: getClass throws
            // NullPointerException on null, and the cast fails on any other type.
            case 0: {
                ((Long) first).getClass();
                ((Long) second).getClass();
                return unitHolder;
            }
            case 1: {
                ((Long) first).getClass();
                ((Long) second).getClass();
                return unitHolder;
            }
            case 2: {
                // Returns a KnownHostEntry for the host and port, or null if no host key was read
                // or any step of the scan throws.
                String host = (String) first;
                int port = (Integer) second;
                host.getClass();
                try {
                    // Connects without authentication only to read the server's host key.
                    Session session = new JSch().getSession("haven-keyscan", host, port);
                    // With strict checking off, JSch accepts the server's unknown key instead of
                    // refusing it.
                    session.setConfig("StrictHostKeyChecking", "no");
                    session.setConfig("PreferredAuthentications", "none");
                    try {
                        // Waits up to 4000 ms. A JSchException, such as a failed authentication,
                        // is ignored because SSH key exchange finishes before authentication
                        // starts.
                        session.connect(4000);
                    } catch (JSchException e) {
                    }
                    HostKey hostKey;
                    try {
                        // Read in its own guard so that a failed connect yields null and the
                        // disconnect below still runs.
                        hostKey = session.getHostKey();
                    } catch (Throwable e) {
                        hostKey = null;
                    }
                    try {
                        // The disconnect runs whether or not a key was read, and its failures are
                        // dropped.
                        session.disconnect();
                    } catch (Throwable e) {
                    }
                    if (hostKey != null) {
                        // requireNonNull turns a missing key type or key into an exception, and
                        // the outer catch turns that into a null result.
                        result = new KnownHostEntry(host, port, Objects.requireNonNull(hostKey.getType()),
                                Objects.requireNonNull(hostKey.getKey()));
                    }
                } catch (Exception e) {
                }
                return result;
            }
            case 3: {
                Folder folder = (Folder) first;
                Message message = (Message) second;
                folder.getClass();
                message.getClass();
                // In JavaMail this only flags the message; it is removed when the folder is
                // expunged or closed with expunge.
                message.setFlag(Flags.Flag.DELETED, true);
                return unitHolder;
            }
            case 4: {
                // Orders entries by descending score.
                ScoredEntry entry = (ScoredEntry) first;
                // The arguments are swapped. For scores 3.0 and 5.0 the result is positive, so the
                // higher score sorts first; Double.compare also puts NaN scores first.
                return Double.compare(((ScoredEntry) second).score, entry.score);
            }
            case 5: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The preview is called with updateChangedFlags(1); the incoming Integer is only
                // type-checked and is not passed on.
                PreviewComposables.primaryPreview(composer, ComposeFlags.updateChangedFlags(1));
                return unitHolder;
            }
            case 6: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Same as variant 5, but for the secondary preview.
                PreviewComposables.secondaryPreview(composer, ComposeFlags.updateChangedFlags(1));
                return unitHolder;
            }
            case 7: {
                ((Integer) first).intValue();
                // Returns the item's key; the index is unboxed only to check that it is a non-null
                // Integer.
                ListItem item = (ListItem) second;
                item.getClass();
                return item.key;
            }
            case 8: {
                ActionTask2 actionTask2 = (ActionTask2) first;
                Integer[] various = new Integer[2];
                LazyListState intPair = (LazyListState) second;
                // Packs the start and end values of the state's bounds into a two-element list,
                // start first.
                various[0] = ((IntState) intPair.bounds.start).getIntValue();
                various[1] = ((IntState) intPair.bounds.end).getIntValue();
                return AndroidHelpers.listOfAll(various);
            }
            case 9: {
                ActionTask2 actionTask2 = (ActionTask2) first;
                Map map = ((CacheBackedState) second).performSave();
                // An empty save result is returned as null rather than as an empty map.
                return !map.isEmpty() ? map : result;
            }
            case 10: {
                Integer index = (Integer) first;
                index.intValue();
                ((Placeable) second).getClass();
                // Returns the index unchanged once both arguments have been checked for null.
                return index;
            }
            case 11: {
                ((Long) first).getClass();
                ((Long) second).getClass();
                return unitHolder;
            }
            case 12: {
                int port = (Integer) first;
                String target = (String) second;
                target.getClass();
                // Builds a local client interface with a fixed name, the given port and the target
                // string.
                return new LocalClientInterface("Sideband", port, target);
            }
            case 13:
                return NearbyInterface.d((byte[]) first, (Interface) second);
            case 14: {
                // Variant 14 logs at debug level and 15 at warning level; 16 and 22 to 24 check
                // the same two strings but log nothing.
                String tag = (String) first;
                String message = (String) second;
                tag.getClass();
                message.getClass();
                Log.d(tag, message);
                return unitHolder;
            }
            case 15: {
                String tag = (String) first;
                String message = (String) second;
                tag.getClass();
                message.getClass();
                Log.w(tag, message);
                return unitHolder;
            }
            case 16: {
                String tag = (String) first;
                String message = (String) second;
                tag.getClass();
                message.getClass();
                return unitHolder;
            }
            // Only checks for a non-null Integer and String.
            case 17: {
                ((Integer) first).intValue();
                ((String) second).getClass();
                return unitHolder;
            }
            case 18:
                // Variants 18 to 21 read the title, subtitle, label or description at the given
                // index of the text source.
                return ((IndexedTextSource) first).titleAt((Integer) second);
            case 19:
                return ((IndexedTextSource) first).subtitleAt((Integer) second);
            case 20:
                return ((IndexedTextSource) first).labelAt((Integer) second);
            case 21:
                return ((IndexedTextSource) first).descriptionAt((Integer) second);
            case 22: {
                String tag = (String) first;
                String message = (String) second;
                tag.getClass();
                message.getClass();
                return unitHolder;
            }
            case 23: {
                String tag = (String) first;
                String message = (String) second;
                tag.getClass();
                message.getClass();
                return unitHolder;
            }
            case 24: {
                String tag = (String) first;
                String message = (String) second;
                tag.getClass();
                message.getClass();
                return unitHolder;
            }
            case 25: {
                ActionTask2 actionTask2 = (ActionTask2) first;
                Object[] various = new Object[7];
                GestureOutputs gestureOutputs = (GestureOutputs) second;
                actionTask2.getClass();
                gestureOutputs.getClass();
                // Returns seven values in this order: the three int states, the offset's x and y,
                // then the trailing and leading values.
                various[0] = gestureOutputs.primaryState.getIntValue();
                various[1] = gestureOutputs.secondaryState.getIntValue();
                various[2] = gestureOutputs.tertiaryState.getIntValue();
                State offsetState = gestureOutputs.offsetState;
                // Offset keeps x as float bits in the high 32 bits and y in the low 32 bits; for
                // example, packed 0x3F80000040000000 gives x 1.0 and y 2.0.
                various[3] = Float.intBitsToFloat((int) (((Offset) offsetState.getValue()).packedXY >> 32));
                various[4] = Float.intBitsToFloat((int) (((Offset) offsetState.getValue()).packedXY & 0xffffffffL));
                various[5] = gestureOutputs.trailingValue;
                various[6] = gestureOutputs.leadingValue;
                return AndroidHelpers.newArrayList(various);
            }
            case 26: {
                ((Long) first).getClass();
                ((Long) second).getClass();
                return unitHolder;
            }
            case 27: {
                ((Long) first).getClass();
                ((Long) second).getClass();
                return unitHolder;
            }
            case 28: {
                int count = (Integer) first;
                ReductionContext context = (ReductionContext) second;
                // Adds one to the running count on each call, so three calls starting from 0 yield
                // 3.
                return count + 1;
            }
            default: {
                // Saves each registry's state into savedStates, putting or removing the entry for
                // its key. Returns that map, or null if it ends up empty.
                ActionTask2 actionTask2 = (ActionTask2) first;
                StateHolderStore holder = (StateHolderStore) second;
                Map savedStates = holder.savedStates;
                HashSlots registries = holder.registries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // Metadata holds one control word per group of eight slots. lastGroup is its
                // length minus two, and a table with fewer than two words is not scanned.
                int lastGroup = metadata.length - 2;
                // Walks the control bytes of the hash table and saves every occupied entry.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // A group is scanned only when this bit test on its control word differs
                        // from the constant; otherwise all its slots are passed over.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 slots for every group before lastGroup and 7 for lastGroup
                            // itself. With lastGroup 2, group 0 gives 8 - 0 and group 2 gives 8 -
                            // 1.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low control byte below 128 marks an occupied slot, and each
                                // shift by 8 brings the next slot's byte down.
                                if ((0xffL & slots) < 128L) {
                                    // Keys and values share one index; group 1, slot 3 is index
                                    // 11.
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Map saved = ((EntryStateRegistry) values[index]).performSave();
                                    // An empty save removes any earlier entry for the key, so the
                                    // map keeps only non-empty results.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, saved);
                                    }
                                }
                                slots >>= 8;
                            }
                            // Only lastGroup has 7 slots, so the walk stops once that group has
                            // been scanned.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        // Also ends the walk when lastGroup was passed over by the bit test.
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Returns null instead of an empty map.
                return !savedStates.isEmpty() ? savedStates : result;
            }
        }
    }

    public MultiActionFunction(int unused, byte variant) {
        this.variant = variant;
    }

    public MultiActionFunction(byte variant) {
        this.variant = variant;
    }
}
