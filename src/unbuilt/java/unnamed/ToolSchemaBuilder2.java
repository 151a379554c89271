/*
 * A single callable whose kind, fixed at construction, picks one of thirty bodies. These read
 * port-forward rules from a database, turn a log event into JSON text, list text-processing
 * activities the app may launch, fill an animation track, write an indeterminate progress value,
 * declare the parameters of agent tools that act in a guest environment, or build the confirmation
 * text shown before such a tool runs. Schema bodies add properties to the builder they receive and
 * return unit. Confirmation bodies read optional values from a JSONObject of tool arguments and
 * return a string. Every Throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ToolSchemaBuilder2 implements UnaryFn {
   // selects which body invoke runs
   public final byte kind;

   public ToolSchemaBuilder2(byte kind) {
      this.kind = kind;
   }
   /**
    * Builds kind 0, the port-forward rule query.
    */
   public ToolSchemaBuilder2(ModeCodec codec) {
      this((byte)0);
   }

   @Override
   public final Object invoke(Object arg) {
      // Exceptions from any body, checked or unchecked, end in the catch below.
      try {
         byte kind = this.kind;
         UnitResult unit = UnitResult.INSTANCE;
         // Only kind 14 ever assigns jobId; kinds 16 and 19 read it while it is still null.
         String jobId = null;
         switch (kind) {
            case 0: {
               SqlDatabase db = (SqlDatabase)arg;
               // Reads every row of port_forward_rules; the statement is closed in finally whether
               // or not reading fails.
               SqlStatement statement = db.rawQuery("SELECT * FROM port_forward_rules");
               ArrayList rules;
               try {
                  // Column indexes are looked up by name once, before stepping, so the loop does
                  // not depend on the table's column order.
                  int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
                  int profileIdIndex = CommonUtils2.requireColumnIndex(statement, "profileId");
                  int typeIndex = CommonUtils2.requireColumnIndex(statement, "type");
                  int bindAddressIndex = CommonUtils2.requireColumnIndex(statement, "bindAddress");
                  int bindPortIndex = CommonUtils2.requireColumnIndex(statement, "bindPort");
                  int targetHostIndex = CommonUtils2.requireColumnIndex(statement, "targetHost");
                  int targetPortIndex = CommonUtils2.requireColumnIndex(statement, "targetPort");
                  int enabledIndex = CommonUtils2.requireColumnIndex(statement, "enabled");
                  rules = new ArrayList<>();

                  while(statement.step()) {
                     String id = statement.getText(idIndex);
                     String profileId = statement.getText(profileIdIndex);
                     // The stored type text is mapped to a ForwardType through ModeCodec.fromName.
                     ForwardType type = ModeCodec.fromName(statement.getText(typeIndex));
                     String bindAddress = statement.getText(bindAddressIndex);
                     // Ports are stored as integers and narrowed from long with a plain cast,
                     // which keeps only the low 32 bits.
                     int bindPort = (int)statement.getLong(bindPortIndex);
                     String targetHost = statement.getText(targetHostIndex);
                     int targetPort = (int)statement.getLong(targetPortIndex);
                     // Enabled is stored as an integer: 0 gives false, and any other value, such
                     // as 1, gives true.
                     boolean enabled = (int)statement.getLong(enabledIndex) != 0;

                     rules.add(new PortForwardRule(id, profileId, type, bindAddress, bindPort, targetHost, targetPort, enabled));
                  }
               } finally {
                  statement.close();
               }

               // Rules come back in the order the query returned them; an empty table gives an
               // empty list.
               return rules;
            }
            case 1: {
               // Ignores the argument and returns the shared empty instance.
               return EmptyItems.INSTANCE;
            }
            case 2: {
               LogEvent event = (LogEvent)arg;
               JSONObject json = new JSONObject();
               json.put("timestampMs", event.timestampMs);
               // The kind enum is stored by its constant name.
               json.put("kind", event.kind.name());
               json.put("importance", event.importance);
               Object description = event.description;
               // A null description is stored as JSONObject.NULL, because put with a plain null
               // would remove the key; the key is therefore always present.
               json.put("description", description == null ? JSONObject.NULL : description);
               return json.toString();
            }
            case 3: {
               Context context = (Context)arg;
               // Asks the package manager for activities that accept the PROCESS_TEXT action on
               // plain text.
               List<ResolveInfo> activities = context.getPackageManager()
                     .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                     .setType("text/plain"), 0);
               ArrayList allowed = new ArrayList<>(activities.size());
               int size = activities.size();

               for(int i = 0; i < size; ++i) {
                  ResolveInfo info = activities.get(i);
                  // Activities from this app's own package are kept without further checks; others
                  // must be exported and, if they declare a permission, this app must hold it.
                  if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                     ActivityInfo activityInfo = info.activityInfo;
                     if (!activityInfo.exported) {
                        continue;
                     }

                     String permission = activityInfo.permission;
                     // checkSelfPermission returns 0 when the permission is granted, so any other
                     // result drops the activity.
                     if (permission != null && context.checkSelfPermission(permission) != 0) {
                        continue;
                     }
                  }

                  allowed.add(info);
               }

               // Order follows the package manager's result; the list is presized to the full
               // result and may end up shorter.
               return allowed;
            }
            case 4: {
               TrackBuffer track = (TrackBuffer)arg;
               // The track ends at 6000, the position of its last entry.
               track.limit = 6000;
               Float quarter = 90.0F;
               // Entries come in pairs that share a value: 90 at 300 and 1500, 180 at 1800 and
               // 3000, 270 at 3300 and 4500, and 360 at 4800 and 6000. Each value therefore holds
               // for 1200 between 300-long steps. Only the first entry gets the ok colour style.
               track.addEntry(300, quarter).style = ThemeColors.okColor;
               track.addEntry(1500, quarter);
               Float half = 180.0F;
               track.addEntry(1800, half);
               track.addEntry(3000, half);
               Float threeQuarters = 270.0F;
               track.addEntry(3300, threeQuarters);
               track.addEntry(4500, threeQuarters);
               Float full = 360.0F;
               track.addEntry(4800, full);
               track.addEntry(6000, full);
               return unit;
            }
            case 5: {
               EntityWriter writer = (EntityWriter)arg;
               RangeInfo indeterminate = RangeInfo.INDETERMINATE;
               PropertyRef[] properties = PropertyWriter.properties;
               PropertyKey key = ArgumentKeys.progressKey;
               PropertyRef property = PropertyWriter.properties[1];
               // Stores the indeterminate range under the progress key and returns unit.
               writer.put(key, indeterminate);
               return unit;
            }
            case 6: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Declares the parameters for launching a GUI app window in the guest: a command,
               // an optional caption, window and display options, and extra window-manager rules.
               JsonSchemaBuilder.addStringEnumProperty(schema, "command", "Guest shell command for the GUI app cage runs, e.g. 'imv /root/x.png'.", null, 4);
               JsonSchemaBuilder.addStringEnumProperty(schema, "caption", "Optional one-line caption shown above the window.", null, 12);
               JsonSchemaBuilder.addBooleanProperty(schema, "fullscreen", "Open the window filling the whole screen (immersive) instead of the bottom sheet. Default false.");
               JsonSchemaBuilder.addStringEnumProperty(schema, "resolution", "Cage display resolution: 'auto' (portrait, fills the screen \u2014 default) or a 'WxH' token like '1280x720'. Lower resolution = bigger fonts.", null, 12);
               // scale is the only number-typed property here; it is built with
               // createPropertySchema and added through putProperty.
               schema.putProperty("scale", JsonSchemaBuilder.createPropertySchema("number", "Output scale factor (wlroots HiDPI; foot/GTK honour it). 1.0 default; 1.5/2 enlarge fonts + UI.", null), false);
               JsonSchemaBuilder.addBooleanProperty(schema, "runAsRoot", "Run the app as root via fakeroot-tcp (the cage compositor itself runs non-root, so system tools like package managers go read-only otherwise). Installs fakeroot if missing. APT distros only today. Default false.");
               JsonSchemaBuilder.addBooleanProperty(schema, "multiWindow", "Float the app's windows instead of force-fullscreening them. Required for apps that open several toplevels (qmmp's skinned main/EQ/playlist deck) \u2014 under the default kiosk rule they stack and only the last-raised window is visible. Default false.");
               // The string-array property for extra window rules is added on the builder
               // instance.
               schema.addStringArrayProperty("swayRules", "Extra sway config lines appended to the kiosk config \u2014 per-title placement for multiWindow apps (sway centers every floating window, stacking a deck), e.g. 'for_window [title=\"^Playlist$\"] move position 20 136'.", false);
               return unit;
            }
            case 7: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for rendering a guest file to an image: path, width cap, output format
               // and PDF page.
               JsonSchemaBuilder.addStringEnumProperty(schema, "path", "Absolute path to the file inside the active proot guest (e.g. /root/proj/board.kicad_sch).", null, 4);
               JsonSchemaBuilder.addIntegerPropertyWithDefaults(schema, "maxWidth", "Downscale so the image is at most this many pixels wide. Default 1024 (clamped 160\u20134096).", 4);
               JsonSchemaBuilder.addStringEnumProperty(schema, "format", "\"png\" (default, lossless) or \"jpeg\" (smaller over the tunnel).", null, 12);
               JsonSchemaBuilder.addIntegerPropertyWithDefaults(schema, "page", "For multi-page PDFs, the 1-based page to render. Default 1.", 4);
               return unit;
            }
            case 8: {
               JSONObject json = (JSONObject)arg;
               // optString gives an empty string when command is absent, so the text then ends
               // after the colon and space.
               return Strings.concat("Launch a GUI app window for the agent: ", json.optString("command"));
            }
            case 9: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for reading a guest file as text or base64, with a byte cap.
               JsonSchemaBuilder.addStringEnumProperty(schema, "path", "Absolute path to the file inside the active proot guest.", null, 4);
               JsonSchemaBuilder.addBooleanProperty(schema, "asBase64", "Return base64 instead of UTF-8 text \u2014 only for small binary files; prefer serve_file for larger binaries. Default false.");
               JsonSchemaBuilder.addIntegerPropertyWithDefaults(schema, "maxBytes", "Read at most this many bytes. Default 262144 (256 KiB), clamped 1..8388608.", 4);
               return unit;
            }
            case 10: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for writing a guest file, possibly in chunks: the append and final
               // flags let one file arrive over several calls.
               JsonSchemaBuilder.addStringEnumProperty(schema, "path", "Absolute destination path inside the active proot guest.", null, 4);
               JsonSchemaBuilder.addStringEnumProperty(schema, "content", "UTF-8 text to write. Mutually exclusive with contentBase64.", null, 12);
               JsonSchemaBuilder.addStringEnumProperty(schema, "contentBase64", "Base64-encoded bytes for small binary writes; prefer upload_file for larger/binary files. Mutually exclusive with content.", null, 12);
               JsonSchemaBuilder.addBooleanProperty(schema, "mkdirs", "Create parent directories if missing. Default true.");
               JsonSchemaBuilder.addBooleanProperty(schema, "append", "Append this chunk to the buffered bytes for this path instead of starting fresh. Default false (truncate). Use true for chunks after the first when sending a large file in pieces.");
               JsonSchemaBuilder.addBooleanProperty(schema, "final", "Copy the buffered bytes into the guest now. Default true (single-call write). Set false on every chunk except the last; the file isn't written into the guest until final=true.");
               return unit;
            }
            case 11: {
               JSONObject json = (JSONObject)arg;
               // A missing path reaches Strings.join as an empty string.
               return Strings.join("Write a file to '", json.optString("path"), "' in the guest");
            }
            case 12: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for reading guest events: an optional distro filter, a start time and
               // a limit.
               JsonSchemaBuilder.addStringEnumProperty(schema, "distroId", "Filter to a single distro. Omit for all distros.", null, 12);
               JsonSchemaBuilder.addIntegerPropertyWithDefaults(schema, "sinceMs", "Return only events with timestamp > sinceMs. Default 0 (return all).", 4);
               JsonSchemaBuilder.addIntegerPropertyWithDefaults(schema, "limit", "Max events. Default 100.", 4);
               return unit;
            }
            case 13: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for running a shell command in the guest, either blocking or as a
               // background job polled by jobId.
               JsonSchemaBuilder.addStringEnumProperty(schema, "command", "Shell command to run via /bin/sh -lc in the active proot. Required unless polling via jobId.", null, 12);
               JsonSchemaBuilder.addBooleanProperty(schema, "background", "If true, start the command and return a jobId immediately instead of blocking. Poll with that jobId. Default false.");
               JsonSchemaBuilder.addStringEnumProperty(schema, "jobId", "Poll a previously started background job. When set, `command` is ignored and the current status + accumulated output are returned.", null, 12);
               JsonSchemaBuilder.addIntegerPropertyWithDefaults(schema, "maxOutputChars", "Cap the returned output to its last N chars. Default 8000.", 4);
               return unit;
            }
            case 14: {
               JSONObject json = (JSONObject)arg;
               String requestedJob = json.optString("jobId");
               // A blank or missing jobId leaves jobId null, so the command branch is taken.
               if (!StringUtils.isBlank(requestedJob)) {
                  jobId = requestedJob;
               }

               String message;
               // Example: {"jobId":"j1","command":"ls"} gives "Let the agent read output of guest
               // job j1"; without a jobId the command is shown after passing through
               // StringUtils.truncate with limit 120.
               if (jobId != null) {
                  message = "Let the agent read output of guest job ".concat(jobId);
               } else {
                  String command = json.optString("command");
                  message = "Let the agent run in the guest: ".concat(StringUtils.truncate(120, command));
               }

               return message;
            }
            case 15: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for installing an app pack, or for polling its install job.
               JsonSchemaBuilder.addStringEnumProperty(schema, "id", "Pack id from list_app_packs (e.g. \"qmmp\"). Required unless polling via jobId.", null, 12);
               JsonSchemaBuilder.addBooleanProperty(schema, "includeAssets", "Also fetch the pack's optional pinned assets (skins, sample content). Default true.");
               JsonSchemaBuilder.addStringEnumProperty(schema, "jobId", "Poll a previously started install job. When set, `id` is ignored.", null, 12);
               return unit;
            }
            case 16: {
               JSONObject json = (JSONObject)arg;
               String requestedJob = json.optString("jobId");
               // Since jobId is still null here, a non-blank jobId argument selects the progress
               // text; anything else, including "   ", selects the install text with the pack id.
               return (!StringUtils.isBlank(requestedJob) ? requestedJob : jobId) != null ? "Let the agent read app-pack install progress"
                     : Strings.join("Install the '", json.optString("id"), "' app pack into the guest");
            }
            case 17: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for importing a root filesystem as a new distro: id, label, package
               // family, source, format, path stripping and an optional checksum.
               JsonSchemaBuilder.addStringEnumProperty(schema, "id", "Target distro id (slug: lowercase letters/digits/.-_, e.g. \"ubuntu-trixie\", \"debian-bookworm\", or \"debian-test2\").", null, 4);
               JsonSchemaBuilder.addStringEnumProperty(schema, "label", "Human label shown in the picker (e.g. \"Ubuntu 26.04 (imported)\").", null, 12);
               JsonSchemaBuilder.addStringEnumProperty(schema, "family", "Package family for later installs: APK | APT | PACMAN | XBPS | NIX.", null, 4);
               JsonSchemaBuilder.addStringEnumProperty(schema, "source", "Rootfs tarball: an http(s):// URL, or an absolute on-device file path.", null, 4);
               JsonSchemaBuilder.addStringEnumProperty(schema, "format", "Optional format: TAR | TAR_GZ | TAR_XZ. Auto-detected from the source extension if omitted.", null, 12);
               JsonSchemaBuilder.addIntegerPropertyWithDefaults(schema, "stripComponents", "Optional leading path components to strip (proot-distro tarballs wrap in one dir \u2192 1). Defaults to auto: tries 0, retries 1 if no bin/sh is found.", 4);
               JsonSchemaBuilder.addStringEnumProperty(schema, "sha256", "Optional SHA-256 to verify the download against. Skipped if omitted.", null, 12);
               return unit;
            }
            case 18: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Same layout as the app-pack install parameters, but for service presets.
               JsonSchemaBuilder.addStringEnumProperty(schema, "id", "Service preset id from list_service_presets (e.g. \"mariadb\"). Required unless polling via jobId.", null, 12);
               JsonSchemaBuilder.addBooleanProperty(schema, "includeAssets", "Fetch sha256-pinned service assets when declared. Default true.");
               JsonSchemaBuilder.addStringEnumProperty(schema, "jobId", "Poll a previously started service-preset install job.", null, 12);
               return unit;
            }
            case 19: {
               JSONObject json = (JSONObject)arg;
               String requestedJob = json.optString("jobId");
               // Same choice as kind 16: a non-blank jobId gives the progress text, otherwise the
               // preset id is named.
               return (!StringUtils.isBlank(requestedJob) ? requestedJob : jobId) != null ? "Let the agent read service-preset install progress"
                     : Strings.join("Install and start the '", json.optString("id"), "' service preset in the guest");
            }
            case 20: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for reading an app window's log: an optional session and a byte cap.
               JsonSchemaBuilder.addStringEnumProperty(schema, "sessionId", "present_app sessionId for a live window. Omit to read the newest app-window log (survives a crashed/exited app).", null, 12);
               JsonSchemaBuilder.addIntegerPropertyWithDefaults(schema, "maxBytes", "Return at most the last N bytes of the log. Default 16384, clamped 256..262144.", 4);
               return unit;
            }
            case 21: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for importing recipes from raw JSON or from a URL with an optional
               // checksum, removing one by id, or clearing all.
               JsonSchemaBuilder.addStringEnumProperty(schema, "json", "Raw GuestRecipeManifest JSON string to validate and import.", null, 12);
               JsonSchemaBuilder.addStringEnumProperty(schema, "url", "HTTPS URL to a GuestRecipeManifest JSON file (max 1 MiB).", null, 12);
               JsonSchemaBuilder.addStringEnumProperty(schema, "sha256", "Optional 64-char hex SHA-256 pin verified against the fetched `url` manifest bytes.", null, 12);
               JsonSchemaBuilder.addStringEnumProperty(schema, "removeId", "Remove a single previously imported pack or service recipe by id.", null, 12);
               JsonSchemaBuilder.addBooleanProperty(schema, "clear", "If true, remove all imported custom recipes.");
               return unit;
            }
            case 22: {
               JSONObject json = (JSONObject)arg;
               String message;
               // Checks run in a fixed order: clear wins over removeId, removeId over url, and
               // with none set the generic import question is used. Example:
               // {"clear":true,"url":"u"} asks to clear.
               if (json.optBoolean("clear", false)) {
                  message = "Clear all imported guest recipes?";
               } else {
                  String removeId = json.optString("removeId");
                  if (!StringUtils.isBlank(removeId)) {
                     message = Strings.join("Remove imported guest recipe '", json.optString("removeId"), "'?");
                  } else {
                     String url = json.optString("url");
                     message = !StringUtils.isBlank(url) ? Strings.join("Import guest recipes from ", json.optString("url"), "?")
                           : "Import custom guest recipe JSON into Haven?";
                  }
               }

               return message;
            }
            case 23: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Both flags choose which catalogue entries a listing includes.
               JsonSchemaBuilder.addBooleanProperty(schema, "includeBuiltIn", "Include compiled-in GuestAppCatalog and GuestServiceCatalog entries. Default true.");
               JsonSchemaBuilder.addBooleanProperty(schema, "includeImported", "Include user-imported custom entries. Default true.");
               return unit;
            }
            case 24: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Parameters for registering a long-running guest service: label, command, loopback
               // port, autostart and MCP settings.
               JsonSchemaBuilder.addStringEnumProperty(schema, "label", "Human-readable name, e.g. \"KiCad MCP\".", null, 4);
               JsonSchemaBuilder.addStringEnumProperty(schema, "command", "Shell command run via /bin/sh -lc in the guest, e.g. 'cd /root/kicad-mcp && UV_LINK_MODE=copy uv run python http_server.py'. Should run in the foreground (Haven owns the process).", null, 4);
               // port goes through addIntegerProperty on the instance, with true passed straight
               // through.
               schema.addIntegerProperty("port", "Loopback TCP port the service listens on inside the guest (e.g. 8766). Multiplexed over the MCP reverse tunnel.", true);
               JsonSchemaBuilder.addBooleanProperty(schema, "autostart", "Re-launch automatically when Haven's MCP endpoint comes up / after app restart. Default true.");
               JsonSchemaBuilder.addBooleanProperty(schema, "isMcp", "True if this service is itself a streamable-HTTP MCP server. Haven then aggregates its tools into its own MCP surface, namespaced 'guest_<id>_<tool>', so you call them through Haven directly. Default false.");
               JsonSchemaBuilder.addStringEnumProperty(schema, "mcpPath", "HTTP path of the guest MCP endpoint when isMcp=true. Default '/mcp'.", null, 12);
               return unit;
            }
            case 25: {
               JSONObject json = (JSONObject)arg;
               String label = json.optString("label");
               String command = json.optString("command");
               // The command passes through StringUtils.truncate with limit 80 before joining; the
               // label does not.
               return Strings.joinAll("Register guest service '", label, "' (runs: ", StringUtils.truncate(80, command), ")");
            }
            case 26: {
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               // Only an id parameter, naming a registered service.
               JsonSchemaBuilder.addStringEnumProperty(schema, "id", "Service id from register_guest_service / list_guest_services.", null, 4);
               return unit;
            }
            case 27: {
               JSONObject json = (JSONObject)arg;
               // A missing id reaches Strings.concat as an empty string.
               return Strings.concat("Start guest service ", json.optString("id"));
            }
            case 28: {
               JSONObject json = (JSONObject)arg;
               // Both id and source are read with optString, so missing values become empty
               // strings in the question.
               return Strings.joinAll("Import rootfs into distro \"", json.optString("id"), "\" from ", json.optString("source"), "?");
            }
            default: {
               // Any kind not listed above, including negative byte values, declares only an id
               // parameter.
               JsonSchemaBuilder schema = (JsonSchemaBuilder)arg;
               JsonSchemaBuilder.addStringEnumProperty(schema, "id", "Service id.", null, 4);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw statement is never reached; it lets the method
         // end without a return after the catch.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions (such as JSONException) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates unchanged and
      // unwrapped.
      throw (T) thrown;
   }
}
