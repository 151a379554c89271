/*
 * Bundles many small callbacks behind one Function1 implementation, with a byte chosen at
 * construction deciding which behavior invoke runs. Most branches fill a JsonSchemaBuilder with
 * property names and descriptions for connection-profile, tunnel, port-knock, SPA and SSH-session
 * operations, then return UnitHolder.INSTANCE. Other branches turn a JSONObject of arguments into
 * a question string, test or map plain strings, or build an SSH engine object for a
 * ConnectionProfile. Calls share no state: an instance reads only its selector, so one instance
 * can be reused freely. The caller must pass the argument type that the selected branch casts to.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 type, so invoke takes and returns Object and the compiler checks no
 * argument types. A mismatch between selector and argument shows up only at run time, as a
 * ClassCastException from the branch's cast.
 */
public final class ProfileToolFunction implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 through 28 have their own cases, and any other byte,
     * negatives included, falls to the default branch. Being final, it cannot change after
     * construction, so an instance keeps one behavior for its whole life.
     */
    public final byte selector;

    /**
     * Accepts any byte without checking it. An out-of-range selector is not rejected here; it
     * sends every later call to the default branch.
     */
    public ProfileToolFunction(byte selector) {
        this.selector = selector;
    }

    /**
     * Runs the branch for this.selector on the single argument. Schema branches return
     * UnitHolder.INSTANCE, question branches a String, predicate branches a boxed Boolean, and the
     * engine and default branches return objects from other classes.
     */
    @Override
    public final Object invoke(Object value) {
        // Every case ends in a return, so no case falls through to the next even though none has a
        // break.
        switch (this.selector) {
            case 0:
                // Pairs a session name with itself, so the same string fills both halves of the
                // pair. For example, "work" becomes the pair ("work", "work").
                String sessionName = (String) value;
                return Tuples.pairOf(sessionName, sessionName);
            case 1:
                // Predicate that is true only for a non-empty string: "" yields false and " "
                // yields true, because length counts whitespace. A null argument throws
                // NullPointerException at length().
                return Boolean.valueOf(((String) value).length() > 0);
            case 2:
                // Unwraps a ValueHolder2 by returning its getValue result without changing it.
                ValueHolder2 valueHolder = (ValueHolder2) value;
                // An auth method's line in the profile's authMethods text.
                return valueHolder.getValue();
            case 3:
                // Ignores its argument and returns Unit, acting as a no-op callback. Case 4 below
                // does the same.
                return UnitHolder.INSTANCE;
            case 4:
                return UnitHolder.INSTANCE;
            case 5:
                // Declares the arguments of a standalone SPA test: target host, the encryption key
                // and optional HMAC key with their base64 flags, the access spec, allow mode with
                // its explicit IP, and the UDP port. Case 6 reads two of these keys, host and
                // spaAccessSpec, to build its question.
                JsonSchemaBuilder o = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(o, "host", "Hostname or IP literal to send the SPA packet to.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(o, "spaKey", "Rijndael/AES key.", null, 4);
                JsonSchemaBuilder.addBooleanProperty(o, "spaKeyBase64", "True if spaKey is base64.");
                JsonSchemaBuilder.addStringEnumProperty(o, "spaHmacKey", "Optional HMAC-SHA256 key.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(o, "spaHmacKeyBase64", "True if spaHmacKey is base64.");
                JsonSchemaBuilder.addStringEnumProperty(o, "spaAccessSpec", "proto/port token(s), e.g. 'tcp/22'.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(o, "allowMode", "SOURCE | RESOLVE | EXPLICIT. Default SOURCE.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(o, "explicitIp", "Allow-IP/CIDR for EXPLICIT mode.", null, 12);
                // The default port named in the description is only text. Nothing in this branch
                // applies 62201, so any defaulting is done by whatever reads the arguments.
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(o, "spaPort", "Destination UDP port (default 62201).", 4);
                return UnitHolder.INSTANCE;
            case 6:
                JSONObject jsonInput = (JSONObject) value;
                return "Send test SPA (" + jsonInput.optString("spaAccessSpec") + ") to " + jsonInput.optString("host") + '?';
            case 7:
                // Schema with a profile id and an entry limit. The default of 10 and maximum of
                // 100 appear only in the description; this branch passes no bounds to the builder.
                JsonSchemaBuilder schemaBuilder15 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder15, "profileId", "Profile id from list_connections.", null, 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder15, "limit", "Max entries to return (default 10, max 100).", 4);
                return UnitHolder.INSTANCE;
            case 8:
                // Schema with only a profile id. Case 9 adds an optional session name to the same
                // profile id property, while case 11 writes its own description for that field.
                JsonSchemaBuilder schemaBuilder14 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder14, "profileId", "Profile id from list_connections.", null, 4);
                return UnitHolder.INSTANCE;
            case 9:
                JsonSchemaBuilder schemaBuilder13 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder13, "profileId", "Profile id from list_connections.", null, 4);
                // The attach-or-create and picker-skipping behavior is written only in this
                // description text. Nothing in the branch does more than declare the property.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder13, "sessionName", "Optional. SSH session-manager (tmux/zellij/screen) session to attach or create — attaches if it already exists, creates it otherwise. Skips the interactive session picker. Ignored for transports/profiles without a session manager.", null, 12);
                return UnitHolder.INSTANCE;
            case 10:
                // Schema for running one remote command over a saved SSH profile, with a timeout
                // and an output cap.
                JsonSchemaBuilder o2 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(o2, "profileId", "Saved SSH profile id (from list_connections).", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(o2, "command", "Command line passed to the remote user's shell via SSH exec, e.g. 'uptime' or 'systemctl status nginx'.", null, 4);
                // The range 1000–300000 and the default of 30000 exist only in the description
                // text. The builder call receives no bounds, so out-of-range values are not
                // blocked by the schema built here.
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(o2, "timeoutMs", "Abort after this many ms, returning partial output with timedOut:true. Default 30000, range 1000–300000.", 4);
                // The 8000-character default and the last-N-chars rule are likewise description
                // text only.
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(o2, "maxOutputChars", "Cap stdout and stderr to their last N chars each. Default 8000.", 4);
                return UnitHolder.INSTANCE;
            case 11:
                JsonSchemaBuilder o3 = (JsonSchemaBuilder) value;
                // Same single profile id as case 8, but with disconnect-specific wording.
                JsonSchemaBuilder.addStringEnumProperty(o3, "profileId", "ID of the connection profile to disconnect.", null, 4);
                return UnitHolder.INSTANCE;
            case 12:
                // Schema for answering a stalled connect's password prompt: the password or
                // passphrase, an optional username override, and a flag to store the password.
                // Case 13 supplies the matching question.
                JsonSchemaBuilder schemaBuilder12 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder12, "password", "The host/account password or the encrypted key's passphrase to unlock the stalled connect.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder12, "username", "Optional. Override the login username for this attempt.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder12, "rememberPassword", "Optional. Persist the password on the profile (default false).");
                return UnitHolder.INSTANCE;
            case 13:
                // Ignores its argument entirely, so the question is the same fixed text whatever
                // password or username was supplied. No secret from the arguments ends up in the
                // returned string.
                return "Answer Haven's pending connection password prompt?";
            case 14:
                // Schema for resolving a session picker: a session name to attach to, or a
                // createNew flag to start a new session. Case 16 turns these same two keys into
                // its question.
                JsonSchemaBuilder schemaBuilder11 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder11, "sessionName", "Existing remote session to attach to (from get_pending_session_picker.sessionNames). Omit and set createNew=true to start a new one.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder11, "createNew", "Create a new session instead of attaching to an existing one (default false).");
                return UnitHolder.INSTANCE;
            case 15:
                JsonSchemaBuilder schemaBuilder10 = (JsonSchemaBuilder) value;
                // The rule's owning profile and its forward type. LOCAL, REMOTE and DYNAMIC are
                // listed only in the description text.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder10, "profileId", "Owning profile ID.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder10, "type", "LOCAL | REMOTE | DYNAMIC.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder10, "bindAddress", "Bind address. Default 127.0.0.1.", null, 12);
                // bindPort is the only property in this file added through the instance method
                // addIntegerProperty with a boolean argument, rather than through the static
                // addIntegerPropertyWithDefaults helper that every other integer property uses.
                schemaBuilder10.addIntegerProperty("bindPort", "Bind port. 0 = OS picks (REMOTE only).", true);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder10, "targetHost", "Target host (LOCAL/REMOTE only). Ignored for DYNAMIC.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder10, "targetPort", "Target port (LOCAL/REMOTE only). Ignored for DYNAMIC.", 4);
                return UnitHolder.INSTANCE;
            case 16:
                JSONObject j11 = (JSONObject) value;
                // optBoolean with a false default means a missing createNew selects the attach
                // wording. For example, {"createNew":true} gives the create question whatever
                // sessionName holds, and {"sessionName":"work"} gives Attach to remote session
                // "work"?
                if (j11.optBoolean("createNew", false)) return "Create a new remote session?";
                // With no sessionName, optString yields "" and the question reads Attach to remote
                // session ""?
                return "Attach to remote session \"" + j11.optString("sessionName") + "\"?";
            case 17:
                JsonSchemaBuilder jsonSchemaBuilder = (JsonSchemaBuilder) value;
                // One rule id, the only key that case 18 reads.
                JsonSchemaBuilder.addStringEnumProperty(jsonSchemaBuilder, "ruleId", "ID of the rule to remove.", null, 4);
                return UnitHolder.INSTANCE;
            case 18:
                JSONObject jsonObject = (JSONObject) value;
                // optString returns "" when ruleId is missing, so the question still builds. The
                // id and the count 8 are passed to StringHelpers.takeFirst, and an ellipsis is
                // appended whatever that call returns.
                String ruleId = jsonObject.optString("ruleId");
                return "Remove port-forward rule " + StringHelpers.takeFirst(8, ruleId) + "…?";
            case 19:
                // Routing schema with two ways to route: a tunnel id, or a proxy type with host,
                // port and optional credentials, plus a clear flag. The description calls tunnel
                // and proxy mutually exclusive, but nothing in this branch enforces that.
                JsonSchemaBuilder schemaBuilder9 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder9, "profileId", "Profile id from list_connections.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder9, "tunnelConfigId", "Tunnel id to route through. Mutually exclusive with proxyType.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder9, "proxyType", "SOCKS5 | SOCKS4 | HTTP. Pair with proxyHost + proxyPort.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder9, "proxyHost", "Proxy host. Required when proxyType is set.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder9, "proxyPort", "Proxy port. Default 1080 (SOCKS) / 8080 (HTTP).", 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder9, "proxyUser", "Proxy username, when the proxy requires authentication (#227). Optional. SOCKS4 sends userid only.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder9, "proxyPassword", "Proxy password for SOCKS5 (RFC 1929) / HTTP Basic auth (#227). Optional; ignored for SOCKS4.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder9, "clear", "If true, clear both tunnelConfigId and proxyType. Profile routes direct.");
                return UnitHolder.INSTANCE;
            case 20:
                // Schema for editing an existing profile: a profile id plus optional replacements
                // for general fields and per-transport settings. Many keys repeat ones in case 21
                // with separately written descriptions, so a renamed key or changed wording has to
                // be made in both branches to stay consistent.
                JsonSchemaBuilder schemaBuilder8 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "profileId", "Profile id from list_connections.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "label", "New user-facing label.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "host", "New hostname or IP.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder8, "port", "New TCP port.", 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "username", "New username (SSH/SMB).", null, 12);
                // Here a single password key is described as mapping onto the profile's transport.
                // Case 21 instead declares separate vncPassword, rdpPassword and spicePassword
                // keys alongside a generic password.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "password", "New password (stored encrypted). Mapped to the profile's transport (SSH/VNC/RDP/SMB). Pass an empty string to clear it.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "keyId", "SSH only: id of a saved key (list_ssh_keys). Empty string clears.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "sshOptions", "SSH only: replace the profile's ssh_config-style option lines (e.g. 'HavenSshEngine sshlib' opts this profile into the EXPERIMENTAL sshlib engine for the whole connection — terminal, exec, SFTP and tunnels; it refuses jump/proxy, FIDO2, OpenSSH certs and MFA chains). Empty string clears. Ignored on non-SSH profiles (USB-serial packs its line format here).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "remoteCommand", "SSH only (#436): run this command via an SSH exec request instead of a login shell (e.g. 'tmux new -A -s work'). Empty string clears (back to the normal shell).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "bindAddress", "SSH only (#636): local address the outgoing SSH socket binds to (ssh -b). Direct connections only — refused on profiles with a proxy or jump host. Empty string clears.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "requestPty", "SSH only (#436): allocate a PTY for remoteCommand (tmux needs one). Ignored when remoteCommand is empty.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "jumpProfileId", "SSH only: id of the SSH profile to jump through (ssh -J). The target host is dialled from the jump host, so it may be an address only the jump can reach. Empty string clears.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "ignoreSavedKeys", "SSH-family only: force password-only auth, never offer saved keystore keys (#121).");
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "useMosh", "SSH only: use Mosh on top of the SSH bootstrap.");
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "forwardAgent", "SSH only: enable SSH agent forwarding. Keys with a stored passphrase (or none) are exposed to the remote's ssh-agent socket (#377).");
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "vncSshForward", "VNC only: tunnel through a saved SSH profile (set vncSshProfileId).");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "vncSshProfileId", "VNC only: SSH profile id to tunnel through. Empty string clears.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "openaiPathPrefix", "OPENAI only: path prefix inserted before /v1 (e.g. \"/api\"). Empty string clears.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "protocol", "OPENAI only: wire protocol — OPENAI (default), OLLAMA, ANTHROPIC, or GEMINI. Empty string clears (back to OPENAI).", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "rdpSshForward", "RDP only: tunnel through a saved SSH profile (set rdpSshProfileId).");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "rdpSshProfileId", "RDP only: SSH profile id to tunnel through. Empty string clears.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "smbSshForward", "SMB only: tunnel through a saved SSH profile (set smbSshProfileId).");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "smbSshProfileId", "SMB only: SSH profile id to tunnel through. Empty string clears.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "spiceSshForward", "SPICE only: tunnel through a saved SSH profile (set spiceSshProfileId).");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "spiceSshProfileId", "SPICE only: SSH profile id to tunnel through. Empty string clears.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "keyboardLayout", "RDP/SPICE only (#606): keyboard layout tag (e.g. \"es-ES\", \"en-US\", \"de-DE\", \"fr-FR\"). Empty string clears (reverts to device locale).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "glkvmPassword", "GLKVM only: web-UI password (stored encrypted). Empty string clears.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder8, "glkvmPort", "GLKVM only: HTTPS port (default 443).", 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "glkvmTargetLayout", "GLKVM only: target OS keyboard layout, \"uk\" or \"us\". Empty string clears.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "glkvmSshForward", "GLKVM only: tunnel through a saved SSH profile (set glkvmSshProfileId).");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "glkvmSshProfileId", "GLKVM only: SSH profile id to tunnel through. Empty string clears.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "moshServerCommand", "Mosh only: override the command Haven runs over SSH to start mosh-server (default 'mosh-server new -s -c 256 …'). It must print a 'MOSH CONNECT <port> <key>' line, which Haven parses to find the session — so a wrapper can point Haven at a different port (e.g. scripts/mosh-fault-rig.py bootstrap, which puts a fault-injecting relay in front). Empty string restores the default.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "usbForwardVidPid", "SSH only: VID:PID of a phone-attached USB device (e.g. '1050:0406' — see list_usb_devices) to auto-export over USB/IP whenever this profile connects. Haven opens the device, starts the usbip server on loopback, adds the remote forward, and runs `usbip attach` on the host, re-attaching after a tunnel drop. Empty string clears (no auto-forward).", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "forwardX11", "SSH only (#605): enable or disable one-tap X11 forwarding (DISPLAY=localhost:10.0 over -R 6010).");
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "forwardPulseAudio", "SSH only (#605): enable or disable one-tap PulseAudio forwarding (PULSE_SERVER=tcp:127.0.0.1:14713 over -R 14713:127.0.0.1:4713).");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "localShellMode", "LOCAL only (#837): \"PROOT\", \"ANDROID_SHELL\", or \"SHIZUKU\".", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "localShellRoot", "LOCAL/ANDROID_SHELL only (#894): opt-in root shell via `su`.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "localWorkingDir", "LOCAL/ANDROID_SHELL only (#894): initial working directory (e.g. \"/\"; empty string clears back to default).", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder8, "localColorPrompt", "LOCAL/ANDROID_SHELL only (#897): enable colored mksh prompt.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "localCustomPs1", "LOCAL/ANDROID_SHELL only (#897): custom PS1 string (empty string clears).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "localShellCommand", "LOCAL/ANDROID_SHELL only (#897): custom shell executable path (empty string clears back to /system/bin/sh).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder8, "prootDistroId", "LOCAL/PROOT only: distro id to pin to (empty string clears back to active distro).", null, 12);
                // This description gives -1 a clearing meaning, while case 21's version of the
                // same key lists only 0 and omission. The integer helper call itself is identical
                // in both branches.
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder8, "serverAliveIntervalSeconds", "SSH only (#895): keepalive interval in seconds (`ServerAliveInterval`). 0 disables keepalives; -1 clears any override back to Haven's 15-second default.", 4);
                return UnitHolder.INSTANCE;
            case 21:
                // Schema for creating a profile, the largest in the file. Common fields come
                // first, then blocks grouped by connection type: local shell, SMB, VNC, RDP,
                // SPICE, GLKVM, email, OpenAI-style endpoints, SSH, port knocking, USB serial and
                // Reticulum. Case 22 reads connectionType, label, host, localShellMode, tunnelOnly
                // and portKnockSequence from arguments of this shape.
                JsonSchemaBuilder schemaBuilder7 = (JsonSchemaBuilder) value;
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "label", "User-facing label.", null, 4);
                // connectionType is a free string whose allowed values are written only in the
                // description. Case 22 compares it exactly against "GUEST" and "LOCAL", so input
                // in another case, such as "local", takes the host branch there.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "connectionType", "SSH | SMB | VNC | RDP | SPICE | GLKVM | EMAIL | BTSERIAL | BLESERIAL | USBSERIAL | RETICULUM | GUEST | LOCAL.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "host", "Target hostname or IP. For EMAIL this is the optional tunnel ingress/bastion (SPA/knock target), NOT the mail server — leave blank for a direct IMAP connection. Ignored for GUEST and LOCAL.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "localShellMode", "LOCAL only (#837): \"PROOT\" (default), \"ANDROID_SHELL\", or \"SHIZUKU\".", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "localShellRoot", "LOCAL/ANDROID_SHELL only (#894): opt-in root shell via `su`. Default false.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "localWorkingDir", "LOCAL/ANDROID_SHELL only (#894): initial working directory (e.g. \"/\"). Omit for the default app home directory.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "localColorPrompt", "LOCAL/ANDROID_SHELL only (#897): enable a colored mksh prompt showing user@host, working directory, and last non-zero exit code. Default false.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "localCustomPs1", "LOCAL/ANDROID_SHELL only (#897): custom PS1 string for mksh (overrides localColorPrompt unless ~/.mkshrc sets PS1).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "localShellCommand", "LOCAL/ANDROID_SHELL only (#897): custom shell executable path (e.g. \"/data/local/tmp/bin/zsh\"), falling back to /system/bin/sh -l if missing.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "prootDistroId", "LOCAL/PROOT only: installed distro id to pin to (omit for active distro).", null, 12);
                // The per-type default ports and the override rule are description text only. This
                // branch adds a plain integer property and resolves no defaults.
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "port", "TCP port. Defaults: SSH 22, SMB 445, VNC 5900, RDP 3389, SPICE 5900, GLKVM 443. Type-specific vncPort/rdpPort/spicePort/glkvmPort override this.", 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "username", "Username for SSH/SMB.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "password", "Password (stored). Optional for SSH if a key is used; some VNC/SMB setups allow guest.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "smbShare", "Share name (SMB). Required when connectionType=SMB.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "smbDomain", "AD/workgroup domain (SMB). Optional.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "vncUsername", "Username for VeNCrypt VNC.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "vncPassword", "VNC password.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "vncPort", "VNC only: TCP port (default 5900). Overrides the generic `port`.", 4);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "vncSshForward", "VNC only: tunnel the VNC connection through a saved SSH profile (set vncSshProfileId). The VNC target is reached at 127.0.0.1:<port> from the SSH server. Default false.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "vncSshProfileId", "VNC only: id of the SSH profile (from list_connections) to tunnel through when vncSshForward is true.", null, 12);
                // Required for RDP according to the description only. Nothing here makes the
                // property depend on connectionType.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "rdpUsername", "Windows username (RDP). Required when connectionType=RDP.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "rdpPassword", "Windows password (RDP).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "rdpDomain", "AD domain (RDP). Optional.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "rdpPort", "RDP only: TCP port (default 3389). Overrides the generic `port`.", 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "spicePassword", "SPICE only: ticket/password (stored). Optional — omit for an unticketed server.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "spicePort", "SPICE only: TCP port (default 5900). Overrides the generic `port`.", 4);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "spiceSshForward", "SPICE only: tunnel through a saved SSH profile (set spiceSshProfileId). The SPICE target is reached at 127.0.0.1:<port> from the SSH server. Default false.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "spiceSshProfileId", "SPICE only: id of the SSH profile (from list_connections) to tunnel through when spiceSshForward is true.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "keyboardLayout", "RDP/SPICE only (#606): keyboard layout tag matching the guest OS layout (e.g. \"en-US\", \"en-GB\", \"de-DE\", \"de-CH\", \"fr-FR\", \"fr-BE\", \"fr-CH\", \"es-ES\", \"es-419\", \"it-IT\", \"pt-PT\", \"pt-BR\", \"sv-SE\", \"pl-PL\"). Omit for device locale.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "glkvmPassword", "GLKVM only: the device's web-UI password (stored encrypted).", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "glkvmPort", "GLKVM only: HTTPS port (default 443). Overrides the generic `port`.", 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "glkvmTargetLayout", "GLKVM only: target OS keyboard layout for typed text — \"uk\" (default) or \"us\".", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "glkvmSshForward", "GLKVM only: tunnel through a saved SSH profile (set glkvmSshProfileId). The GLKVM device is reached at 127.0.0.1:<port> from the SSH server. Default false.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "glkvmSshProfileId", "GLKVM only: id of the SSH profile (from list_connections) to tunnel through when glkvmSshForward is true.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "emailProvider", "EMAIL only: \"imap\" (generic IMAP/SMTP, default) or \"proton\".", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "emailServer", "EMAIL/imap only: IMAP server hostname (required for imap). Reached through the tunnel when one is set.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "emailSmtpServer", "EMAIL/imap only: SMTP submission host, when it differs from the IMAP host (e.g. smtp.gmail.com vs imap.gmail.com). Optional — defaults to emailServer.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "emailPort", "EMAIL/imap only: IMAP port. Default 993.", 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "emailSmtpPort", "EMAIL/imap only: SMTP port. Default 465.", 4);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "emailTls", "EMAIL/imap only: implicit TLS (SSL). Default true.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "emailMailboxPassword", "EMAIL/proton only: separate mailbox password for two-password-mode accounts.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "openaiPathPrefix", "OPENAI only: optional path prefix inserted before /v1 (e.g. \"/api\" for CLIProxyAPI).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "protocol", "OPENAI only: wire protocol — OPENAI (default, OpenAI-compatible /v1/chat/completions), OLLAMA (native /api), ANTHROPIC (Messages API /v1/messages), or GEMINI (generativelanguage /v1beta/models/{model}:generateContent).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "tunnelConfigId", "Optional: route the new profile through this tunnel (from list_tunnels). Equivalent to follow-up set_profile_routing.", null, 12);
                // tunnelOnly is one of the keys that case 22 reads, where it adds the
                // [tunnel-only] tag to the question.
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "tunnelOnly", "SSH only: tunnel-only mode (#150). When true, the profile brings up the SSH transport and registers port forwards but does not open a terminal. Default false. Pair with auto_reconnect for autossh-style keepalive.");
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "useMosh", "SSH only: when true, the profile uses Mosh on top of the SSH bootstrap. SSH execs `mosh-server new -s`, parses MOSH CONNECT, then the UDP transport takes over. Default false.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "keyId", "SSH only: id of a saved SSH key (from list_ssh_keys) to authenticate with. Mutually optional with password.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "sshOptions", "SSH only: ssh_config-style option lines ('Key value' or 'Key=value', newline-separated) applied to this profile — e.g. 'ServerAliveInterval 60' or the Haven-internal 'HavenSshEngine sshlib' engine toggle (#58).", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "serverAliveIntervalSeconds", "SSH only (#895): keepalive interval in seconds (`ServerAliveInterval`). 0 disables keepalives; omit to keep Haven's 15-second default.", 4);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "forwardX11", "SSH only (#605): one-tap X11 forwarding toggle. Tunnels remote 127.0.0.1:6010 to the phone's X11 display, auto-starts an installed X11 desktop if needed, and exports DISPLAY=localhost:10.0 in the remote shell.");
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "forwardPulseAudio", "SSH only (#605): one-tap PulseAudio forwarding toggle. Starts the phone's PulseAudio bridge, tunnels remote 127.0.0.1:14713 to local port 4713, and exports PULSE_SERVER=tcp:127.0.0.1:14713 in the remote shell.");
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "remoteCommand", "SSH only (#436): run this command via an SSH exec request instead of opening a login shell — it executes before shell startup files, so e.g. 'tmux new -A -s work' attaches to/creates that named session without racing a .bashrc auto-tmux hook. Omit for the normal interactive shell.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "bindAddress", "SSH only (#636): local address the outgoing SSH socket binds to (ssh -b) — pin a multi-homed host to one interface. Direct connections only; a connect from a profile with a proxy or jump host is refused. Omit to let the system choose the source address.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "requestPty", "SSH only (#436): allocate a PTY for remoteCommand. Default true (tmux and other interactive programs need one); ignored when remoteCommand is omitted.");
                JsonSchemaBuilder.addBooleanProperty(schemaBuilder7, "ignoreSavedKeys", "SSH-family only: when true, authenticate with password (and keyboard-interactive) only — saved keystore keys are never offered to the server. Lets a profile target a password-only server without the auto-key-offer suppressing the password prompt (#121). Default false.");
                // authMethods is the only array property in this file, added through the instance
                // method addStringArrayProperty. Its element tokens are described but not
                // validated here.
                schemaBuilder7.addStringArrayProperty("authMethods", "SSH only (#166): ordered multi-factor auth methods attempted in one connect, for servers requiring a chain like publickey,password. Each element is a token: \"PASSWORD\", \"KEY\" (any saved key), \"KEY:<keyId>\", \"KEYBOARD_INTERACTIVE\", or \"TOTP:<id>\" (auto-fill an OATH-TOTP code from list_totp_secrets, #178). Omit for the single-method default derived from keyId/password.", false);
                // The knock sequence format is documented only in this text. Case 22 shows the raw
                // string in its question without parsing it.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "portKnockSequence", "Optional port-knock sequence fired before the real connect. Format: whitespace/comma-separated 'port[/proto]' or 'size[xN]:icmp[+h|+ip]' tokens — e.g. '7000 8000 9000' (all TCP), '7000/tcp 8000/udp', or '495x1:icmp, 792x1:icmp' (ICMP Echo payload bytes; 'icmp+h' includes 8B ICMP header, 'icmp+ip' includes IP+ICMP headers). Empty = disabled.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "portKnockDelayMs", "Inter-knock delay in ms (default 100). Ignored when portKnockSequence is empty.", 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "usbBaudRate", "USBSERIAL only: serial baud rate (default 115200). Stored in `port`.", 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "usbDataBits", "USBSERIAL only: data bits 5-8 (default 8).", 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "usbParity", "USBSERIAL only: parity N|O|E|M|S (none/odd/even/mark/space, default N).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "usbStopBits", "USBSERIAL only: stop bits 1|1.5|2 (default 1).", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "usbFlowControl", "USBSERIAL only: flow control none|rtscts|xonxoff (default none).", null, 12);
                // The 32-hex-character requirement is description text only; no length or pattern
                // check happens in this branch.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "destinationHash", "RETICULUM only: the rnsh destination hash to address, 32 hex characters. Required for RETICULUM. Discoverable by scanning in the UI, or take it from the server's `rnsh -l` output.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "reticulumHost", "RETICULUM only: how this phone reaches the mesh. Default 127.0.0.1, meaning a Sideband or Columba shared instance on this device; any other host is a TCP gateway.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder7, "reticulumPort", "RETICULUM only: port for reticulumHost. Default 37428, the shared-instance port. A TCP gateway is usually 4242.", 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "reticulumNetworkName", "RETICULUM only: IFAC network name, when the gateway is authenticated. Optional.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder7, "reticulumPassphrase", "RETICULUM only: IFAC passphrase that goes with reticulumNetworkName. Optional, stored.", null, 12);
                return UnitHolder.INSTANCE;
            case 22:
                JSONObject jsonObject2 = (JSONObject) value;
                // A missing connectionType becomes "", so the question reads Create  profile …
                // with an empty type slot. A missing label falls back to "(unnamed)", but an empty
                // label stays empty because optString uses its default only when the key is absent
                // or null.
                String connectionType = jsonObject2.optString("connectionType");
                String label = jsonObject2.optString("label", "(unnamed)");
                String host;
                // GUEST and LOCAL profiles have no network host, so the host slot shows a fixed
                // phrase or the shell mode instead of reading the host key.
                if ("GUEST".equals(connectionType)) {
                    host = "on-device UML guest";
                } else if ("LOCAL".equals(connectionType)) {
                    // localShellMode defaults to PROOT when absent, and is upper-cased with
                    // Locale.ROOT so the result does not depend on the device locale. Under a
                    // Turkish default locale, the letter i would otherwise become a dotted
                    // capital. For example, "android_shell" shows as ANDROID_SHELL.
                    String str = jsonObject2.optString("localShellMode", "PROOT");
                    host = str.toUpperCase(Locale.ROOT);
                } else {
                    // Any other type shows the host argument, or ? when the key is absent.
                    host = jsonObject2.optString("host", "?");
                }

                boolean tunnelOnly = jsonObject2.optBoolean("tunnelOnly", false);
                // The tag is added only when tunnelOnly is present and true; a missing key counts
                // as false.
                String tunnelTag = (tunnelOnly) ? " [tunnel-only]" : "";
                String knock = jsonObject2.optString("portKnockSequence");

                String knockTag = "";
                // A missing sequence comes back from optString as "", which is passed to
                // StringHelpers.isBlank, and the knock tag is added only when that call returns
                // false.
                if (!StringHelpers.isBlank(knock)) {
                    knockTag = " [knock: " + knock + "]";
                }
                return "Create " + connectionType + " profile \"" + label + "\" → " + host + tunnelTag + knockTag + '?';
            case 23:
                String keyId = (String) value;
                // Predicate that keeps every key except "profileId", so "ProfileId" passes because
                // the comparison is exact. A null key also passes, since equals is called on the
                // literal rather than on the argument. The result is boxed to fit the Object
                // return.
                return !"profileId".equals(keyId);
            case 24:
                JsonSchemaBuilder schemaBuilder6 = (JsonSchemaBuilder) value;
                // Schema for setting a saved profile's knock sequence. Unlike case 25, it names
                // the target by profile id, and the rule that an empty string disables knocking
                // sits in the description.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder6, "profileId", "Profile id from list_connections.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder6, "portKnockSequence", "Sequence string ('' to disable).", null, 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder6, "portKnockDelayMs", "Inter-knock delay in ms. Optional; default 100 when sequence becomes non-empty.", 4);
                return UnitHolder.INSTANCE;
            case 25:
                JsonSchemaBuilder schemaBuilder5 = (JsonSchemaBuilder) value;
                // Standalone knock test against a bare host. Case 26 reads host and
                // portKnockSequence from arguments of this shape.
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder5, "host", "Hostname or IP literal to knock against.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(schemaBuilder5, "portKnockSequence", "Sequence string — e.g. '7000 8000 9000', '7000/tcp 8000/udp', or '495x1:icmp, 792x1:icmp'.", null, 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(schemaBuilder5, "portKnockDelayMs", "Inter-knock delay in ms (default 100).", 4);
                return UnitHolder.INSTANCE;
            case 26:
                JSONObject j10 = (JSONObject) value;
                // For example, {"host":"h","portKnockSequence":"7000 8000"} gives Send test knock
                // '7000 8000' to h? Missing keys become "" through optString.
                return "Send test knock '" + j10.optString("portKnockSequence") + "' to " + j10.optString("host") + '?';
            case 27:
                JsonSchemaBuilder o4 = (JsonSchemaBuilder) value;
                // Schema for storing SPA settings on a saved profile: case 5's fields with a
                // profile id in place of the host. The two branches write their descriptions
                // independently, and spaAccessSpec is added with trailing argument 12 here but 4
                // in case 5.
                JsonSchemaBuilder.addStringEnumProperty(o4, "profileId", "Profile id from list_connections.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty(o4, "spaKey", "Rijndael/AES key ('' to disable SPA).", null, 4);
                JsonSchemaBuilder.addBooleanProperty(o4, "spaKeyBase64", "True if spaKey is base64 (fwknop --key-base64-rijndael).");
                JsonSchemaBuilder.addStringEnumProperty(o4, "spaHmacKey", "Optional HMAC-SHA256 key. '' = no HMAC.", null, 12);
                JsonSchemaBuilder.addBooleanProperty(o4, "spaHmacKeyBase64", "True if spaHmacKey is base64 (fwknop --key-base64-hmac).");
                JsonSchemaBuilder.addStringEnumProperty(o4, "spaAccessSpec", "proto/port token(s), e.g. 'tcp/22'.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(o4, "allowMode", "SOURCE | RESOLVE | EXPLICIT. Default SOURCE.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty(o4, "explicitIp", "Allow-IP/CIDR for EXPLICIT mode.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(o4, "spaPort", "Destination UDP port (default 62201).", 4);
                return UnitHolder.INSTANCE;
            case 28:
                ConnectionProfile profile = (ConnectionProfile) value;
                Set set = SshConfigFilters.X11_FORWARD_KEYS;
                RegexPattern regexPattern2 = Constants.pattern;
                // Parses the profile's sshOptions with workbenchPrompt.parseOptions, hands the
                // result to SshConfigFilters.engineFromConfig, and branches on the returned
                // constant's ordinal. The choice follows the declaration order of that enum, so
                // reordering its constants would swap which object gets built.
                int ordinal = SshConfigFilters.engineFromConfig(workbenchPrompt.parseOptions(profile.sshOptions)).ordinal();
                // Ordinal 0 yields a PlainProtocolHandler and ordinal 1 an SshlibSession. A new
                // object is created on every call; none is cached.
                if (ordinal == 0) {
                    return new PlainProtocolHandler();
                }
                if (ordinal == 1) {
                    return new SshlibSession();
                }
                // Unknown engine: report the unmatched branch
                KotlinErrors.throwNoWhenBranch();
                return null;
            default:
                // Every selector outside 0–28 lands here. The argument is cast to WipeableData and
                // handed to ConnectionsViewModel.fromWipeable, whose result is returned without
                // change.
                WipeableData wipeableData = (WipeableData) value;
                return ConnectionsViewModel.fromWipeable(wipeableData);
        }
    }
}
