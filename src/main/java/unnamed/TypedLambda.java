/*
 * Dispatches invoke on the type byte to one of several one-argument bodies: string and byte
 * conversions, field reads, type-only checks, and a chat_conversations query that builds
 * ChatConversation rows. Any type with no body here throws IllegalStateException naming the type.
 * Every throwable from a body passes through sneakyThrow, so callers see the original exception
 * without a wrapper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.channels.Channel;
import network.reticulum.interfaces.ble.BLEInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * Runs one of 29 unrelated single-argument bodies chosen by type. Values 0 to 28 pick a case, and
 * any other value, negative ones included, runs the default body.
 * Partial: the types whose bodies use names defined nowhere or Reticulum library lambdas (0-2,
 * 6-9, 13-18, 21, 24, 26 and the default) wait with the first commit's whole class in src/unbuilt.
 */
public final class TypedLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final byte type;

    /**
     * Any byte is accepted here; a value without a body only fails once invoke runs.
     */
    public TypedLambda(byte b) { this.type = b; }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 3:
                    return BLEInterface.g((Byte) obj);
                case 4:
                    // Cases 4 and 5 only cast: a non-String throws ClassCastException, while null
                    // passes through unchanged.
                    return (String) obj;
                case 5:
                    return (String) obj;
                case 10:
                    // Cases 10 and 11 only check that the argument is a TextLayoutResult and then
                    // ignore it.
                    TextLayoutResult marker = (TextLayoutResult) obj;
                    return Unit.INSTANCE;
                case 11:
                    TextLayoutResult nullMarker = (TextLayoutResult) obj;
                    return Unit.INSTANCE;
                case 12:
                    // Returns the same Long object; the unboxing call throws NullPointerException
                    // on null.
                    Long l = (Long) obj;
                    l.longValue();
                    return l;
                case 19:
                    Byte b = (Byte) obj;
                    // Formats the byte as two lowercase hex digits, e.g. 10 gives "0a" and -1
                    // gives "ff", since a negative Byte is widened by adding 256; Arrays.copyOf
                    // only copies the one-element argument array.
                    return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
                case 20:
                    // Only checks that the argument is a CoroutineScope.
                    CoroutineScope coroutineScope = (CoroutineScope) obj;
                    return Unit.INSTANCE;
                case 22:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    // Reads every conversation, most recently updated first; an empty table yields
                    // an empty list.
                    SqlStatement prepare = sqlDatabase.query("SELECT * FROM chat_conversations ORDER BY updatedAt DESC");
                    try {
                        // Column indexes are looked up once, before the row loop, and reused for
                        // every row.
                        int requireColumnIndex = CommonUtils2.requireColumnIndex(prepare, "id");
                        int requireColumnIndex2 = CommonUtils2.requireColumnIndex(prepare, "profileId");
                        int requireColumnIndex3 = CommonUtils2.requireColumnIndex(prepare, "title");
                        int requireColumnIndex4 = CommonUtils2.requireColumnIndex(prepare, "createdAt");
                        int requireColumnIndex5 = CommonUtils2.requireColumnIndex(prepare, "savedAt");
                        int requireColumnIndex6 = CommonUtils2.requireColumnIndex(prepare, "updatedAt");
                        ArrayList arrayList = new ArrayList();
                        while (prepare.step()) {
                            // Constructor order is id, profileId, title, then the createdAt,
                            // savedAt and updatedAt longs.
                            arrayList.add(new ChatConversation(prepare.getText(requireColumnIndex), prepare.getText(requireColumnIndex2), prepare.getText(requireColumnIndex3), prepare.getLong(requireColumnIndex4), prepare.getLong(requireColumnIndex5), prepare.getLong(requireColumnIndex6)));
                        }
                        return arrayList;
                    } finally {
                        // Closes the statement whether the rows were all read or a getter threw.
                        prepare.close();
                    }
                case 23:
                    // Same query and mapping as case 22, so either type returns an equal list.
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    SqlStatement prepare2 = sqlDatabase2.query("SELECT * FROM chat_conversations ORDER BY updatedAt DESC");
                    try {
                        int requireColumnIndex7 = CommonUtils2.requireColumnIndex(prepare2, "id");
                        int requireColumnIndex8 = CommonUtils2.requireColumnIndex(prepare2, "profileId");
                        int requireColumnIndex9 = CommonUtils2.requireColumnIndex(prepare2, "title");
                        int requireColumnIndex10 = CommonUtils2.requireColumnIndex(prepare2, "createdAt");
                        int requireColumnIndex11 = CommonUtils2.requireColumnIndex(prepare2, "savedAt");
                        int requireColumnIndex12 = CommonUtils2.requireColumnIndex(prepare2, "updatedAt");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare2.step()) {
                            arrayList2.add(new ChatConversation(prepare2.getText(requireColumnIndex7), prepare2.getText(requireColumnIndex8), prepare2.getText(requireColumnIndex9), prepare2.getLong(requireColumnIndex10), prepare2.getLong(requireColumnIndex11), prepare2.getLong(requireColumnIndex12)));
                        }
                        return arrayList2;
                    } finally {
                        prepare2.close();
                    }
                case 25:
                    // Cases 25, 27 and 28 each return one field of the cast argument.
                    return ((ChatConversation) obj).id;
                case 27:
                    return ((ChatUiMessage) obj).text;
                case 28:
                    return ((ModelInfo) obj).id;
                case 0:
                case 1:
                case 2:
                case 6:
                case 7:
                case 8:
                case 9:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 21:
                case 24:
                case 26:
                // Negative bytes and values above 28 land here too, along with the listed types.
                default:
                    throw new IllegalStateException("TypedLambda kind " + this.type + " is not in the build");
            }
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables unchanged, including the
            // IllegalStateException from the default branch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // method never returns normally, and its RuntimeException return type lets invoke write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
