/*
 * Acts as one callback whose work is fixed by kind when it is built. Some kinds take a
 * SchemaBuilder, add a tool's parameter definitions to it and return Unit. The other kinds take
 * the call's JSONObject arguments and return a one-line question for the user to confirm. Prompt
 * kinds often read the argument names declared by a nearby schema kind: 'message' is declared in
 * case 0 and read in case 1, and 'text' in cases 6 and 8. Anything thrown inside a branch,
 * including a ClassCastException from a wrong argument type, leaves through sneakyThrow unchanged.
 */
package unnamed;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;

// Builds a tool's input schema or its confirmation prompt; kind selects which one.
public final class ToolPromptRenderer implements Function1 {
   /**
    * Selects the branch in invoke. Byte is signed, so any value above 28 or below 0 falls through
    * to the default schema, which adds profileId and path.
    */
   public final byte kind;

   /**
    * Any byte is accepted here. The value only takes effect when invoke switches on it.
    */
   public ToolPromptRenderer(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // The try wraps every branch, so JSON errors and bad casts reach the catch and are rethrown
      // as they are, without being declared under Function1's signature.
      try {
         // Schema branches change the builder passed in and return this shared singleton. Only the
         // prompt branches return a value the caller reads.
         Unit unit = Unit.INSTANCE;
         switch (this.kind) {
            case 0: {
               // The cast fixes what the caller must pass: schema kinds need a SchemaBuilder and
               // prompt kinds need a JSONObject. A mismatch fails right here.
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID (from list_sessions). Optional — defaults to the sole open terminal session.", null, 12);
               SchemaBuilder.addStringEnumProperty(schema, "message", "The message to deliver as one submitted prompt.", null, 4);
               // The defaults and limits written into these descriptions are only text for the
               // client. Nothing in this class applies them.
               SchemaBuilder.addIntegerPropertyWithDefaults(schema, "maxLines", "Cap the returned snapshot to the last N lines (default 50). Keeps the ack small so a delivered message doesn't read back as a timeout behind a large scrollback over a tunnel.", 4);
               SchemaBuilder.addIntegerPropertyWithDefaults(schema, "snapshotDelayMs", "Wait this long after Enter before capturing the ack snapshot so it reflects the submitted turn. Default 500, max 5000.", 4);
               return unit;
            }
            case 1: {
               JSONObject json = (JSONObject) arg;
               // The empty default means a missing message still produces a prompt, with empty
               // quotes.
               String message = json.optString("message", "");
               // Messages longer than 80 characters are shortened to 80 through StringUtils.take
               // and get an ellipsis. A 100-character message shows 80 characters plus '…' inside
               // the quotes, and exactly 80 is shown whole.
               return "Send to agent REPL: \"" + (message.length() > 80 ? StringUtils.take(80, message).concat("…") : message) + "\"?";
            }
            case 2: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID (from list_sessions). Optional — defaults to the sole open terminal session. Must have an attached terminal tab.", null, 12);
               SchemaBuilder.addIntegerPropertyWithDefaults(schema, "timeoutMs", "Give up after this long. Default 60000, clamped to 1000–300000. Keep under your MCP client's request timeout.", 4);
               SchemaBuilder.addIntegerPropertyWithDefaults(schema, "settleMs", "How long idle must hold continuously before returning. Default 1500, clamped to 0–30000.", 4);
               return unit;
            }
            case 3: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID (from list_sessions). Optional — defaults to the sole open terminal session. Must have an attached terminal tab.", null, 12);
               SchemaBuilder.addIntegerPropertyWithDefaults(schema, "maxChars", "Cap the returned text, keeping the TAIL (the end of a reply is usually the conclusion). Default 20000, clamped to 256–100000. Sets truncated=true when applied.", 4);
               return unit;
            }
            case 4: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID with an attached terminal tab.", null, 4);
               // The rule that text and bytesBase64 exclude each other lives only in these
               // descriptions. The matching prompt case simply prefers text when it is present.
               SchemaBuilder.addStringEnumProperty(schema, "text", "UTF-8 text to inject as output. Mutually exclusive with bytesBase64.", null, 12);
               SchemaBuilder.addStringEnumProperty(schema, "bytesBase64", "Base64-encoded raw bytes to inject — use this for escape sequences (ESC = \\u001b) and other control bytes. Mutually exclusive with text.", null, 12);
               return unit;
            }
            case 5: {
               JSONObject json = (JSONObject) arg;
               int byteCount;
               // Whether the text key is present decides the branch. If a call sends both fields,
               // only text is counted.
               if (json.has("text")) {
                  String text = json.optString("text");
                  // Counts encoded UTF-8 bytes, not chars. For example 'é' is one char but adds
                  // two to byteCount.
                  byte[] bytes = text.getBytes(Charsets.UTF_8);
                  byteCount = bytes.length;
               } else {
                  Object decoded;
                  try {
                     // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw
                     // IllegalArgumentException, and the catch turns it into a Failure so the
                     // prompt can still be built.
                     decoded = Base64.decode(json.optString("bytesBase64"), 0).length;
                  } catch (Throwable e) {
                     decoded = new Failure(e);
                  }
                  // Undecodable input counts as zero bytes
                  Integer fallback = 0;
                  // decoded holds either a boxed Integer length or a Failure wrapper. The
                  // instanceof test picks which one, and the Number cast then unboxes it.
                  byteCount = ((Number) (decoded instanceof Failure ? fallback : decoded)).intValue();
               }
               String sessionId = json.optString("sessionId");
               // Only the first 8 characters of the session ID are shown. The ellipsis is added
               // even when the ID is shorter than that.
               return "Inject " + byteCount + " bytes into the terminal OUTPUT stream of session " + StringUtils.take(8, sessionId) + "…? (renders as if sent by the remote — can set the clipboard via OSC 52)";
            }
            case 6: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "text", "Text to place on the clipboard. Empty string is allowed and clears the clipboard's primary item.", null, 4);
               return unit;
            }
            case 7: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "profileId", "Connection profile ID. Use list_connections to find IDs.", null, 4);
               SchemaBuilder.addStringEnumProperty(schema, "sourcePath", "Absolute path of the source file.", null, 4);
               SchemaBuilder.addStringEnumProperty(schema, "container", "Pre-selected container, e.g. 'mp4', 'mkv', 'webm', 'mp3'. Optional — defaults to source extension.", null, 12);
               SchemaBuilder.addStringEnumProperty(schema, "videoEncoder", "Pre-selected video codec, e.g. 'libx264', 'libx265', 'copy'. Optional — defaults to 'copy'.", null, 12);
               SchemaBuilder.addStringEnumProperty(schema, "audioEncoder", "Pre-selected audio codec, e.g. 'aac', 'libopus', 'copy'. Optional — defaults to 'copy'.", null, 12);
               return unit;
            }
            case 8: {
               JSONObject json = (JSONObject) arg;
               String text = json.optString("text", "");
               // Truncation runs before escaping, so the shown text can be longer than 80
               // characters. For example, 80 newlines become 160 characters of \n pairs plus '…'.
               if (text.length() > 80) {
                  text = text.substring(0, 80).concat("…");
               }

               // Newline, carriage return and tab become visible two-character escapes. This keeps
               // a multi-line clipboard value on a single prompt line.
               text = IntParser.replaceLiteral(text, "\n", "\\n");
               text = IntParser.replaceLiteral(text, "\r", "\\r");
               text = IntParser.replaceLiteral(text, "\t", "\\t");
               return "Replace clipboard with: \"" + text + "\"?";
            }
            case 9: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "key", "Preference key (see whitelist).", null, 4);
               // value is given only a description and no type, because the allowed type changes
               // with the chosen key. It is added through putProperty rather than a typed helper.
               JSONObject valueSchema = (new JSONObject()).put("description", "New value. Type must match the key's type — int for the *_rows / *_size keys, bool for the rest.");
               schema.putProperty("value", valueSchema, true);
               return unit;
            }
            case 10: {
               JSONObject json = (JSONObject) arg;
               // opt returns the raw value, so ints and booleans print as they are. If value is
               // absent, opt gives null and the concatenation prints the word null.
               return "Set Haven preference " + json.optString("key") + " = " + json.opt("value") + "?";
            }
            case 11: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID with an attached terminal tab.", null, 4);
               schema.addIntegerProperty("row", "Viewport-relative row, 0 = top.", true);
               schema.addIntegerProperty("col", "Column, 0 = leftmost.", true);
               SchemaBuilder.addStringEnumProperty(schema, "mode", "CHARACTER | WORD | LINE. Default CHARACTER.", null, 12);
               return unit;
            }
            case 12: {
               JSONObject json = (JSONObject) arg;
               // mode falls back to CHARACTER when it is absent. optInt gives 0 for a missing or
               // non-numeric row or col, so such a call is shown as row=0 col=0.
               String mode = json.optString("mode", "CHARACTER");
               int row = json.optInt("row");
               int col = json.optInt("col");
               return "Start " + mode + " selection at row=" + row + " col=" + col + "?";
            }
            case 13: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID.", null, 4);
               schema.addIntegerProperty("row", "Viewport-relative row, 0 = top.", true);
               schema.addIntegerProperty("col", "Column, 0 = leftmost.", true);
               return unit;
            }
            case 14: {
               JSONObject json = (JSONObject) arg;
               return "Extend selection to row=" + json.optInt("row") + " col=" + json.optInt("col") + "?";
            }
            case 15: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID with an attached terminal tab.", null, 4);
               schema.addIntegerProperty("toRow", "Target row. May be negative (above viewport top — drag into scrollback) or >= rows (below viewport bottom — drag toward live).", true);
               schema.addIntegerProperty("toCol", "Target column.", true);
               return unit;
            }
            case 16: {
               JSONObject json = (JSONObject) arg;
               return "Drag selection toward row=" + json.optInt("toRow") + " col=" + json.optInt("toCol") + " (scrolls viewport into scrollback as needed)?";
            }
            case 17: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID with a current selection.", null, 4);
               return unit;
            }
            case 18: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID (from list_sessions). Must be a session attached to a Terminal tab.", null, 4);
               return unit;
            }
            case 19:
               // This kind needs no arguments, so arg is ignored and never cast.
               return "Copy current terminal selection to clipboard?";
            case 20: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID.", null, 4);
               schema.addIntegerProperty("row", "Viewport-relative row.", true);
               schema.addIntegerProperty("col", "Column.", true);
               return unit;
            }
            case 21: {
               JSONObject json = (JSONObject) arg;
               return "Tap terminal at row=" + json.optInt("row") + " col=" + json.optInt("col") + "?";
            }
            case 22: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID with an attached terminal tab.", null, 4);
               schema.addIntegerProperty("lines", "Lines to scroll. Positive = into scrollback, negative = toward live.", true);
               return unit;
            }
            case 23: {
               JSONObject json = (JSONObject) arg;
               int lines = json.optInt("lines");
               String suffix;
               // The sign chooses the direction and the size is printed. lines=-5 gives 'Scroll
               // terminal 5 lines toward live screen?', and 0 counts as into scrollback.
               if (lines >= 0) {
                  suffix = " lines into scrollback?";
               } else {
                  lines = -lines;
                  suffix = " lines toward live screen?";
               }
               return "Scroll terminal " + lines + suffix;
            }
            case 24: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "sessionId", "Active session ID; its terminal tab must be the foreground tab.", null, 4);
               // The schema for each element of path comes from a new PathSchema built with kind 4
               // on every call.
               schema.addArrayProperty("path", "Ordered cells to traverse. Each element is { row, col } (viewport-relative; row may be negative or >= rows to reach the edge zones). path[0] = touch-down, last = lift. Must be non-empty; a single cell is a long-press with no drag.", true, new PathSchema((byte) 4));
               SchemaBuilder.addIntegerPropertyWithDefaults(schema, "pressMs", "Initial still-hold before the first move. Default 900. Must clear the long-press timeout (~500ms).", 4);
               SchemaBuilder.addIntegerPropertyWithDefaults(schema, "stepMs", "Delay between successive move events. Default 30.", 4);
               SchemaBuilder.addIntegerPropertyWithDefaults(schema, "holdMs", "Still-hold at the final cell before lifting — the edge-scroll ticker's window. Default 1000.", 4);
               return unit;
            }
            case 25: {
               JSONObject json = (JSONObject) arg;
               JSONArray path = json.optJSONArray("path");
               // optJSONArray gives null when path is missing or is not an array. That case is
               // shown as a 0-cell drag instead of failing the prompt.
               int cellCount = path != null ? path.length() : 0;
               String sessionId = json.optString("sessionId");
               return "Inject a synthetic " + cellCount + "-cell touch-drag into the terminal of session " + StringUtils.take(8, sessionId) + "…? (drives the real gesture handler)";
            }
            case 26: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "url", "http(s) URL pointing at a signed APK file. Should resolve to APK bytes (no HTML wrapper).", null, 4);
               return unit;
            }
            case 27: {
               JSONObject json = (JSONObject) arg;
               String url = json.optString("url");
               // The URL is cut to 60 characters through StringUtils.take. Unlike the session-ID
               // prompts, no ellipsis marks the cut.
               return "INSTALL APK from " + StringUtils.take(60, url) + " — runs as code on this device. Only allow trusted sources.";
            }
            case 28: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "profileId", "Connection profile ID, or 'local' for the device filesystem.", null, 4);
               SchemaBuilder.addStringEnumProperty(schema, "path", "Absolute path to the APK file on the chosen backend.", null, 4);
               return unit;
            }
            default: {
               SchemaBuilder schema = (SchemaBuilder) arg;
               SchemaBuilder.addStringEnumProperty(schema, "profileId", "Connection profile ID (or the literal string \"local\" for the device filesystem). Use list_connections to find IDs.", null, 4);
               SchemaBuilder.addStringEnumProperty(schema, "path", "Directory path to open. Default '/' for SSH/Local, '' for rclone (treated as remote root).", null, 12);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns. The throw keyword is there only to satisfy Java's
         // definite-return rule for this path.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime. The original throwable therefore goes up
      // with its own type and stack trace, and is never wrapped.
      throw (T) thrown;
   }
}
