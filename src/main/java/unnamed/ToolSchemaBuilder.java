/*
 * Dispatches on a byte id fixed at construction to one of 30 small tool callbacks. Some ids fill a
 * JsonSchemaBuilder with a tool's input properties and return UnitHolder.INSTANCE; the others read
 * a tool call's JSONObject arguments and return a one-line confirmation question for the user. The
 * id therefore also fixes the argument type: passing the wrong kind of object for an id fails at
 * the cast with ClassCastException, and a null argument fails at the getClass() check.
 */
package unnamed;

import org.json.JSONObject;

public final class ToolSchemaBuilder implements ResultCallback3 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, including negative bytes, falls to
     * the default text-typing schema.
     */
    public final byte $id;

    public ToolSchemaBuilder(byte id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.$id) {
            case 0: {
                JSONObject args = (JSONObject) p0;
                args.getClass();
                // optString returns an empty string rather than null when path is missing, so the
                // prompt still builds; the path goes through StringUtils.truncate with a limit of
                // 60, and a missing profileId leaves the text after "on profile" empty.
                String path = args.optString("path");
                path.getClass();
                return "INSTALL APK from " + StringUtils.truncate(60, path) + " on profile " + args.optString("profileId") + " \u2014 runs as code on this device. Only allow trusted sources.";
            }
            // Fixed confirmation text; the arguments are only null-checked, never read.
            case 1:
                ((JSONObject) p0).getClass();
                return "Enable Wireless debugging on this device?";
            case 2: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // The range and default for timeoutMs exist only in the description text; this
                // branch enforces neither.
                JsonSchemaBuilder.addIntegerProperty(schema, "timeoutMs", "How long to wait for the pairing service to appear, 1000-120000. Default 30000. The clock starts before the dialog opens, since the service can appear immediately.", 4);
                JsonSchemaBuilder.addBooleanProperty(schema, "showPrompt", "Post the direct-reply notification so the code can be typed on-device. Default true; pass false to pair from the workstation instead.");
                // Schema branches return UnitHolder.INSTANCE because their work is the side effect
                // on the builder passed in.
                return UnitHolder.INSTANCE;
            }
            case 3:
                ((JSONObject) p0).getClass();
                // Like id 1, this prompt ignores the argument contents.
                return "Open Wireless debugging so a computer can pair with adb? On the screen that appears, tap \"Pair device with pairing code\" \u2014 Haven watches for the port that only exists while that dialog is open.";
            case 4: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addIntegerProperty(schema, "timeoutMs", "How long to wait for the code, 1000-300000. Default 120000 \u2014 this is a human typing.", 4);
                JsonSchemaBuilder.addBooleanProperty(schema, "pairInApp", "Complete the SPAKE2+/TLS-1.3 pairing handshake on-device (default true). Set false to leave the ephemeral pairing port unconsumed so a LAN workstation can run pairCommand directly.");
                // publicKey is described as applying only when pairInApp is true, yet the two are
                // declared independently of each other.
                JsonSchemaBuilder.addStringProperty(schema, "publicKey", "Optional workstation ~/.android/adbkey.pub line to register with adbd instead of Haven's internal bridge key when pairInApp is true.", null, 12);
                return UnitHolder.INSTANCE;
            }
            case 5: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // Each description states how its value maps onto a logcat option such as -t,
                // --uid, --pid or -T.
                JsonSchemaBuilder.addIntegerProperty(schema, "lines", "Number of recent lines to return (default 200, capped at 5000). Maps to logcat -t.", 4);
                JsonSchemaBuilder.addStringProperty(schema, "filter", "Standard logcat filter expression, e.g. 'NOVA:V *:S' to keep only NOVA-tagged lines, or '*:E' to keep only errors. Appended verbatim to the logcat command.", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "packageName", "Filter to this app only. Resolved to '--uid <uid>' via 'pm list packages -U'. Errors out if the package is not installed.", null, 12);
                JsonSchemaBuilder.addIntegerProperty(schema, "pid", "Filter to this process pid only. Maps to logcat --pid <pid>. Use when you already have the pid (e.g. from a previous capture or pgrep).", 4);
                JsonSchemaBuilder.addStringProperty(schema, "since", "Only return lines after this point. Pass a logcat timestamp ('MM-DD HH:MM:SS.SSS') or an epoch-ms integer. Maps to logcat -T.", null, 12);
                return UnitHolder.INSTANCE;
            }
            case 6: {
                JSONObject args = (JSONObject) p0;
                args.getClass();
                // Builds the scope shown in the log-read prompt; an empty or missing packageName
                // counts as absent, so the precedence is package, then pid, then system-wide.
                String target = args.optString("packageName", "");
                if (target.length() == 0) {
                    target = null;
                }
                Number pid;
                // has() is checked first because optInt returns 0 for a missing key; a present but
                // non-numeric pid still becomes 0 through optInt.
                if (args.has("pid")) {
                    pid = args.optInt("pid");
                } else {
                    pid = null;
                }
                if (target == null) {
                    String pidLabel = null;
                    if (pid != null) {
                        pidLabel = "pid " + pid.intValue();
                    }
                    if (pidLabel == null) {
                        target = "system-wide";
                    } else {
                        target = pidLabel;
                    }
                }
                // For example {"packageName":"com.example","pid":5} gives "(com.example)",
                // {"pid":1234} gives "(pid 1234)", and {} gives "(system-wide)".
                return "Allow agent to read Android logs (" + target + ") via Shizuku for this session?";
            }
            case 7: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // Single integer property; the 5555 default lives only in the description.
                JsonSchemaBuilder.addIntegerProperty(schema, "port", "Loopback adb-over-TCP port to expose (default 5555).", 4);
                return UnitHolder.INSTANCE;
            }
            case 8:
                ((JSONObject) p0).getClass();
                // Ids 8 and 9 are the enable and disable confirmations for adb exposure and, like
                // ids 1 and 3, ignore the argument values.
                return "Expose full adb device control to the workstation over the MCP tunnel?";
            case 9:
                ((JSONObject) p0).getClass();
                return "Disable adb exposure on this device?";
            case 10: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // Both string properties pass 4 as the last argument, whereas every string
                // property whose description says Optional passes 12.
                JsonSchemaBuilder.addStringProperty(schema, "profileId", "Connection profile ID (or the literal string \"local\" for the device filesystem). Use list_connections to find IDs.", null, 4);
                JsonSchemaBuilder.addStringProperty(schema, "path", "Absolute path to the file to open. POSIX absolute for SSH/Local, share-relative for SMB, remote-relative for rclone.", null, 4);
                return UnitHolder.INSTANCE;
            }
            case 11: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // sessionId passes 12 here and in id 12, but 4 in ids 13 and 14, whose
                // descriptions demand an attached terminal tab.
                JsonSchemaBuilder.addStringProperty(schema, "sessionId", "Active session ID (from list_sessions). Optional \u2014 defaults to the sole open terminal session; required only when several are open.", null, 12);
                JsonSchemaBuilder.addIntegerProperty(schema, "maxBytes", "Maximum bytes to return. Default 16384, hard-capped at 262144.", 4);
                return UnitHolder.INSTANCE;
            }
            case 12: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "sessionId", "Active session ID (from list_sessions). Optional \u2014 defaults to the sole open terminal session; required only when several are open. Must have an attached terminal tab.", null, 12);
                // Cursor and dimensions are described as always returned, so only the line list is
                // trimmed by maxLines.
                JsonSchemaBuilder.addBooleanProperty(schema, "includeSemanticSegments", "If true, include each line's OSC 133 prompt-marker segments (PROMPT / COMMAND_INPUT / COMMAND_OUTPUT / COMMAND_FINISHED / ANNOTATION). Default false.");
                JsonSchemaBuilder.addIntegerProperty(schema, "maxLines", "Maximum number of visible-screen lines to include from the top. Default returns all visible rows. Cursor and dimensions are always present regardless.", 4);
                return UnitHolder.INSTANCE;
            }
            case 13: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "sessionId", "Active session ID with an attached terminal tab.", null, 4);
                return UnitHolder.INSTANCE;
            }
            case 14: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "sessionId", "Active session ID with an attached terminal tab.", null, 4);
                // Per its description, enabled has a third state, omission, meaning toggle, so a
                // caller that wants toggling must leave it out rather than send false.
                JsonSchemaBuilder.addBooleanProperty(schema, "enabled", "true = start compose mode, false = stop. Omit to toggle the current state.");
                return UnitHolder.INSTANCE;
            }
            case 15: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addBooleanProperty(schema, "includeTrace", "Include the full tombstone text for each crash. Default true; set false for a short index when the traces are long.");
                return UnitHolder.INSTANCE;
            }
            case 16: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // Ids 16 and 17 declare the same two keys with flag 4; 16 describes an SFTP-only
                // media path while 17 also accepts 'local'.
                JsonSchemaBuilder.addStringProperty(schema, "profileId", "ID of the connected SSH/SFTP profile.", null, 4);
                JsonSchemaBuilder.addStringProperty(schema, "path", "Absolute path of the media file on the SFTP server.", null, 4);
                return UnitHolder.INSTANCE;
            }
            case 17: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "profileId", "Connection profile ID, or 'local' for the device filesystem.", null, 4);
                JsonSchemaBuilder.addStringProperty(schema, "path", "Absolute path of the file on the chosen backend.", null, 4);
                return UnitHolder.INSTANCE;
            }
            case 18: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // url passes 4 and mimeType 12; the accepted schemes listed in the description are
                // not checked here.
                JsonSchemaBuilder.addStringProperty(schema, "url", "URL or content URI to open. http://, https://, file:// (rare; prefer FileProvider URIs) and content:// are accepted.", null, 4);
                JsonSchemaBuilder.addStringProperty(schema, "mimeType", "Optional MIME hint, e.g. 'video/mp4', 'application/vnd.apple.mpegurl' for HLS. Auto-detected from URL extension when omitted.", null, 12);
                return UnitHolder.INSTANCE;
            }
            case 19: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // Two alternative sources are described, profileId plus path or url, and every
                // property passes 12, so the schema itself picks neither.
                JsonSchemaBuilder.addStringProperty(schema, "profileId", "Backend holding the file: \"local\" for the device / proot-guest cache (default), or an SSH/SMB/rclone profile id. Used with `path`.", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "path", "Absolute path of the image/audio file on that backend.", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "url", "Alternative to profileId+path: an http(s) URL to fetch the media from (e.g. a serve_file loopback URL).", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "mimeType", "Optional MIME, e.g. 'image/png' or 'audio/mpeg'. Inferred from the file otherwise; set it for audio.", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "caption", "Optional one-line caption shown above the media.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schema, "autoPlay", "Audio only: start playback as soon as the sheet appears. Defaults to false.");
                return UnitHolder.INSTANCE;
            }
            case 20: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addBooleanProperty(schema, "plain", "Skip the user's sessionManager preference and exec a bare login shell directly. Default false (UI-equivalent behaviour).");
                // mode names three literal values in its description but is declared as a plain
                // string property.
                JsonSchemaBuilder.addStringProperty(schema, "mode", "Local shell mode (#837): \"PROOT\" (default), \"ANDROID_SHELL\", or \"SHIZUKU\".", null, 12);
                return UnitHolder.INSTANCE;
            }
            case 21: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "url", "http(s) URL resolving to a .ttf/.otf, or a .zip of them (no HTML wrapper). WOFF/WOFF2 are not supported.", null, 4);
                return UnitHolder.INSTANCE;
            }
            case 22: {
                JSONObject args = (JSONObject) p0;
                args.getClass();
                // Same pattern as id 0 with a wider limit of 80; a missing url becomes an empty
                // string before truncation rather than null.
                String url = args.optString("url");
                url.getClass();
                return "Download terminal font from " + StringUtils.truncate(80, url) + "?";
            }
            case 23: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "sourceUrl", "URL ffmpeg should read from. http(s)://, file://, or any protocol ffmpeg supports.", null, 4);
                // sourceUrl and container pass 4, while the encoders and outputName pass 12,
                // matching which descriptions name a default.
                JsonSchemaBuilder.addStringProperty(schema, "container", "Output container, e.g. 'mp4', 'mkv', 'webm'. Determines the file extension.", null, 4);
                JsonSchemaBuilder.addStringProperty(schema, "videoEncoder", "Video codec, e.g. 'libx264', 'libx265', 'copy'. Default: copy.", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "audioEncoder", "Audio codec, e.g. 'aac', 'libopus', 'copy'. Default: copy.", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "outputName", "Optional output filename (without extension). Default: 'agent-convert-<timestamp>'.", null, 12);
                return UnitHolder.INSTANCE;
            }
            case 24: {
                JSONObject args = (JSONObject) p0;
                args.getClass();
                // container has no default in the id 23 schema but falls back to mp4 here, and
                // both encoders fall back to copy; for {"container":"mkv"} the prompt reads
                // "Transcode source → mkv (video: copy, audio: copy)?".
                String container = args.optString("container", "mp4");
                String videoEnc = args.optString("videoEncoder", "copy");
                String audioEnc = args.optString("audioEncoder", "copy");
                return "Transcode source \u2192 " + container + " (video: " + videoEnc + ", audio: " + audioEnc + ")?";
            }
            case 25: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "name", "Exact clientInfo.name to un-pair, as shown by list_paired_clients.", null, 4);
                return UnitHolder.INSTANCE;
            }
            case 26: {
                JSONObject args = (JSONObject) p0;
                args.getClass();
                // A missing name is shown as '?', so {} still yields a complete question.
                return "Un-pair MCP client '" + args.optString("name", "?") + "' from Haven?";
            }
            case 27: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "profileId", "Optional: only consider sessions that belonged to this profile (from list_connections). Omit for the most recent exit on any profile.", null, 12);
                return UnitHolder.INSTANCE;
            }
            case 28: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                JsonSchemaBuilder.addStringProperty(schema, "profileId", "Connection profile ID, or 'local' for the device filesystem.", null, 4);
                // path passes 12 here, unlike ids 10, 16 and 17 where it passes 4; its description
                // gives a different default per backend.
                JsonSchemaBuilder.addStringProperty(schema, "path", "Directory path to list. Default '/' (POSIX backends), '' (rclone root), '/' for local synthetic-roots view.", null, 12);
                return UnitHolder.INSTANCE;
            }
            default: {
                JsonSchemaBuilder schema = (JsonSchemaBuilder) p0;
                schema.getClass();
                // Reached for any id not listed above; text is the only property passing 4, and
                // the doubled backslashes in the descriptions leave single ones in the strings,
                // e.g. `\\s*$` arrives as \s*$.
                JsonSchemaBuilder.addStringProperty(schema, "text", "Text to type. `submitKey` is appended automatically.", null, 4);
                JsonSchemaBuilder.addStringProperty(schema, "sessionId", "SSH session id from list_sessions. Optional \u2014 defaults to the SSH session carrying the MCP reverse tunnel on port 8730 (which, in the agent-drives-its-own-conversation case, is the session running the agent's REPL). For unrelated sessions, pass this explicitly.", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "promptPattern", "Regex matched against the tail of the SSH scrollback to trigger delivery. Default `[\\$#%>\u276f]\\s*$` matches the trailing prompt glyph of common interactive shells (bash `$`, root `#`, csh `%`, traditional `>`, fish/Claude Code/starship `\u276f`) at end-of-line. For specific programs, supply a pattern that matches their input prompt \u2014 e.g. `\\[y/N\\]\\s*$` or `Password:\\s*$` or `(?:postgres|mydb)=#\\s*$`. ANSI escapes are stripped before matching; regex is MULTILINE.", null, 12);
                JsonSchemaBuilder.addStringProperty(schema, "submitKey", "Key bytes sent after the text. Default `\\r` \u2014 what TTYs in cooked mode translate to NL, and what programs in raw mode (Claude Code, vim, less, fzf, readline-based shells) read as Enter. Use `\\n` for line-buffered programs reading stdin directly without a tty. Use `\"\"` (empty) to leave the text in the input buffer without submitting (e.g. pre-fill a prompt the user will edit).", null, 12);
                JsonSchemaBuilder.addIntegerProperty(schema, "timeoutSeconds", "Give up if the prompt hasn't appeared in this many seconds. Default 60.", 4);
                return UnitHolder.INSTANCE;
            }
        }
    }
}
