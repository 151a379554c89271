/*
 * Builds the yes/no confirmation text for a requested profile action from a JSONObject of
 * arguments, with the action chosen by the kind byte fixed at construction. Most branches read
 * "profileId", turn it into a display name through the ProfileRepository3 and wrap that name in
 * quotes inside an action-specific sentence. Missing keys fall back through org.json's opt methods
 * to empty strings, zero or the given defaults, so a sparse object still yields a message instead
 * of an exception.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ConfirmMessageFunction implements ResultCallback3 {
    /**
     * Selects the branch in invoke: 0 to 7 each have a case, and any other value falls to the SPA
     * branch.
     */
    public final byte kind;

    /**
     * Turns a profile id into the name quoted in the messages.
     */
    public final ProfileRepository3 profiles;

    public ConfirmMessageFunction(final ProfileRepository3 profiles, final byte kind) {
        this.kind = kind;
        this.profiles = profiles;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final ProfileRepository3 profiles = this.profiles;
        final JSONObject jsonObject = (JSONObject)o;
        switch (kind) {
            default: {
                final String spaKey = jsonObject.optString("spaKey");
                final String profileId = jsonObject.optString("profileId");
                final String name = profiles.displayName(profileId);
                String message;
                // A blank or absent "spaKey" means SPA is being switched off, so the access spec
                // is not read at all.
                if (StringUtils.isBlank(spaKey)) {
                    message = Strings.concat3("Disable SPA on \"", name, "\"?");
                }
                else {
                    final String accessSpec = jsonObject.optString("spaAccessSpec");
                    // A blank "spaAccessSpec" shows as "tcp/?"; for example, a profile named web
                    // with no spec gives Set SPA (tcp/?) on "web"?.
                    message = "Set SPA (" + (StringUtils.isBlank(accessSpec) ? "tcp/?" : accessSpec) + ") on \"" + name + "\"?";
                }
                return message;
            }
            case 6: {
                final String profileId = jsonObject.optString("profileId");
                final Iterator<String> keys = jsonObject.keys();
                // Keeps only the JSON keys accepted by the ProfileToolFunction filter, so the
                // listed changes are key names, not their values.
                final List changedKeys = Iterables.toList(new FilterSequence(Iterables.asSequence(keys), true, new ProfileToolFunction((byte)23)));
                String changes;
                if (changedKeys.isEmpty()) {
                    changes = "(no changes)";
                }
                else {
                    changes = CollectionUtils.joinToString(changedKeys, ", ", null, null, null, 62);
                }
                return Strings.concat5("Update \"", profiles.displayName(profileId), "\": ", changes, "?");
            }
            case 5: {
                final String profileId = jsonObject.optString("profileId");
                String route;
                // Precedence is the clear flag, then "tunnelConfigId", then "proxyType", then
                // "(unchanged)"; presence is tested with has, so a key holding an empty string
                // still selects its branch.
                if (jsonObject.optBoolean("clear", false)) {
                    route = "direct";
                }
                else {
                    if (jsonObject.has("tunnelConfigId")) {
                        final String tunnelConfigId = jsonObject.optString("tunnelConfigId");
                        // Only part of the tunnel id is shown, passed through take with a limit of
                        // 8 and followed by an ellipsis.
                        route = Strings.concat3("tunnel ", StringUtils.take(8, tunnelConfigId), "\u2026");
                    }
                    else if (jsonObject.has("proxyType")) {
                        // For example, proxyType "SOCKS5", proxyHost "h" and proxyPort 1080 give
                        // "SOCKS5 h:1080"; a missing port prints as 0.
                        route = jsonObject.optString("proxyType") + ' ' + jsonObject.optString("proxyHost") + ':' + jsonObject.optInt("proxyPort");
                    }
                    else {
                        route = "(unchanged)";
                    }
                }
                return Strings.concat5("Route \"", profiles.displayName(profileId), "\" through ", route, "?");
            }
            case 4: {
                final String profileId = jsonObject.optString("profileId");
                final String type = jsonObject.optString("type");
                final int bindPort = jsonObject.optInt("bindPort");
                String target;
                // A DYNAMIC forward has no fixed target, so "(SOCKS)" replaces host and port;
                // other types fall back to "?" and 0 when the target keys are absent.
                if (Objects2.areEqual(type, "DYNAMIC")) {
                    target = "(SOCKS)";
                }
                else {
                    target = HashUtils.concatInt(jsonObject.optString("targetHost", "?"), ":", jsonObject.optInt("targetPort", 0));
                }
                return Concat.concat5(CodeHelpers.buildFiveParts(bindPort, "Add ", type, " port forward ", " \u2192 "), target, " on \"", profiles.displayName(profileId), "\"?");
            }
            case 3: {
                final String profileId = jsonObject.optString("profileId");
                final String name = profiles.displayName(profileId);
                final String command = jsonObject.optString("command");
                // The command text goes through take with a limit of 120 before it is shown, and
                // unlike the other prompts this one ends without a question mark.
                return Strings.concat4("Run on \"", name, "\": ", StringUtils.take(120, command));
            }
            case 2: {
                final String profileId = jsonObject.optString("profileId");
                return Strings.concat3("Connect to \"", profiles.displayName(profileId), "\"?");
            }
            case 1: {
                final String profileId = jsonObject.optString("profileId");
                return Strings.concat3("Delete profile \"", profiles.displayName(profileId), "\"?");
            }
            case 0: {
                final String profileId = jsonObject.optString("profileId");
                return Strings.concat3("Disconnect from \"", profiles.displayName(profileId), "\"?");
            }
            case 7: {
                final String knockSequence = jsonObject.optString("portKnockSequence");
                final String profileId = jsonObject.optString("profileId");
                final String name = profiles.displayName(profileId);
                String message;
                // A blank sequence turns port knocking off; otherwise the sequence string is
                // echoed as given.
                if (StringUtils.isBlank(knockSequence)) {
                    message = Strings.concat3("Disable port knock on \"", name, "\"?");
                }
                else {
                    message = Strings.concat5("Set port knock on \"", name, "\" to: ", knockSequence, "?");
                }
                return message;
            }
        }
    }
}
