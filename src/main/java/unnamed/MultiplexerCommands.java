/*
 * One single-argument callback whose behaviour is chosen by the byte kind fixed at construction,
 * and invoke switches on it. Kinds 0, 7 and 9 add properties to a JsonSchemaBuilder, and kinds 1,
 * 8 and 10 turn the matching JSON arguments into a yes/no prompt, for a camera capture and a
 * serial-to-TCP bridge. Kinds 2 to 6 and 11 to 14 are small projections: a pair member, an
 * iterator, identity, a null test and byte counts. Kinds 15 and 16 install a shell or an "sftp"
 * subsystem request on a HandlerHolder. Kind 17 and everything above it build shell commands that
 * attach to or stop a named terminal multiplexer session.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class MultiplexerCommands implements ResultCallback3 {
    public final byte kind;

    public MultiplexerCommands(byte b) {
        this.kind = b;
    }

    // Quotes a value as one word of the inner sh -c script, which itself sits inside single quotes.
    private static String shellArg(String value) {
        // The first pass wraps the value in single quotes and turns each embedded quote into '\''
        // so the inner sh reads it as one word; for example, it's becomes 'it'\''s'.
        String quoted = "'" + value.replace("'", "'\\''") + "'";
        // The second pass applies the same rewrite to every quote of that result so it survives
        // the outer single-quoted script: ab becomes 'ab' and then '\''ab'\''. The outer shell
        // reads this as closing its quote, a literal quote, ab, a literal quote and reopening, so
        // the inner sh sees 'ab'.
        return quoted.replace("'", "'\\''");
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 6 reads z, and it stays true just when the argument is null.
        boolean z = true;
        // Cases that work by side effect on their argument return this shared unit value instead
        // of a result.
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.kind) {
            case 0: {
                JsonSchemaBuilder schemaBuilder = (JsonSchemaBuilder) obj;
                schemaBuilder.getClass();
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder, "lensFacing", "Which camera: \"back\" (default), \"front\", or \"external\".", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder, "maxWidth", "Downscale the returned image to at most this many pixels wide (160–4096, default 1024) — the same knob capture_haven_ui exposes.", 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder, "timeoutMs", "Max wait for the camera to open and deliver a frame (1000–15000, default 4000).", 4);
                return unitHolder;
            }
            case 1: {
                JSONObject jsonObject = (JSONObject) obj;
                jsonObject.getClass();
                // The prompt names the lensFacing value, falling back to back when the key is
                // absent.
                return Strings.concat("Capture one frame from the phone's ", jsonObject.optString("lensFacing", "back"), " camera?");
            }
            case 2: {
                Pair2 pair = (Pair2) obj;
                pair.getClass();
                return (CharSequence) pair.first;
            }
            case 3: {
                KeyIterator keyIterator = (KeyIterator) obj;
                keyIterator.getClass();
                return keyIterator.iterator();
            }
            case 4: {
                Iterable iterable = (Iterable) obj;
                iterable.getClass();
                return iterable.iterator();
            }
            case 5:
                return obj;
            case 6:
                if (obj != null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 7: {
                JsonSchemaBuilder schemaBuilder = (JsonSchemaBuilder) obj;
                schemaBuilder.getClass();
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder, "sessionId", "The live serial session to expose (from list_sessions).", null, 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder, "port", "Loopback TCP port to bind (1024–65535). Omit for an OS-assigned free port.", 4);
                return unitHolder;
            }
            case 8: {
                JSONObject jsonObject = (JSONObject) obj;
                jsonObject.getClass();
                // optString without a fallback never yields null, so the getClass check passes and
                // the id is shortened with StringUtils.abbreviate and 8 before it enters the
                // prompt.
                String optString2 = jsonObject.optString("sessionId");
                optString2.getClass();
                return Strings.concat("Expose serial session ", StringUtils.abbreviate(8, optString2), "… on a local TCP port?");
            }
            case 9: {
                JsonSchemaBuilder schemaBuilder = (JsonSchemaBuilder) obj;
                schemaBuilder.getClass();
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder, "sessionId", "The bridged session id (from list_serial_bridges).", null, 4);
                return unitHolder;
            }
            case 10: {
                JSONObject jsonObject = (JSONObject) obj;
                jsonObject.getClass();
                String optString3 = jsonObject.optString("sessionId");
                optString3.getClass();
                return Strings.concat("Stop the TCP bridge for serial session ", StringUtils.abbreviate(8, optString3), "…?");
            }
            case 11:
                // Counts the bytes left between position and limit, not the buffer's capacity.
                return Integer.valueOf(((ByteBuffer) obj).remaining());
            case 12:
                return Integer.valueOf(((byte[]) obj).length);
            case 13:
                return Integer.valueOf(((byte[]) obj).length);
            case 14:
                // Sizes the second member of the pair, which must be a byte[]; anything else
                // raises ClassCastException.
                return Integer.valueOf(((byte[]) ((Pair2) obj).second).length);
            case 15: {
                HandlerHolder handlerHolder = (HandlerHolder) obj;
                // Both handler cases build their request, clear its changed flag and only then
                // pass it to setHandler.
                ShellRequest shellRequest = new ShellRequest(null);
                shellRequest.changed = false;
                handlerHolder.setHandler(shellRequest);
                return unitHolder;
            }
            case 16: {
                HandlerHolder handlerHolder = (HandlerHolder) obj;
                SubsystemRequest sseMessage = new SubsystemRequest(null);
                SeqBlock seqBlock = new SeqBlock(null);
                Charset charset = Charsets.UTF_8;
                byte[] bytes = "sftp".getBytes(charset);
                bytes.getClass();
                // payloadLength comes from the UTF-8 encoding of "sftp", which is 4 bytes. It is
                // set before the payload, and setWritableFields runs only after both fields are in
                // place.
                long payloadLength = (long) bytes.length;
                seqBlock.changed = true;
                seqBlock.payloadLength = payloadLength;
                // A second, separate byte array is encoded for the payload rather than reusing
                // bytes.
                byte[] bytes2 = "sftp".getBytes(charset);
                bytes2.getClass();
                seqBlock.changed = true;
                seqBlock.payload = bytes2;
                seqBlock.setWritableFields();
                sseMessage.block = seqBlock;
                sseMessage.changed = false;
                handlerHolder.setHandler(sseMessage);
                return unitHolder;
            }
            case 17: {
                // Cases 17 to 28 alternate. Odd kinds build an attach-or-create command that
                // prints a notice when the tool is not installed, and even kinds build the
                // matching stop command for the same tool.
                String str = shellArg((String) obj);
                // exec replaces the remote shell with sh and then sh with the multiplexer. The
                // Java "\\;" is \; in the script, so the inner sh passes a bare ; to the tool as a
                // separator between chained commands.
                return JsonBuilder.format(str, "exec sh -c 'if ! command -v tmux >/dev/null 2>&1; then echo \"Haven: tmux not found. Install it (e.g. apt install tmux) or change session manager in connection settings.\"; else exec tmux new-session -A -s ", str, " \\; set -gq allow-passthrough on \\; set -gq mouse on; fi'");
            }
            case 18: {
                String str = shellArg((String) obj);
                // Stop commands run without exec and extend PATH with common user and package
                // install directories, so the tool can be found when those are not in the default
                // PATH.
                return JsonBuilder.format(str, "sh -c 'PATH=\"$PATH:/opt/homebrew/bin:/usr/local/bin:$HOME/.local/bin:$HOME/.cargo/bin\"; tmux kill-session -t ", str, "'");
            }
            case 19: {
                String str = shellArg((String) obj);
                return JsonBuilder.format(str, "exec sh -c 'if ! command -v zellij >/dev/null 2>&1; then echo \"Haven: zellij not found. See https://zellij.dev/documentation/installation or change session manager in connection settings.\"; else exec zellij attach ", str, " --create; fi'");
            }
            case 20: {
                String str = (String) obj;
                str.getClass();
                str = shellArg(str);
                // The quoted name appears twice, so plain concatenation builds this command. Both
                // steps send their errors to /dev/null, so a session that is already gone produces
                // no output.
                return "sh -c 'PATH=\"$PATH:/opt/homebrew/bin:/usr/local/bin:$HOME/.local/bin:$HOME/.cargo/bin\"; zellij kill-session " + str + " 2>/dev/null; zellij delete-session " + str + " 2>/dev/null'";
            }
            case 21: {
                String str = shellArg((String) obj);
                return JsonBuilder.format(str, "exec sh -c 'if ! command -v screen >/dev/null 2>&1; then echo \"Haven: screen not found. Install it (e.g. apt install screen) or change session manager in connection settings.\"; else exec screen -dRR ", str, "; fi'");
            }
            case 22: {
                String str = shellArg((String) obj);
                return JsonBuilder.format(str, "sh -c 'PATH=\"$PATH:/opt/homebrew/bin:/usr/local/bin:$HOME/.local/bin:$HOME/.cargo/bin\"; screen -S ", str, " -X quit'");
            }
            case 23: {
                String str = shellArg((String) obj);
                return JsonBuilder.format(str, "exec sh -c 'if ! command -v byobu >/dev/null 2>&1; then echo \"Haven: byobu not found. Install it (e.g. apt install byobu) or change session manager in connection settings.\"; else exec byobu new-session -A -s ", str, " \\; set -gq mouse on; fi'");
            }
            case 24: {
                String str = shellArg((String) obj);
                return JsonBuilder.format(str, "sh -c 'PATH=\"$PATH:/opt/homebrew/bin:/usr/local/bin:$HOME/.local/bin:$HOME/.cargo/bin\"; byobu kill-session -t ", str, "'");
            }
            case 25: {
                String str = shellArg((String) obj);
                return JsonBuilder.format(str, "exec sh -c 'if ! command -v herdr >/dev/null 2>&1; then echo \"Haven: Herdr not found. See https://herdr.dev or change session manager in connection settings.\"; else exec herdr --session ", str, "; fi'");
            }
            case 26: {
                String str = (String) obj;
                str.getClass();
                str = shellArg(str);
                // The || true only hides a failed stop's exit status; delete runs after the ;
                // either way.
                return "sh -c 'PATH=\"$PATH:/opt/homebrew/bin:/usr/local/bin:$HOME/.local/bin:$HOME/.cargo/bin\"; herdr session stop " + str + " --json >/dev/null 2>&1 || true; herdr session delete " + str + " --json >/dev/null 2>&1'";
            }
            case 27: {
                String str = (String) obj;
                str.getClass();
                str = shellArg(str);
                // Tries to attach first and creates the session only when attach fails. Unlike the
                // other attach commands, the attach step is not exec'd, so the exec of new-session
                // happens only on that failure path.
                return "exec sh -c 'if ! command -v psmux >/dev/null 2>&1; then echo \"Haven: psmux not found. See https://github.com/psmux/psmux or change session manager in connection settings.\"; else psmux attach -t " + str + " || exec psmux new-session -s " + str + "; fi'";
            }
            case 28: {
                String str = shellArg((String) obj);
                return JsonBuilder.format(str, "sh -c 'PATH=\"$PATH:/opt/homebrew/bin:/usr/local/bin:$HOME/.local/bin:$HOME/.cargo/bin\"; psmux kill-session -t ", str, "'");
            }
            // Any other kind, including negative bytes and values above 28, lands here. This
            // attach command also extends PATH before looking up the tool.
            default: {
                String str = shellArg((String) obj);
                return JsonBuilder.format(str, "exec sh -c 'PATH=\"$PATH:$HOME/.local/bin:$HOME/.cargo/bin\"; if ! command -v rmux >/dev/null 2>&1; then echo \"Haven: rmux not found. See https://github.com/Helvesec/rmux or change session manager in connection settings.\"; else exec rmux new-session -A -s ", str, " \\; set -gq allow-passthrough on \\; set -gq mouse on; fi'");
            }
        }
    }
}
