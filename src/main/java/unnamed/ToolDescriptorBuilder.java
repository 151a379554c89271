/*
 * Maps one input object to one result through a branch picked by the byte kind fixed at
 * construction. Several kinds fill a JsonSchemaBuilder with argument descriptions and return the
 * shared unit. Others turn a JSONObject of call arguments into a confirmation question ending in
 * '?'. The rest read consent-request fields, test or list network interfaces, or return constants,
 * and any throwable raised in a branch leaves invoke with its original type.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import androidx.compose.ui.node.LayoutNode;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Result.Failure;

/**
 * One callback type serving many unrelated roles; kind selects the branch, and any kind above 28
 * falls to the default branch, which expects an IndexedValue.
 * Kinds 22, 23 and 26 (lambdas of Reticulum's I2P client and of ImageBytes.Builder) and 24 and 25
 * (PropertyWriter.writeProperties, a semantics setter no other line names) wait in src/unbuilt.
 */
public final class ToolDescriptorBuilder implements ResultCallback3 {
    /**
     * Fixed per instance; the tag constructor sets 20, so such an instance always answers TRUE.
     */
    public final byte kind;

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        // One try around the whole switch lets any branch's throwable, checked or not, reach the
        // caller as it was thrown.
        try {
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            switch (this.kind) {
                case 0:
                    ConsentRequest consentRequest = (ConsentRequest) obj;
                    // False only when egress is null and the tool name is not the egress-grant
                    // tool; e.g. null egress with toolName request_egress_grant still yields true.
                    return Boolean.valueOf((consentRequest.egress == null && !Objects2.areEqual(consentRequest.toolName, "request_egress_grant")) ? false : true);
                case 1:
                    return ((ConsentRequest) obj).requestId;
                case 2:
                    // The Terminal page's swipe direction check: the page takes no swipe, the pager turns.
                    return Boolean.FALSE;
                case 3:
                    return unitHolder;
                case 4:
                    // Only registers descriptions; no value is read or clamped in this branch, and
                    // the trailing ints go to the helpers as given.
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults((JsonSchemaBuilder) obj, "maxWidth", "Downscale so the returned image is at most this many pixels wide (the reported width/height stay full-window). Default 1080 (clamped 160–4096).", 4);
                    JsonSchemaBuilder.addStringEnumProperty((JsonSchemaBuilder) obj, "format", "\"jpeg\" (default, smaller) or \"png\" (lossless, larger).", null, 12);
                    return unitHolder;
                case 5:
                    JSONObject policyArgs = (JSONObject) obj;
                    JSONArray toolNames = policyArgs.optJSONArray("toolNames");
                    // Each index from 0 to length-1 becomes text through JsonArrayMapper, and the
                    // parts are joined with ', '; a missing array shows '?'.
                    String join = toolNames != null ? CollectionUtils.join(MathUtils.range(0, toolNames.length()), ", ", null, null, new JsonArrayMapper(toolNames, (byte) 3), 30) : "?";
                    // Absent values default to 60; out-of-range ones are pulled into 1..600, so 0
                    // shows as 1 and 1000 as 600.
                    int maxCalls = MathUtils.clamp(policyArgs.optInt("maxCallsPerMinute", 60), 1, 600);
                    // Same handling over 5..1440: 2 shows as 5, and an absent value as 60.
                    int expiresIn = MathUtils.clamp(policyArgs.optInt("expiresInMinutes", 60), 5, 1440);
                    JSONObject constraints = policyArgs.optJSONObject("argConstraints");
                    String constraintsText = constraints != null ? constraints.toString() : null;
                    String pinnedSuffix = constraintsText != null ? " pinned to ".concat(constraintsText) : "";
                    // With description X, the tool names joined as a, b and no other fields, the
                    // result reads: Install STANDING POLICY "X": allow [a, b] WITHOUT per-call
                    // prompts, up to 60 calls/min, for the next 60 min?
                    StringBuilder sb = Concat.concatParts("Install STANDING POLICY \"", policyArgs.optString("description"), "\": allow [", join, "]");
                    HashCombiner.appendAll(sb, pinnedSuffix, " WITHOUT per-call prompts, up to ", maxCalls, " calls/min, for the next ");
                    return HashUtils.appendToString(sb, expiresIn, " min?");
                case 6:
                    JsonSchemaBuilder.addStringEnumProperty((JsonSchemaBuilder) obj, "id", "Policy id from list_standing_policies.", null, 4);
                    return unitHolder;
                case 7:
                    return "Let the agent see Haven's own screen";
                case 8:
                    return "Let the agent read Haven's own screen structure";
                case 9:
                    JsonSchemaBuilder tapSchema = (JsonSchemaBuilder) obj;
                    tapSchema.addIntegerProperty("x", "Window-pixel X (0..width from capture_haven_ui).", true);
                    tapSchema.addIntegerProperty("y", "Window-pixel Y (0..height from capture_haven_ui).", true);
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults(tapSchema, "holdMs", "Press-and-hold duration. 0 (default) = a quick tap; >~500 triggers a long-press. Clamped 0–10000.", 4);
                    return unitHolder;
                case 10:
                    JSONObject tapArgs = (JSONObject) obj;
                    // A missing, zero or negative holdMs gives a plain Tap; any positive value is
                    // wrapped into the press-and-hold wording with its milliseconds.
                    long holdMs = tapArgs.optLong("holdMs", 0L);
                    String action = holdMs > 0L ? HashUtils.wrap(holdMs, "Press-and-hold (", "ms)") : "Tap";
                    // Missing x or y read as 0 through optInt, so the question still forms, e.g.
                    // with (0, 0).
                    return action + " Haven's own UI at (" + tapArgs.optInt("x") + ", " + tapArgs.optInt("y") + ")?";
                case 11:
                    JsonSchemaBuilder swipeSchema = (JsonSchemaBuilder) obj;
                    // All four endpoints are added with the flag true, while both timing values go
                    // through the defaults helper.
                    swipeSchema.addIntegerProperty("fromX", "Start X (window px).", true);
                    swipeSchema.addIntegerProperty("fromY", "Start Y (window px).", true);
                    swipeSchema.addIntegerProperty("toX", "End X (window px).", true);
                    swipeSchema.addIntegerProperty("toY", "End Y (window px).", true);
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults(swipeSchema, "durationMs", "Total swipe time. Default 200 (clamped 1–10000). Longer = slower drag (less fling momentum).", 4);
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults(swipeSchema, "steps", "ACTION_MOVE events between down and up. Default 16 (clamped 1–200).", 4);
                    return unitHolder;
                case 12:
                    JSONObject swipeArgs = (JSONObject) obj;
                    int fromX = swipeArgs.optInt("fromX");
                    int fromY = swipeArgs.optInt("fromY");
                    int toX = swipeArgs.optInt("toX");
                    // joinValues writes the opening text with the start point, and formatPair
                    // appends the end point and the closing ')?'; absent coordinates read as 0.
                    return StringFormatter.formatPair(toX, swipeArgs.optInt("toY"), ", ", ")?", Strings.joinValues("Swipe Haven's own UI (", fromX, ", ", ") → (", fromY));
                case 13:
                    return "Restart the Haven app? (applies a pending update; the MCP link drops and must reconnect)";
                case 14:
                    JsonSchemaBuilder policySchema = (JsonSchemaBuilder) obj;
                    JsonSchemaBuilder.addStringEnumProperty(policySchema, "description", "Short human label for what this grant is for, shown on the consent sheet and the kill-switch list. E.g. \"Drive the UI to verify build 5.59.54\".", null, 4);
                    policySchema.addStringArrayProperty("toolNames", "Exact tool names the policy covers.", true);
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults(policySchema, "maxCallsPerMinute", "Rate ceiling per rolling minute (default 60, clamped 1–600). Beyond it, calls fall back to per-call prompts.", 4);
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults(policySchema, "expiresInMinutes", "Lifetime (default 60, clamped 5–1440). After expiry the policy never applies.", 4);
                    // argConstraints is a free-form object, so its schema is built as raw JSON and
                    // passed to putProperty directly with the flag false.
                    JSONObject put = new JSONObject().put("type", "object").put("description", "Optional exact-match argument pins, e.g. {\"profileId\":\"abc\"}.");
                    policySchema.putProperty("argConstraints", put, false);
                    return unitHolder;
                case 15:
                    return ((AnnotatedText) obj).text;
                case 16:
                    JsonSchemaBuilder.addStringEnumProperty((JsonSchemaBuilder) obj, "hostname", "Host of the pinned key (from list_known_hosts).", null, 4);
                    ((JsonSchemaBuilder) obj).addIntegerProperty("port", "Port of the pinned key (SSH default 22).", true);
                    return unitHolder;
                case 17:
                    JSONObject hostArgs = (JSONObject) obj;
                    String hostname = hostArgs.optString("hostname");
                    // Port falls back to 22 only when the key is absent; a present but non-numeric
                    // port reads as 0 through optInt.
                    return JsonBuilder.buildPrompt(hostArgs.has("port") ? hostArgs.optInt("port") : 22, "Forget the pinned SSH host key for \"", hostname, ":", "\"? Next connect re-pins on first use.");
                case 18:
                    NetworkInterface networkInterface = (NetworkInterface) obj;
                    Object isActive;
                    try {
                        // isUp can throw SocketException, so the check runs in its own try, and a
                        // failure is kept as a Failure value instead of escaping.
                        isActive = Boolean.valueOf(networkInterface.isUp() && !networkInterface.isLoopback());
                    } catch (Throwable th) {
                        isActive = new Failure(th);
                    }
                    Object fallback = Boolean.FALSE;
                    // Any failure becomes FALSE, so an interface that cannot be queried counts
                    // like a down or loopback one.
                    if (isActive instanceof Failure) {
                        isActive = fallback;
                    }
                    return isActive;
                case 19:
                    Enumeration<InetAddress> inetAddresses = ((NetworkInterface) obj).getInetAddresses();
                    return Iterables.toList(new EnumerationAdapter(inetAddresses));
                case 20:
                    return Boolean.TRUE;
                case 21:
                    String str = (String) obj;
                    return HashCombiner.combine(str, str);
                case 22: case 23: case 24: case 25: case 26:
                    // Any of these kinds fails on every call with IllegalStateException naming the
                    // kind.
                    throw new IllegalStateException("ToolDescriptorBuilder kind " + this.kind + " is not in the build");
                case 27:
                    LayoutNode layoutNode = (LayoutNode) obj;
                    return unitHolder;
                case 28:
                    // Unwraps the value as a MailFolder and returns its role value truncated to
                    // int.
                    return Integer.valueOf((int) ((MailFolder) ((IndexedValue) obj).value).role.value);
                default:
                    IndexedValue indexedValue = (IndexedValue) obj;
                    return Integer.valueOf(indexedValue.index);
            }
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the catch
            // block end without a value.
            throw sneakyThrow(t);
        }
    }

    public ToolDescriptorBuilder(ConstructorTag tag) {
        this.kind = 20;
    }

    /**
     * Any byte is accepted; kinds 22 to 26 fail only when invoke runs.
     */
    public ToolDescriptorBuilder(byte kind) {
        this.kind = kind;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast checks nothing at runtime, and the original
        // throwable leaves unchanged while no checked type is declared.
        throw (T) thrown;
    }
}
