package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.CollectionToArray;

/**
 * The app's name for kotlin.collections' array functions and kotlin.jvm.internal.CollectionToArray
 * (toArray of Kotlin collection classes), with the sparse-array helpers (binarySearch, DELETED) and
 * the disk image format check that the callers reach under the same name.
 */
public final class ArrayUtils {
    /** Marks a removed slot in a sparse array's values, to be reused or compacted later. */
    public static final Object DELETED = new Object();

    private static final byte[] QCOW_MAGIC = {'Q', 'F', 'I', (byte) 0xfb};

    private ArrayUtils() {
    }

    /** material3's IconButton (IconButtons.iconButton), as the mail tab's back button calls it (ComposeLambda3 kind 6). */
    public static void ShowActionButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    /** The mail rules screen's parts (ComposeScreenLambda case 0) under the names it calls: MailRulesScreens'. */
    public static void masterSwitch(boolean enabled, ResultCallback3 onChange, Composer composer, int changed) {
        MailRulesScreens.masterSwitch(enabled, onChange, composer, changed);
    }

    public static void rulesList(List rules, ResultCallback3 isCurated, ResultCallback3 accountLabel, ResultCallback3 onToggle,
            ResultCallback3 onDelete, ResultCallback3 onSelect, Composer composer, int changed) {
        MailRulesScreens.rulesList(rules, isCurated, accountLabel, onToggle, onDelete, onSelect, composer, changed);
    }

    public static void entryList(List firings, Composer composer, int changed) {
        MailRulesScreens.entryList(firings, composer, changed);
    }

    public static void pendingList(List pending, Object busy, ResultCallback3 onApprove, ResultCallback3 onReject,
            ValueProducer onApproveAll, ValueProducer onRejectAll, Composer composer, int changed) {
        MailRulesScreens.pendingList(pending, busy, onApprove, onReject, onApproveAll, onRejectAll, composer, changed);
    }

    /** material3's IconButton (IconButtons.iconButton), as the Files tab's up button calls it. */
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    // The same IconButton under the names the text fields' slots, the action rows and the dialogs call.
    public static void t(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static void ActionButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    /** The same IconButton under the name the text editor's toolbar items (ToolbarItemContent) call. */
    public static void renderField(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static Set toSet(Object[] array) {
        return ArraysKt.toSet(array);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static int[] toIntArray(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static Object[] collectionToArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toArrayOf(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toObjectArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] collectionToTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    public static Object[] toArrayInto(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    /**
     * Binary search of value among the first size entries of a sorted array: its index, or the
     * bitwise complement of the index where it would be inserted.
     */
    public static int binarySearch(int size, int value, int[] array) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /** The identity hash code of the object in hex, as kotlinx.coroutines prints it. */
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    /** "qcow2" when the file starts with the QCOW magic bytes, otherwise "raw". */
    public static String detectFormat(File file) {
        byte[] header = new byte[QCOW_MAGIC.length];
        int read = 0;
        try (InputStream input = new FileInputStream(file)) {
            while (read < header.length) {
                int count = input.read(header, read, header.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
        } catch (IOException e) {
            return "raw";
        }
        return read == header.length && Arrays.equals(header, QCOW_MAGIC) ? "qcow2" : "raw";
    }

    /** The host authentication form's user field label. */
    public static final Function2 hostFieldLabel = HostAuthFields.label("Username");

    /**
     * The draw step the host authentication form hands its progress bar (RadioButtonKt.draw);
     * material3's indeterminate indicator draws its own track, so the step adds nothing.
     */
    public static final kotlin.jvm.functions.Function1 dividerDrawer = scope -> kotlin.Unit.INSTANCE;

    /** A section's title label in the modifier given (ContentLambda7 kind 15). */
    public static void primaryLabel(String label, Modifier modifier, Composer composer, int changed) {
        ContentLabels.primary(label, modifier, composer);
    }

    /** A section's detail label in the modifier given (ContentLambda7 kind 16). */
    public static void secondaryLabel(String label, Modifier modifier, Composer composer, int changed) {
        ContentLabels.secondary(label, modifier, composer);
    }
}
