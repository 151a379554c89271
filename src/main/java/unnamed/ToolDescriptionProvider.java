/*
 * Acts as one callback type whose branch is fixed at construction. Schema branches fill a
 * JsonSchemaBuilder with a tool's parameters and return the unit object, and the branch after each
 * reads the same keys from the call's JSONObject to build a confirmation sentence: 4 and 5 for key
 * generation, 6 and 7 for key deployment, 8 and 9 for workspaces, 10 and 11 for copying, 26 and 27
 * for window listing, 28 and the default branch for screen capture. Only key names link a schema
 * to its prompt, so renaming a key in one needs the same change in the other.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import sh.haven.core.local.DesktopManager;

/**
 * classId selects one of several unrelated callbacks: profile filters, tool parameter schemas with
 * their confirmation prompts, hex formatting and desktop output helpers. Any id not listed,
 * including 29, falls to the default branch.
 * Partial: ids 3, 13-15 and 17-22, whose bodies use names defined nowhere, wait with the first
 * commit's whole class in src/unbuilt.
 */
public final class ToolDescriptionProvider implements ResultCallback3 {
    /**
     * Fixed at construction, so one instance always takes the same branch; each callback kind
     * needs its own instance.
     */
    public final byte classId;

    public ToolDescriptionProvider(byte classId) {
        this.classId = classId;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object input) {
        Object windowId;
        String message;
        byte id = this.classId;
        // Shared return value for the branches that only fill or check their input and produce
        // nothing.
        Object unit = UnitHolder.INSTANCE;
        switch (id) {
            case 0:
                // Profile filter that keeps persistent profiles: true when the profile is not
                // ephemeral.
                return Boolean.valueOf(!((ConnectionProfile) input).ephemeral);
            case 1:
                ConnectionProfile connectionProfile = (ConnectionProfile) input;
                // getClass() is called only to throw NullPointerException on a null input before
                // any field is read; the same check recurs in the later branches.
                connectionProfile.getClass();
                // False for the two connection types named here, true for every other type.
                return Boolean.valueOf((Objects2.valuesEqual(connectionProfile.connectionType, "OPENAI") || Objects2.valuesEqual(connectionProfile.connectionType, "EMAIL")) ? false : true);
            case 2:
                // Ignores its input and returns the unit object.
                return unit;
            case 4:
                JsonSchemaBuilder jsonSchemaBuilder = (JsonSchemaBuilder) input;
                jsonSchemaBuilder.getClass();
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "label", "Key label (used as the public-key comment too).", null, 4);
                // The prompt in the next branch reads label, hardwareBacked and keyType under
                // these same names.
                JsonSchemaBuilder.addBooleanProperty$default(jsonSchemaBuilder, "hardwareBacked", "Generate inside the device's secure chip instead of as a software key. Always ECDSA P-256; the private key never leaves the chip and every use requires a biometric confirmation. Mutually exclusive with keyType.");
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "keyType", "Software keys only: one of ed25519 (default), rsa4096, ecdsa384. Hardware-backed keys are always ecdsa-sha2-nistp256 — passing a keyType together with hardwareBacked is an error.", null, 12);
                return unit;
            case 5:
                JSONObject jSONObject = (JSONObject) input;
                jSONObject.getClass();
                // A missing hardwareBacked counts as false, so the software-key sentence is the
                // default; it names keyType, ed25519 when absent, and the label, ? when absent.
                if (jSONObject.optBoolean("hardwareBacked", false)) {
                    message = Strings.joinThree("Generate a new security-chip SSH key \"", jSONObject.optString("label", "?"), "\" in the key store? Its private half can never leave the device.");
                } else {
                    message = Strings.joinFive("Generate a new ", jSONObject.optString("keyType", "ed25519"), " SSH key \"", jSONObject.optString("label", "?"), "\" in the key store?");
                }
                return message;
            case 6:
                JsonSchemaBuilder jsonSchemaBuilder2 = (JsonSchemaBuilder) input;
                jsonSchemaBuilder2.getClass();
                // The range and default of timeoutMs live only in its description text; nothing in
                // this class enforces them.
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder2, "profileId", "SSH profile to deploy to (from list_connections).", null, 4);
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder2, "keyId", "Key id from list_ssh_keys whose public half is appended.", null, 4);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(jsonSchemaBuilder2, "timeoutMs", "Exec timeout, ms (1000–300000, default 30000).", 4);
                return unit;
            case 7:
                // Prompt built from profileId alone, ? when the call omitted it.
                return Strings.joinThree("Append the public key to ~/.ssh/authorized_keys on ", ((JSONObject) input).optString("profileId", "?"), "?");
            case 8:
                JsonSchemaBuilder jsonSchemaBuilder3 = (JsonSchemaBuilder) input;
                jsonSchemaBuilder3.getClass();
                // The prompt below reads name back; overwrite is not shown to the user.
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder3, "name", "Workspace name (trimmed; blank is rejected).", null, 4);
                JsonSchemaBuilder.addBooleanProperty$default(jsonSchemaBuilder3, "overwrite", "If a workspace with this name already exists, replace its items instead of returning saved:false. Default false.");
                return unit;
            case 9:
                return Strings.joinThree("Save the current sessions as workspace \"", ((JSONObject) input).optString("name", "?"), "\"?");
            case 10:
                JsonSchemaBuilder jsonSchemaBuilder4 = (JsonSchemaBuilder) input;
                jsonSchemaBuilder4.getClass();
                // The prompt below reads srcPath, dstPath and fallbackProfileId from the same
                // argument object.
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder4, "srcProfileId", "Backend to copy from.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder4, "srcPath", "Directory to copy (backend-relative).", null, 4);
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder4, "dstProfileId", "Primary backend to copy into.", null, 4);
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder4, "dstPath", "Destination directory (created if missing).", null, 4);
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder4, "fallbackProfileId", "Fallback backend used only when the primary destination cannot be resolved.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder4, "fallbackPath", "Destination directory on the fallback backend.", null, 12);
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder4, "pattern", "Only copy files whose name contains this substring (case-insensitive). Directories are still recursed.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(jsonSchemaBuilder4, "maxFileMb", "Skip files larger than this (MiB). Default 16, cap 64.", 4);
                return unit;
            case 11:
                JSONObject jSONObject2 = (JSONObject) input;
                jSONObject2.getClass();
                // Without a fallback argument, optString gives an empty string rather than null
                // for a missing key, so an absent fallback reads as blank below.
                String fallbackProfileId = jSONObject2.optString("fallbackProfileId");
                String srcPath = jSONObject2.optString("srcPath", "?");
                String dstPath = jSONObject2.optString("dstPath", "?");
                fallbackProfileId.getClass();
                // The fallback clause is added only for a non-blank fallbackProfileId, and the
                // sentence always ends with a question mark.
                return Concat.concatParts("Copy ", srcPath, " → ", dstPath, !StringUtils.isBlank(fallbackProfileId) ? Strings.joinThree(" (fallback: ", fallbackProfileId, ")") : "").append("?").toString();
            case 12:
                Object[] formatArgs = new Object[1];
                Byte value = (Byte) input;
                formatArgs[0] = value;
                value.byteValue();
                // Formats one byte as two lowercase hex digits; %x on a negative Byte uses its
                // unsigned value, so (byte) -1 gives ff and 10 gives 0a.
                return String.format("%02x", Arrays.copyOf(formatArgs, 1));
            // Ids 16, 23, 24 and 25 only check that the input is non-null and of the cast type,
            // throwing otherwise, then return the unit object.
            case 16:
                ((String) input).getClass();
                return unit;
            case 23:
                ((Integer) input).getClass();
                return unit;
            case 24:
                ((Boolean) input).getClass();
                return unit;
            case 25:
                ((Boolean) input).getClass();
                return unit;
            case 26:
                JsonSchemaBuilder jsonSchemaBuilder5 = (JsonSchemaBuilder) input;
                jsonSchemaBuilder5.getClass();
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder5, "deId", "Desktop environment id (e.g. \"xfce4\") of a RUNNING X11/VNC desktop.", null, 4);
                return unit;
            case 27:
                return Strings.joinThree("Let the agent list the windows open on desktop '", ((JSONObject) input).optString("deId"), "'");
            case 28:
                JsonSchemaBuilder jsonSchemaBuilder6 = (JsonSchemaBuilder) input;
                jsonSchemaBuilder6.getClass();
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder6, "deId", "Desktop environment id (e.g. \"xfce4\") of a RUNNING X11/VNC desktop.", null, 4);
                // The default branch reads windowId to choose between window and whole-screen
                // wording; maxWidth and format are not read by any prompt here.
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder6, "windowId", "Optional X11 window id from list_desktop_windows. Captures just that window (cropped to its geometry). Omit for the whole screen.", null, 12);
                JsonSchemaBuilder.addIntegerPropertyWithDefaults(jsonSchemaBuilder6, "maxWidth", "Downscale so the image is at most this many pixels wide. Default 1024 (clamped 160–4096).", 4);
                JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder6, "format", "\"jpeg\" (default, smaller) or \"png\" (lossless, larger).", null, 12);
                return unit;
            case 3:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                throw new IllegalStateException("ToolDescriptionProvider kind " + id + " is not in the build");
            default:
                // Reads the windowId and deId keys that id 28's schema declares; a blank or
                // missing windowId means the whole screen, so the sentence says the screen of
                // rather than a window on.
                JSONObject jSONObject3 = (JSONObject) input;
                jSONObject3.getClass();
                String windowIdText = jSONObject3.optString("windowId");
                windowIdText.getClass();
                if (!StringUtils.isBlank(windowIdText)) {
                    windowId = windowIdText;
                } else {
                    windowId = null;
                }
                return Strings.joinFive("Let the agent see ", windowId != null ? "a window on" : "the screen of", " desktop '", jSONObject3.optString("deId"), "'");
        }
    }
}
