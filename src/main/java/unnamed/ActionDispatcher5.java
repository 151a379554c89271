/*
 * Serves as one callback for many unrelated callers: it sets up tool-argument schemas, builds
 * confirmation and error text, reads DER integer pairs, renders ranges and formats bytes as hex.
 * invoke switches once on kind and casts obj to the type its branch expects, so a wrong argument
 * type fails with ClassCastException. Builder branches return UnitHolder.INSTANCE, and the other
 * branches return a computed value. Any throwable leaves through rethrow unchanged, including the
 * IllegalStateException thrown for the listed kinds.
 */
package unnamed;

import android.util.Log;

import java.math.BigInteger;
import java.security.Signature;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import network.reticulum.interfaces.Interface;
import network.reticulum.interfaces.InterfaceAdapterKt;
import network.reticulum.transport.Transport;

import org.json.JSONObject;

import kotlin.Result.Failure;

/**
 * One callback object whose behavior is chosen by kind, which is fixed at construction. Each case
 * casts obj to the type that branch expects, and any kind without its own case falls to the
 * default branch, which expects an EntityWriter.
 * Partial: kinds 0, 2, 8, 11, 13-15, 17-19, 21, 22, 24-26 and 28, whose bodies use names the build
 * lacks, wait with the first commit's whole class in src/unbuilt.
 */
public final class ActionDispatcher5 implements ResultCallback3 {
    public final byte kind;

    public ActionDispatcher5(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        try {
            // Every kind from 0 to 28 has its own case, so only other bytes, negative ones
            // included, reach default.
            switch (this.kind) {
                case 1:
                    // Builder branches register properties on the schema and return the shared
                    // UnitHolder.INSTANCE instead of a value.
                    JsonSchemaBuilder schema = (JsonSchemaBuilder) obj;
                    JsonSchemaBuilder.stringProperty(schema, "text", null, null, 6);
                    JsonSchemaBuilder.stringProperty(schema, "sessionId", null, null, 14);
                    JsonSchemaBuilder.stringProperty(schema, "promptPattern", null, null, 14);
                    JsonSchemaBuilder.integerProperty(schema, "timeoutSeconds", null, 6);
                    return UnitHolder.INSTANCE;
                case 3:
                    JsonSchemaBuilder schema2 = (JsonSchemaBuilder) obj;
                    JsonSchemaBuilder.stringProperty(schema2, "profileId", "ID of the connected SSH/SFTP profile.", null, 4);
                    JsonSchemaBuilder.stringProperty(schema2, "path", "Absolute directory path to list. Defaults to '.'", null, 12);
                    return UnitHolder.INSTANCE;
                case 4:
                    JsonSchemaBuilder schema3 = (JsonSchemaBuilder) obj;
                    JsonSchemaBuilder.integerProperty(schema3, "row", null, 2);
                    JsonSchemaBuilder.integerProperty(schema3, "col", null, 2);
                    return UnitHolder.INSTANCE;
                case 5:
                    JsonSchemaBuilder schema4 = (JsonSchemaBuilder) obj;
                    JsonSchemaBuilder.stringProperty(schema4, "url", "An http(s) URL to load (e.g. a serve_file loopback URL or any web page). Alternative to profileId+path.", null, 12);
                    JsonSchemaBuilder.stringProperty(schema4, "profileId", "Backend holding the file: \"local\" (device / proot-guest cache, default) or an SSH/SMB/rclone profile id. Used with `path`.", null, 12);
                    JsonSchemaBuilder.stringProperty(schema4, "path", "Absolute path of the .html/.svg/.pdf file on that backend.", null, 12);
                    JsonSchemaBuilder.stringProperty(schema4, "caption", "Optional one-line caption shown above the view.", null, 12);
                    return UnitHolder.INSTANCE;
                case 6:
                    InlineImageSettings inlineImageSettings = (InlineImageSettings) obj;
                    return inlineImageSettings.name();
                case 7:
                    PrivacyMode mode = (PrivacyMode) obj;
                    return mode.name();
                case 9:
                    JSONObject args3 = (JSONObject) obj;
                    if (args3.has("enabled")) {
                        // optBoolean reads the flag, so {"enabled": true} gives "Set terminal
                        // compose mode = true?". A value that is neither a boolean nor its string
                        // form reads as false.
                        return "Set terminal compose mode = " + args3.optBoolean("enabled") + '?';
                    }
                    return "Toggle terminal compose mode?";
                case 10:
                    Exception e = (Exception) obj;
                    // getMessage() may be null, which prints as "Download failed: null".
                    return "Download failed: " + e.getMessage();
                case 12:
                    String xStriped = (String) obj;
                    // The string is only cast and never used, so the only effect is a
                    // ClassCastException for a non-String argument.
                    return UnitHolder.INSTANCE;
                case 16:
                    DerReader reader22 = (DerReader) obj;
                    // Java evaluates arguments left to right, so the first INTEGER read becomes
                    // the pair's first element.
                    return new Pair2(reader22.readInteger(), reader22.readInteger());
                case 20:
                    SheetState2 it2 = (SheetState2) obj;
                    // Accepts every SheetState2 without looking at it, although the cast still
                    // rejects other types.
                    return Boolean.TRUE;
                case 23:
                    ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                    // Renders a half-open range, so start 3 and end 7 give "[3, 7)".
                    return "[" + paragraphInfo.startIndex + ", " + paragraphInfo.endIndex + ')';
                case 27:
                    Byte b = (Byte) obj;
                    // %x prints a negative Byte as its unsigned value, so (byte) -1 gives "ff" and
                    // 10 gives "0a". The one-element array is the varargs argument.
                    String str2 = String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
                    return str2;
                case 0:
                case 11:
                case 13:
                case 14:
                case 15:
                case 17:
                case 18:
                case 19:
                case 2:
                case 21:
                case 22:
                case 24:
                case 25:
                case 26:
                case 28:
                case 8:
                    // These kinds always fail, with the kind number in the message.
                    throw new IllegalStateException("ActionDispatcher5 kind " + this.kind + " is not in the build");
                default:
                    // Reached only by kinds outside 0..28. The argument is cast to check its type
                    // and is then ignored.
                    EntityWriter schema6 = (EntityWriter) obj;
                    return UnitHolder.INSTANCE;
            }
        } catch (Throwable th) {
            // rethrow never returns, and writing throw here lets the branch end. The caught
            // throwable leaves as is rather than wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original object is thrown unchanged.
        throw (T) thrown;
    }
}
