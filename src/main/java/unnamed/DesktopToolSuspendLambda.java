/*
 * Runs one of four JSON tool calls against the desktop manager and remote input targets. The mode
 * byte picks the tool: 0 stops a desktop, 1 describes one or all desktops, 2 moves a remote
 * pointer, and any other value pushes clipboard text. create makes a fresh instance with the same
 * host and mode, holding the JSON arguments. invoke calls create and then runs invokeSuspend at
 * once. Every branch builds and returns a JSONObject without suspending. Bad arguments go to
 * JsonRpcErrors.fail with -32602, the JSON-RPC invalid-params code, and any Throwable is rethrown
 * unchecked.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.core.local.DesktopManager;
import kotlin.coroutines.Continuation;

public final class DesktopToolSuspendLambda extends ContinuationImpl3 implements Function2 {
   /**
    * The JSONObject of tool arguments, set by create before invokeSuspend reads it.
    */
   public Object params;
   public final byte mode;
   public final DesktopToolHost host;

   public DesktopToolSuspendLambda(DesktopToolHost host, Continuation completion, byte mode) {
      super(2, completion);
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // All branches differ only in the mode they pass on; any mode other than 0, 1 or 2 becomes
      // 3, the clipboard tool.
      switch (this.mode) {
         case 0: {
            DesktopToolSuspendLambda lambda = new DesktopToolSuspendLambda(host, completion, (byte) 0);
            lambda.params = value;
            return lambda;
         }
         case 1: {
            DesktopToolSuspendLambda lambda = new DesktopToolSuspendLambda(host, completion, (byte) 1);
            lambda.params = value;
            return lambda;
         }
         case 2: {
            DesktopToolSuspendLambda lambda = new DesktopToolSuspendLambda(host, completion, (byte) 2);
            lambda.params = value;
            return lambda;
         }
         default: {
            DesktopToolSuspendLambda lambda = new DesktopToolSuspendLambda(host, completion, (byte) 3);
            lambda.params = value;
            return lambda;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      UnitHolder unit = UnitHolder.INSTANCE;
      JSONObject args = (JSONObject) value;
      Continuation completion = (Continuation) continuation;
      switch (this.mode) {
         case 0:
            // No state is kept between calls: each invocation gets its own instance, so params
            // from one call cannot leak into another.
            return ((DesktopToolSuspendLambda) this.create(args, completion)).invokeSuspend(unit);
         case 1:
            return ((DesktopToolSuspendLambda) this.create(args, completion)).invokeSuspend(unit);
         case 2:
            return ((DesktopToolSuspendLambda) this.create(args, completion)).invokeSuspend(unit);
         default:
            return ((DesktopToolSuspendLambda) this.create(args, completion)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      try {
         DesktopToolHost host = this.host;
         JSONObject response = null;
         JSONObject params = (JSONObject) this.params;
         switch (this.mode) {
            case 0: {
               // Stop one desktop
               ResultChecks.throwOnFailure($result);
               String deId = params.optString("deId");
               // optString gives an empty string for a missing key, so an absent deId and an empty
               // one are both treated as not supplied.
               if (deId.length() <= 0) {
                  deId = null;
               }
               if (deId != null) {
                  // Linear search over every known desktop entry for one whose descriptor id
                  // equals deId; candidate ends as null when none matches.
                  Iterator iterator = DesktopEntry.ALL.iterator();
                  Object candidate;
                  do {
                     if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                     }
                     candidate = iterator.next();
                  } while (!ObjectChecks.areEqual(((DesktopEntry) candidate).descriptor().getId(), deId));
                  DesktopEntry entry = (DesktopEntry) candidate;
                  if (entry != null) {
                     host.services.getDesktopManager().stopDesktop(entry);
                     response = new JSONObject();
                     response.put("deId", entry.descriptor().getId());
                     response.put("label", entry.label);
                     response.put("status", "stopped");
                     return response;
                  }
                  JsonRpcErrors.fail(-32602, "Unknown deId: ".concat(deId));
                  return response;
               }
               JsonRpcErrors.fail(-32602, "deId is required");
               return response;
            }
            case 1: {
               // Describe one or all desktops
               ResultChecks.throwOnFailure($result);
               String deId = params.optString("deId");
               if (deId.length() <= 0) {
                  deId = null;
               }
               // The log limit defaults to 4000 and is clamped into 200..50000, so 100 becomes 200
               // and 90000 becomes 50000.
               int maxChars = RangeUtils.coerceIn(params.optInt("maxChars", 4000), 200, 50000);
               DesktopManager desktopManager = host.services.getDesktopManager();
               // Reads the manager's current map of running instances, keyed by desktop entry,
               // once for the whole reply.
               Map desktops = (Map) desktopManager.getDesktops().getValue();
               List entries;
               if (deId != null) {
                  Iterator iterator = DesktopEntry.ALL.iterator();
                  Object candidate;
                  do {
                     if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                     }
                     candidate = iterator.next();
                  } while (!ObjectChecks.areEqual(((DesktopEntry) candidate).descriptor().getId(), deId));
                  DesktopEntry entry = (DesktopEntry) candidate;
                  if (entry == null) {
                     JsonRpcErrors.fail(-32602, "Unknown deId: ".concat(deId));
                     return response;
                  }
                  entries = ListUtils.listOf(entry);
               } else {
                  // Without deId only entries present in that map are listed. With deId, any known
                  // entry is reported even if it has no instance; it then shows as STOPPED with -1
                  // ports.
                  entries = CollectionUtils.toList((Iterable) desktops.keySet());
               }
               JSONArray array = new JSONArray();
               for (DesktopEntry entry : (List<DesktopEntry>) entries) {
                  DesktopInstance status = (DesktopInstance) desktops.get(entry);
                  String log = desktopManager.compositorLogFor(entry);
                  Object compositorLog = log;
                  if (compositorLog != null) {
                     // Only logs longer than maxChars are passed to StringLimits.limit; shorter
                     // ones go out as they are.
                     if (log.length() > maxChars) {
                        compositorLog = StringLimits.limit(maxChars, log);
                     }
                  } else {
                     compositorLog = null;
                  }
                  JSONObject item = new JSONObject();
                  item.put("deId", entry.descriptor().getId());
                  item.put("label", entry.label);
                  DesktopStatus state;
                  String stateName;
                  // Any missing link, whether no instance, no state or no name, reports the
                  // desktop as STOPPED.
                  if (status == null || (state = status.state) == null || (stateName = state.name()) == null) {
                     stateName = "STOPPED";
                  }
                  item.put("state", stateName);
                  // -1 marks no running instance for both displayNumber and vncPort.
                  int vncPort = -1;
                  item.put("displayNumber", status != null ? status.displayNumber : -1);
                  if (status != null) {
                     vncPort = status.vncPort;
                  }
                  item.put("vncPort", vncPort);
                  // The launch kind is the simple class name of the descriptor's launch value, or
                  // unknown when that name is null.
                  String launchKind = ClassRefs.of(entry.descriptor().getLaunch().getClass()).getSimpleName();
                  if (launchKind == null) {
                     launchKind = "unknown";
                  }
                  item.put("launchKind", launchKind);
                  if (status != null) {
                     String errorMessage = status.errorMessage;
                     if (errorMessage != null) {
                        item.put("errorMessage", errorMessage);
                     }
                  }
                  item.put("capturedOutput", new JSONArray(desktopManager.capturedOutputFor(entry)));
                  if (compositorLog == null) {
                     // org.json drops a key when put is given Java null, so JSONObject.NULL keeps
                     // compositorLog in every item as an explicit JSON null.
                     compositorLog = JSONObject.NULL;
                  }
                  item.put("compositorLog", compositorLog);
                  array.put(item);
               }
               response = new JSONObject();
               response.put("count", array.length());
               response.put("desktops", array);
               return response;
            }
            case 2: {
               // Move the remote pointer
               ResultChecks.throwOnFailure($result);
               // Returns the profile id and its remote input target as a pair; both tools act on
               // whatever target this picks.
               Pair2 target = host.resolveTarget(params);
               String profileId = (String) target.first;
               RemoteInputTarget input = (RemoteInputTarget) target.second;
               int x = JsonArgs.requireInt("x", params);
               int y = JsonArgs.requireInt("y", params);
               // The profile is marked as used before the pointer moves, so the mark is made even
               // if the move then throws.
               ProfileActivity.markUsed(host.profileTracker, profileId);
               input.pointerMover.invoke(x, y);
               JSONObject result = new JSONObject();
               result.put("profileId", profileId);
               result.put("protocol", input.protocol);
               result.put("x", x);
               result.put("y", y);
               return result;
            }
            default: {
               // Push text to the remote clipboard
               ResultChecks.throwOnFailure($result);
               Pair2 target = host.resolveTarget(params);
               String profileId = (String) target.first;
               RemoteInputTarget input = (RemoteInputTarget) target.second;
               // Checks presence rather than content, so an empty text is sent as it is and
               // reported with chars 0.
               if (params.has("text")) {
                  ResultCallback3 clipboardSender = input.clipboardSender;
                  String protocol = input.protocol;
                  // A null sender means the target's protocol cannot inject clipboard text, and
                  // the error names that protocol.
                  if (clipboardSender != null) {
                     String text = params.optString("text");
                     ProfileActivity.markUsed(host.profileTracker, profileId);
                     clipboardSender.invoke(text);
                     response = new JSONObject();
                     response.put("profileId", profileId);
                     response.put("protocol", protocol);
                     // chars is String.length, a count of UTF-16 units, so a character outside the
                     // basic plane counts as 2.
                     response.put("chars", text.length());
                  } else {
                     JsonRpcErrors.fail(-32602,
                           Strings.concat(protocol,
                           " does not support remote clipboard injection; use type_desktop_text on this tab instead."));
                  }
               } else {
                  JsonRpcErrors.fail(-32602, "text is required");
               }
               return response;
            }
         }
      } catch (Throwable thrown) {
         // Lets checked exceptions from org.json or the host escape, since invokeSuspend declares
         // none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original Throwable is thrown as it is and the
      // RuntimeException return type is never produced.
      throw (T) thrown;
   }
}
